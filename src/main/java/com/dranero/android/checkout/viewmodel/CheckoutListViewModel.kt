/*
 * Backs a checkout screen with four LiveData streams: pricing simulation, delivery windows, order
 * submission, and a button state derived from the other three. fetchData loads pricing and
 * delivery windows concurrently on the IO dispatcher, reconciles them, publishes both, and
 * registers permanent observers that recompute the button state whenever a source stream changes.
 * startNewPricingSimulation and submitOrder reuse the delivery-window state already published, and
 * onCleared removes the observers and cancels the coroutine scope. Most writes go through
 * postValue, so a `.value` read right after a set can still return the previous state.
 */
package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.analytics.tracking2.CheckoutCallbacks

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PaymentMethod
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.state.FreeGoodsState
import com.dranero.android.checkout.viewmodel.state.OrderSubmitState
import com.dranero.android.checkout.viewmodel.state.PricingSimulationState
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates
import com.dranero.android.checkout.viewmodel.usecase.CheckoutStateUseCase
import com.dranero.android.checkout.viewmodel.usecase.OrderUpdateUseCase
import com.dranero.android.checkout.viewmodel.usecase.PricingSimulationUseCase
import com.dranero.android.dataprovider.remote.api.NetworkStatusChecker

import java.math.BigDecimal

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Being a data class, equals and hashCode come only from the five constructor dependencies, never
 * from the LiveData state.
 */
data class CheckoutListViewModel(private val useCase: CheckoutStateUseCase,
                                 private val pricingSimulationCase: PricingSimulationUseCase,
                                 private val orderSubmitUseCase: OrderUpdateUseCase,
                                 private val noInternetConnectionContract: NetworkStatusChecker,
                                 private val checkoutAnalytics: CheckoutCallbacks
) : ViewModel(), CoroutineScope {

    /**
     * Non-null only while the pricing state is Loaded; because setters post, this can lag a
     * just-requested change.
     */
    val orderInfo: OrderInfo?
        get() = (orderInfoLiveData.value as? PricingSimulationState.Loaded)?.getOrderInfo()

    /**
     * SupervisorJob keeps one failing launched child from cancelling its siblings or the scope;
     * launch blocks start on the main thread and hop to IO themselves.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() +  Dispatchers.Main

    /**
     * Starts at Empty2, so orderInfo is null until a Loaded result is posted.
     */
    private val orderInfoState =
        MutableLiveData<PricingSimulationState>(PricingSimulationState.Empty2)

    private val deliveryWindowsState =
        MutableLiveData<DeliveryWindowsState>(DeliveryWindowsState.Default)

    /**
     * Starts as Loading, so the button stays in that state until an observer registered in
     * fetchData first runs updateButtonState.
     */
    private val buttonState =
        MutableLiveData<FreeGoodsState>(FreeGoodsState.Loading)
    private val orderSubmitState =
        MutableLiveData<OrderSubmitState>(OrderSubmitState.Default)

    private val deliveryWindowsLiveData : LiveData<DeliveryWindowsState> =
        deliveryWindowsState
    private val orderInfoLiveData : LiveData<PricingSimulationState> =
        orderInfoState

    private val buttonLiveData : LiveData<FreeGoodsState> =
        buttonState
    private val orderSubmitLiveData : LiveData<OrderSubmitState> =
        orderSubmitState


    /**
     * The three observers are attached with observeForever in fetchData and detached in onCleared;
     * each only recomputes the button state.
     */
    private val orderInfoObserver =
        Observer<PricingSimulationState> {
        updateButtonState()
    }
    private val deliveryWindowsObserver =
        Observer<DeliveryWindowsState> {
            updateButtonState()
        }

    private val orderSubmitObserver =
        Observer<OrderSubmitState> {
            updateButtonState()
        }

    /**
     * Zero means no minimum; setDeliveryWindowsState raises any earlier selected time up to this
     * value.
     */
    private var minimumDeliveryTime: Long = 0

    /**
     * Mutates a Loaded delivery state in place and does nothing unless both states are Loaded.
     * When the order is below the minimum, the selectable days shrink to the allowed dates, and
     * the `!!` throws if minimumOrderInfo is null; then the selected time is overwritten with the
     * order's delivery date.
     */
    private fun updateDeliveryWindows(
        orderInfoState: PricingSimulationState,
        deliveryWindowsState: DeliveryWindowsState
    ) {
        if( orderInfoState is PricingSimulationState.Loaded && deliveryWindowsState is DeliveryWindowsState.Loaded){
            if (orderInfoState.getOrderInfo().isBelowMinimumOrder()) {
                (deliveryWindowsState as DeliveryWindowsState.Loaded).setSelectedDays(orderInfoState.getOrderInfo().minimumOrderInfo!!.allowedDeliveryDates)
            }
            (deliveryWindowsState as DeliveryWindowsState.Loaded).updateSelectedTime(
                orderInfoState.getOrderInfo().deliveryDateMillis
            )
        }

    }

    private fun trackPricingSimulation(pricingSimulation: PricingSimulationState, deliveryWindows: DeliveryWindowsState) {
        if (pricingSimulation is PricingSimulationState.Loaded && deliveryWindows is DeliveryWindowsState.Loaded) {
            checkoutAnalytics.onOrderUpdated(
                pricingSimulation.getOrderInfo(),
                deliveryWindows.hasFreeGoods()
            )
        }
    }

    /**
     * Called from setMinimumTime only when moving to the minimum time actually changed the
     * selection.
     */
    private fun trackOrderDetails(
        orderInfo: OrderInfo,
        deliveryWindows: DeliveryWindowsState.Loaded
    ){
        checkoutAnalytics.onOrderConfirmed(
            orderInfo,
            deliveryWindows.formatPendingTime(),
            deliveryWindows.formatSelectedTime(),
            deliveryWindows.hasFreeGoods(),
            deliveryWindows.isSelectedWindowRegular(),
        )
    }

    /**
     * Called from startNewPricingSimulation when the new simulation result is Loaded.
     */
    private fun trackOrderInfo(
        orderInfo: OrderInfo,
    ) {
        checkoutAnalytics.onOrderCancelled(
            orderInfo
        )
    }

    // The button is enabled only while nothing is loading.
    private fun updateButtonState() {
        val newVal : FreeGoodsState

        // Default only when none of the three streams is Loading; for example, delivery Loaded,
        // submit Default and pricing Loading yields Loading. postValue lets this run from IO
        // threads, and several posts before the main thread runs collapse into the last one.
        if ((deliveryWindowsLiveData.value !is DeliveryWindowsState.Loading &&
            orderSubmitLiveData.value !is OrderSubmitState.Loading &&
            orderInfoLiveData.value !is PricingSimulationState.Loading)
        ) {
            newVal = FreeGoodsState.Default
        } else {
            newVal = FreeGoodsState.Loading
        }
        buttonState.postValue(newVal)
    }

    /**
     * Copies the delivery-date fee into the delivery state, using 0.0 when interest, the fee or
     * its value is null. Going through toString gives BigDecimal("1.1") rather than the binary
     * expansion of the double 1.1.
     */
    private fun updateTotalValue(
        orderInfoState: PricingSimulationState,
        deliveryWindowsState: DeliveryWindowsState
    ) {
        if (orderInfoState is PricingSimulationState.Loaded
            && deliveryWindowsState is DeliveryWindowsState.Loaded
        ) {
            deliveryWindowsState.setTotalValue(
                BigDecimal(
                    (
                            orderInfoState.getOrderInfo().interest?.getDeliveryDateFee()?.value ?: 0.0
                            ).toString()
                )
            )
        }
    }

    fun setDeliveryWindowsState(state: DeliveryWindowsState) {
        with(state) {
            // Clamps upward only, e.g. selected 1000 with minimum 5000 becomes 5000; with the
            // default minimum of 0 only a negative selected time changes.
            if (this is DeliveryWindowsState.Loaded && this.getSelectedTime() < minimumDeliveryTime) {
                this.updateSelectedTime(minimumDeliveryTime)
            }

        }
        deliveryWindowsState.postValue(state)
    }

    fun setOrderInfoState(orderInfoState: PricingSimulationState) {
        orderInfoState.logState()

        this.orderInfoState.postValue(orderInfoState)
    }

    /**
     * An Error is relabelled NO_INTERNET when the checker reports no connection at the moment of
     * this call; other states pass through unchanged.
     */
    fun setOrderSubmitState(orderSubmitState: OrderSubmitState) {
        if (orderSubmitState is OrderSubmitState.Error &&
            noInternetConnectionContract.isConnected().not()
        ) {
            orderSubmitState.setErrorState(TypeErrorStates.NO_INTERNET)
        }
        orderSubmitState.logState()

        this.orderSubmitState.postValue(orderSubmitState)
    }

    /**
     * The minimum is stored even when it is zero or negative, which turns off clamping in
     * setDeliveryWindowsState. Otherwise, with a Loaded state, the old selection is kept as
     * pending and the selection is forced to the minimum, even if it was later: selected 9000,
     * minimum 5000 gives pending 9000, selected 5000. setValue here requires the main thread.
     */
    fun setMinimumTime(minimumTime: Long, deliveryTotalValue: Double) {
        minimumDeliveryTime = minimumTime
        if (minimumTime <= 0) {
            return
        }
        val deliveryState = deliveryWindowsState.value
        if (deliveryState !is DeliveryWindowsState.Loaded) {
            return
        }
        deliveryState.setPendingTime(deliveryState.getSelectedTime())
        deliveryState.updateSelectedTime(minimumDeliveryTime)
        deliveryState.setTotalValue(BigDecimal(deliveryTotalValue.toString()))
        deliveryWindowsState.value = deliveryState
        // Tracked only when orderInfo is non-null and the selection actually moved.
        orderInfo?.takeIf{
            deliveryState.getPendingTime() != deliveryState.getSelectedTime()
        }?.apply {
            trackOrderDetails(this, deliveryState)
        }
    }

    /**
     * launch dispatches on Main, so its block runs after this method returns; the observers are
     * therefore attached first and see the initial Loading states.
     */
    fun fetchData(selection: PaymentMethod) {
        launch {
                withContext(Dispatchers.IO) {
                    // Default and Loading are posted back to back, so observers may receive only
                    // Loading.
                    setDeliveryWindowsState(DeliveryWindowsState.Default)
                    setDeliveryWindowsState(DeliveryWindowsState.Loading)
                    setOrderInfoState(PricingSimulationState.Loading)

                    // Both requests run concurrently, and their results are reconciled before
                    // anything is published.
                    val orderInfoDeferred = async {
                        loadOrderInfo(selection, null ,"")
                    }
                    val deliveryWindowsCurrentStateDeferred = async {
                        useCase.fetchState()
                    }
                    val orderInfoCurrent = orderInfoDeferred.await()
                    val deliveryWindowsState = deliveryWindowsCurrentStateDeferred.await()
                    // Order matters: the order's delivery date replaces the selected time first,
                    // then setDeliveryWindowsState may raise it to minimumDeliveryTime.
                    updateDeliveryWindows(orderInfoCurrent, deliveryWindowsState)
                    updateTotalValue(orderInfoCurrent, deliveryWindowsState)
                    setDeliveryWindowsState(deliveryWindowsState)

                    setOrderInfoState(orderInfoCurrent)
                    trackPricingSimulation(orderInfoCurrent, deliveryWindowsState)
                }

        }
        // observeForever requires the main thread and immediately delivers current values; it runs
        // on every fetchData call.
        orderInfoLiveData.observeForever(orderInfoObserver)
        deliveryWindowsLiveData.observeForever(deliveryWindowsObserver)
        orderSubmitLiveData.observeForever(orderSubmitObserver)
    }


    fun getButtonState(): LiveData<FreeGoodsState> = buttonLiveData

    fun getDeliveryWindowsLiveData(): LiveData<DeliveryWindowsState> =
        deliveryWindowsLiveData

    fun getOrderInfoState(): LiveData<PricingSimulationState> = orderInfoLiveData

    fun getOrderSubmitState(): LiveData<OrderSubmitState> = orderSubmitLiveData

    /**
     * Cancelling the scope also cancels any fetch, simulation or submit coroutine still running.
     */
    override fun onCleared() {
        orderInfoLiveData.removeObserver(orderInfoObserver)
        deliveryWindowsLiveData.removeObserver(deliveryWindowsObserver)
        orderSubmitLiveData.removeObserver(orderSubmitObserver)
        this.cancel()
        super.onCleared()
    }

    suspend fun loadOrderInfo(paymentMethod: PaymentMethod,previousPaymentMethod: PaymentMethod?, selectedTime:String):PricingSimulationState {
        return pricingSimulationCase.retrievePricingSimulation(paymentMethod, previousPaymentMethod, selectedTime)
    }

    suspend fun requestOrderSubmit(
        selectedTime: Long,
        selectedTimeText: String,
        orderInfo: OrderInfo
    ): OrderSubmitState {
        return orderSubmitUseCase.updateOrder(selectedTime, selectedTimeText, orderInfo)
    }

    /**
     * Reports an empty window label when delivery windows are not Loaded.
     */
    fun trackButtonClick(buttonLabel:String, buttonName: String, screenName : String) {
        val delivery_window = (deliveryWindowsLiveData.value.let{
            if(it is DeliveryWindowsState.Loaded) {
                return@let it.formatSelectedTime()
            }
            return@let ""
        })
        checkoutAnalytics.onCouponApplied(buttonLabel, buttonName, delivery_window, screenName)
    }

    fun trackLinkClick(linkLabel: String, linkName: String) {
        checkoutAnalytics.onItemRemoved(linkLabel, linkName)
    }


    fun startNewPricingSimulation(paymentMethod : PaymentMethod) {
        launch {
            // The previous payment method and the selected window label are captured on the main
            // thread before switching to IO.
            val previousPayment = orderInfo?.paymentMethod
            setOrderInfoState(PricingSimulationState.Loading)
            val deliveryWindows = deliveryWindowsLiveData.value
            val deliveryWindowSelectedTime = (deliveryWindows).let{
                if(it is DeliveryWindowsState.Loaded){
                    return@let it.formatSelectedTime()
                }
                return@let ""
            }
                withContext(Dispatchers.IO) {
                    val state = loadOrderInfo(
                        paymentMethod,
                        previousPayment,
                        deliveryWindowSelectedTime
                    )
                    if (state is PricingSimulationState.Loaded ) {
                        trackOrderInfo(state.getOrderInfo())
                    }

                    // The same mutated delivery object is posted again so observers learn of the
                    // new total value.
                    deliveryWindows?.apply {
                        updateTotalValue(state, this)
                        deliveryWindowsState.postValue(this)
                    }
                    setOrderInfoState(state)
                }

            }
    }

    fun submitOrder(orderInfo: OrderInfo) {
        // Returns silently, without analytics or a request, unless delivery windows are Loaded;
        // the values read here are fixed for the request even if the windows change afterwards.
        val deliveryWindows = ((deliveryWindowsLiveData.value)?.takeIf{
            (it is DeliveryWindowsState.Loaded)
        } as? DeliveryWindowsState.Loaded) ?: return
        val selectedTimeText = deliveryWindows.getSelectedWindowLabel()
        val selectedTime = deliveryWindows.getSelectedTime()
        val deliveryWindowText = deliveryWindows.formatSelectedTime()
        checkoutAnalytics.onOrderSubmitted(
            orderInfo,
            deliveryWindows.hasFreeGoods(),
            deliveryWindowText,
            deliveryWindows.isSelectedWindowRegular()
        )
        // The submission analytics above fire before the request starts, whatever its outcome.
        launch {
            setOrderSubmitState(OrderSubmitState.Loading)
            withContext(Dispatchers.IO) {
                requestOrderSubmit(
                    selectedTime,
                    selectedTimeText,
                    orderInfo
                )
            }.let {
                // Success analytics are sent before the result state is posted.
                if (it is OrderSubmitState.Success) {
                    checkoutAnalytics.onOrderLoaded(
                        it.getOrderInfo(),
                        deliveryWindows.hasFreeGoods(),
                        deliveryWindows.isSelectedWindowRegular(),
                    )
                }
                setOrderSubmitState(it)
            }
        }
    }
}

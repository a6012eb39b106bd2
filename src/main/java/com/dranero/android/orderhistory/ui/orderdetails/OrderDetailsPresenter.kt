/*
 * Turns an Order into the formatted OrderDetailViewEntity for the details screen and into the
 * Product list used for reordering, and forwards favorite add and remove requests to a
 * FavoriteOrderListener. Results go out through four PublishSubjects instead of return values. A
 * view must subscribe before calling the matching load or favorite method, since a PublishSubject
 * only delivers to current subscribers, and an onError ends that subject for good. Load
 * subscriptions are held in compositeDisposable; after dispose, any later load is disposed as soon
 * as it is added.
 */
package com.dranero.android.orderhistory.ui.orderdetails

import app.res.drawable.common.OrderHelper
import app.res.drawable.common.schedulers.SchedulersFacade
import app.res.drawable.config.FeatureFlags
import com.dranero.android.orderhistory.commons.favorite.FavoriteException
import com.dranero.android.orderhistory.commons.favorite.FavoriteOrderListener
import com.dranero.android.orderhistory.commons.reorder.Product
import com.dranero.android.orderhistory.enums.LoadStatus
import com.dranero.android.orderhistory.models.api.ItemResponse
import com.dranero.android.orderhistory.models.api.PackageResponse
import com.dranero.android.orderhistory.models.orderdetails.DeliveryInformation
import com.dranero.android.orderhistory.models.orderdetails.OrderDetailViewEntity
import com.dranero.android.orderhistory.models.orderdetails.OrderDetailsItem
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.sdk.commons.extensions.currencyFormattedWithDefaults
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat

class OrderDetailsPresenter(
    private val compositeDisposable: CompositeDisposable,
    private val schedulersFacade: SchedulersFacade,
    private val deliveryInformation: DeliveryInformation,
    private val listener: FavoriteOrderListener?
) : OrderDetailsContract {

    /**
     * Each subject carries one stream: reorder products, order entities (LOADING then SUCCESS),
     * and the true or false outcome of adding or removing a favorite.
     */
    private val productsSubject = PublishSubject.create<List<Product>>()
    private val orderSubject = PublishSubject.create<OrderDetailViewEntity>()
    private val favoriteSubject = PublishSubject.create<Boolean>()
    private val removeFavoriteSubject = PublishSubject.create<Boolean>()

    // Items whose SKU contains this value are left out of the reorder products
    private val EXCLUDED_SKU = "000000000000085600"

    override fun getProductsSubject(): PublishSubject<List<Product>> = productsSubject

    override fun loadProducts(order: OrderDetailViewEntity) {
        // Both the mapping and the emission run on the computation scheduler, so subscribers
        // receive products off the main thread and must switch threads themselves for UI work.
        compositeDisposable.add(
            Observable.just(order)
                .subscribeOn(schedulersFacade.computationScheduler())
                .map { o -> o.toProducts() }
                .observeOn(schedulersFacade.computationScheduler())
                .subscribe({ productsSubject.onNext(it) }, { productsSubject.onError(it) })
        )
    }

    override fun loadOrder(order: Order, dateFormat: String) {
        // toViewEntity runs on the calling thread when loadOrder is invoked, because just takes an
        // already built value; the schedulers only move the emission. doOnSubscribe pushes a
        // LOADING entity first, so subscribers see LOADING and then the SUCCESS entity.
        compositeDisposable.add(
            Observable.just(toViewEntity(order, dateFormat))
                .subscribeOn(schedulersFacade.ioScheduler())
                .doOnSubscribe { orderSubject.onNext(OrderDetailViewEntity(order, LoadStatus.LOADING)) }
                .observeOn(schedulersFacade.ioScheduler())
                .subscribe({ orderSubject.onNext(it) }, { orderSubject.onError(it) })
        )
    }

    override fun dispose() {
        // Disposes the load subscriptions still running; favorite callbacks are not Rx
        // subscriptions and keep reporting to their subjects.
        compositeDisposable.dispose()
    }

    override fun getOrderSubject(): PublishSubject<OrderDetailViewEntity> {
        return orderSubject
    }

    override fun getFavoriteSubject() = favoriteSubject

    override fun getRemoveFavoriteSubject() = removeFavoriteSubject

    override fun addFavorite(orderId: String, favoriteName: String) {
        // Throws FavoriteException before the listener is called when FeatureFlags has no favorite
        // listener; otherwise the callback reports true on success and false on error through
        // favoriteSubject.
        checkFavoriteListener()
        listener?.addFavoriteOrder(orderId, favoriteName, object : FavoriteOrderListener.Callback {
            override fun onSuccess() {
                favoriteSubject.onNext(true)
            }

            override fun onError() {
                favoriteSubject.onNext(false)
            }
        })
    }

    override fun removeFavorite(orderId: String) {
        // Same check as addFavorite; the outcome goes to removeFavoriteSubject.
        checkFavoriteListener()
        listener?.removeFavoriteOrder(orderId, object : FavoriteOrderListener.Callback {
            override fun onSuccess() {
                removeFavoriteSubject.onNext(true)
            }

            override fun onError() {
                removeFavoriteSubject.onNext(false)
            }
        })
    }

    private fun checkFavoriteListener() {
        if (FeatureFlags.instance.favoriteOrderListener() == null) {
            throw FavoriteException("FavoriteOrder listener not configured in OrderHistory Configuration")
        }
    }

    private fun OrderDetailViewEntity.toProducts(): List<Product> {

        val products = mutableListOf<Product>()

        // With no reorder listener configured, the result is an empty list.
        if (FeatureFlags.instance.reorderListener() == null) {
            return products
        }

        // Combo indexes continue after the item indexes, and lastIndex is the full item count with
        // excluded items included. Example: three items with the second excluded plus two combos
        // give products at indexes 0, 2, 3 and 4.
        var lastIndex = 0
        items?.let { list ->
            list.forEach {
                if (it.isNotExcluded()) {
                    products.add(Product(it.sku, it.quantity, list.indexOf(it)))
                }
            }
            lastIndex = list.size
        }
        combos?.let { list ->
            list.forEach {
                // Combos are never filtered by SKU; each keeps its Combo object as the fourth
                // Product argument.
                products.add(Product(it.id, it.quantity.toInt(), list.indexOf(it) + lastIndex, it))
            }
        }

        return products
    }

    /**
     * Used for the deposit, so a missing deposit is formatted as zero.
     */
    private fun Double?.orZero()  = this ?: 0.0

    private fun OrderDetailsItem.isNotExcluded(): Boolean {
        return !sku.contains(EXCLUDED_SKU)
    }

    private fun PackageResponse?.hasItemCount(): Boolean {
        return this != null && OrderHelper.isValidItemCount(itemCount)
    }

    private fun PackageResponse?.hasUnitCount(): Boolean {
        return this != null && OrderHelper.isValidUnitCount(unitCount)
    }

    private fun PackageResponse?.itemCountText(): String {
        // The !! cannot fail here because hasItemCount is false for null; a missing package or an
        // invalid count gives an empty string.
        return if (this.hasItemCount()) this!!.itemCount.toString() else ""
    }

    private fun PackageResponse?.unitCountText(): String {
        return if (this.hasUnitCount()) this!!.unitCount.toString() else ""
    }

    /**
     * The only caller passes null, so originalTotalText stays null when an item has no original
     * total.
     */
    private fun Double?.formatOriginalTotal(defaultVal: String?): String? {
        return if (this != null) FeatureFlags.instance.formatCurrency(
            this
        ) else defaultVal
    }

    /**
     * Builds the whole entity synchronously with loadStatus SUCCESS; loadOrder emits its result
     * after the LOADING placeholder.
     */
    fun toViewEntity(value: Order, dateFormat: String): OrderDetailViewEntity {

        // Uses the caller's pattern with the locale from FeatureFlags; an order with no delivery
        // date gets an empty string.
        val deliveryDateStr = value.deliveryDate?.let {
            SimpleDateFormat(
                dateFormat,
                FeatureFlags.instance.locale()
            ).format(
                it
            )
        } ?: ""

        // Tax and discount pass through OrderHelper before formatting, while total and subtotal
        // are formatted as they are.
        return OrderDetailViewEntity(
            value,
            placementDate = value.placementDate,
            orderCode = value.orderNumber,
            deliveryDateStr = deliveryDateStr,
            combos = value.combos,
            items = value.items.toOrderDetailsItems(),
            tax = FeatureFlags.instance.formatCurrency(OrderHelper.taxValue(value.getTax())),
            total = FeatureFlags.instance.formatCurrency(value.total),
            subtotal = FeatureFlags.instance.formatCurrency(value.subtotal),
            deposit = FeatureFlags.instance.formatCurrency(value.deposit.orZero()),
            discount = FeatureFlags.instance.formatCurrency(OrderHelper.discountValue(value.getDiscount())),
            status = value.status,
            loadStatus = LoadStatus.SUCCESS,
            deliveryInformation = deliveryInformation,
            empties = value.empties,
            useEndCallNumber = OrderHelper.useEndCallNumber(value)
        )
    }

    private fun List<ItemResponse>?.toOrderDetailsItems(): List<OrderDetailsItem> {

        // A null list yields an empty list; otherwise there is one OrderDetailsItem per response,
        // in the same order and with no SKU filtering, which happens only in toProducts.
        return mutableListOf<OrderDetailsItem>().apply {
            this@toOrderDetailsItems?.forEach {
                // Price fields go through FeatureFlags.formatCurrency, except originalPrice, which
                // uses the locale's currencyFormattedWithDefaults, and originalTotalText, which
                // may be null.
                add(
                    OrderDetailsItem(
                        discount = FeatureFlags.instance.formatCurrency(OrderHelper.discountValue(it.discount)),
                        discountPercentage = OrderHelper.formatDiscountPercentage(it.discountPercentage),
                        hasDiscountPercentage = OrderHelper.hasDiscountPercentage(it.discountPercentage),
                        price = FeatureFlags.instance.formatCurrency(it.price),
                        quantity = it.quantity,
                        freeGood = it.freeGood,
                        sku = it.sku,
                        subtotal = FeatureFlags.instance.formatCurrency(it.subtotal),
                        tax = FeatureFlags.instance.formatCurrency(OrderHelper.taxValue(it.tax)),
                        total = FeatureFlags.instance.formatCurrency(it.total),
                        originalQuantity = it.originalQuantity,
                        originalTotal = FeatureFlags.instance.formatCurrency(it.originalTotal),
                        name = OrderHelper.itemName(
                            it
                        ),
                        image = it.image,
                        container = it.container,
                        packages = it.packages,
                        unitCount = it.packages.unitCountText(),
                        isUnitCountAvailable = it.packages.hasUnitCount(),
                        itemCount = it.packages.itemCountText(),
                        isItemCountAvailable = it.packages.hasItemCount(),
                        hasPriceDetails = OrderHelper.hasPriceDetails(it),
                        priceBreakDownTitle = OrderHelper.hasPriceBreakDownTitle(it),
                        isPriceBreakDownTitleFreeGood = OrderHelper.isPriceBreakDownTitleFreeGood(it),
                        originalPrice = FeatureFlags.instance.locale().currencyFormattedWithDefaults(it.originalPrice),
                        hasPriceBreakDown = OrderHelper.hasPriceBreakDown(it),
                        isBundleProduct = OrderHelper.isBundleProduct(it),
                        originalTotalText = it.originalTotal.formatOriginalTotal(null)
                    )
                )
            }
        }
    }

    /**
     * create falls back to a DeliveryInformation of three nulls when the flags have none, and
     * takes the favorite listener from the flags, the same source checkFavoriteListener reads.
     */
    companion object {
        /** The presenter of the order's screens (details, cancellation finish), on the module's settings. */
        fun create(flags: FeatureFlags) = OrderDetailsPresenter(
            CompositeDisposable(), SchedulersFacade(),
            flags.deliveryInformation ?: DeliveryInformation(null, null, null), flags.favoriteOrderListener()
        )
    }
}

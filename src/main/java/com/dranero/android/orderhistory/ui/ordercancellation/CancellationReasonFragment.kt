/*
 * Lets the customer pick a cancellation reason and add a comment, then posts the cancellation and
 * reports it to the app. onViewCreated loads the reasons from CancellationReasonService and adds
 * one RadioButton per reason, keeping the ReasonResponse as the button's tag. Confirm is enabled
 * only while a button is checked. A click reads the checked button's tag, disables confirm and
 * posts the cancellation. Success goes to the cancellation listener; a failed response or an error
 * re-enables confirm and shows an error. All requests share one CompositeDisposable, which is
 * cleared in onDestroyView.
 */
package com.dranero.android.orderhistory.ui.ordercancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.res.drawable.config.FeatureFlags
import com.dranero.android.orderhistory.event.CancellationPageShownEvent
import com.dranero.android.orderhistory.models.api.CancellationOderForSegment
import com.dranero.android.orderhistory.models.api.CancellationOrderBody
import com.dranero.android.orderhistory.models.api.ReasonResponse
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.network.CancellationReasonService
import com.dranero.android.orderhistory.network.ServiceProvider
import com.dranero.android.tapwiser.beesEcuador.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Cancelling an order (the "order" argument): the reasons from the cancellation-reasons endpoint,
 * one to pick and an optional comment; the cancellation is posted and, once the server accepts it,
 * handed to the app's cancellation listener.
 */
class CancellationReasonFragment : Fragment() {

    /**
     * Holds the reasons request and each cancellation post; clearing it in onDestroyView drops any
     * result that arrives after the view is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.order_history_cancellation_reason, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val order = requireArguments().getSerializable(ORDER) as Order
        val flags = FeatureFlags.instance
        val service = ServiceProvider.createService(CancellationReasonService::class.java)
        val reasons = view.findViewById<RadioGroup>(R.id.orderCancellationReasons)
        val comment = view.findViewById<EditText>(R.id.orderCancellationComment)
        val confirm = view.findViewById<Button>(R.id.orderCancellationConfirm)
        val message = view.findViewById<TextView>(R.id.orderCancellationMessage)
        // Confirm starts disabled because nothing is checked yet, and the click handler reads the
        // checked button's tag without checking for one.
        confirm.isEnabled = false
        // checkedId is View.NO_ID when the check is cleared, and that disables confirm again.
        reasons.setOnCheckedChangeListener { _, checkedId -> confirm.isEnabled = checkedId != View.NO_ID }

        // The reasons are fetched on the io scheduler and added on the main thread. A failure only
        // shows the reasons error text, and confirm stays disabled because no button exists to
        // check.
        disposables.add(
            service.getReasons(country = flags.locale().country, accountId = flags.customerId, url = flags.cancellationReasonsEndpoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    list.filterNotNull().sortedWith(OrderComparator()).forEach { reason ->
                        reasons.addView(RadioButton(requireContext()).apply {
                            // A generated id lets the RadioGroup track which button is checked,
                            // and checkedRadioButtonId later leads back to this view and its tag.
                            id = View.generateViewId()
                            text = reason.reason
                            tag = reason
                        })
                    }
                }, { message.setText(R.string.order_history_cancellation_reasons_error) })
        )

        confirm.setOnClickListener {
            // Recovers the ReasonResponse stored as the checked button's tag; this is reached only
            // while confirm is enabled, which means a button is checked.
            val reason = view.findViewById<View>(reasons.checkedRadioButtonId).tag as ReasonResponse
            // The comment is trimmed. A blank comment becomes null in the request body, but the
            // listener still receives it as an empty string.
            val freeText = comment.text.toString().trim()
            // Confirm is disabled before posting so repeated taps cannot send the cancellation
            // twice; only cancellationFailed enables it again.
            confirm.isEnabled = false
            // The customer id comes from the flags, or from the order's account when the flags
            // have none.
            disposables.add(
                service.postCancellation(
                    country = flags.locale().country,
                    custId = flags.customerId ?: order.accountId,
                    url = flags.cancellationPostEndpoint,
                    body = CancellationOrderBody(order.orderNumber, reason.id, freeText.ifEmpty { null })
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response.isSuccessful) {
                            // Only a successful HTTP response reaches the listener, and confirm
                            // stays disabled afterwards. The English reason falls back to the
                            // localized reason when none is given.
                            flags.cancellationListener()?.onCancellationConfirmed(
                                order,
                                CancellationOderForSegment(order.orderNumber, reason.reason, reason.reasonEnglish ?: reason.reason, freeText)
                            )
                        } else {
                            cancellationFailed(message, confirm)
                        }
                    }, { cancellationFailed(message, confirm) })
            )
        }
        // Posted each time the view is created, so coming back to this page posts it again.
        EventBus.getDefault().post(CancellationPageShownEvent(order.orderNumber))
    }

    /**
     * Shared by a non-successful response and a request error: it shows the error text and
     * re-enables confirm so the customer can try again.
     */
    private fun cancellationFailed(message: TextView, confirm: Button) {
        message.setText(R.string.order_history_cancellation_error)
        confirm.isEnabled = true
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val ORDER = "order"
    }
}

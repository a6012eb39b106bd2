/*
 * Shows the empty-cart layout, which the Fragment constructor inflates, and accepts a Trace from
 * tracing instrumentation; its lifecycle overrides only call the superclass.
 */
package com.dranero.android.cart.ui.empty

import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.dranero.android.cart.R.layout as LayoutIds

@Instrumented
class EmptyCartFragment : Fragment(LayoutIds.fragment_empty_cart), TraceFieldInterface {
    // Set by the New Relic instrumentation
    private var _nr_trace: Trace? = null

    /**
     * Replaces any previously held trace, and a null argument clears it.
     */
    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}

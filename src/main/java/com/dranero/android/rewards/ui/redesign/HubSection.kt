/*
 * Abstract base for hub section fragments. Every onStart calls the subclass's fetch, which decides
 * whether to call forceRefresh. It also implements New Relic's TraceFieldInterface with an empty
 * trace setter.
 */
package com.dranero.android.rewards.ui.redesign

import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
abstract class HubSection: Fragment(), TraceFieldInterface {

    abstract fun fetch()
    abstract fun forceRefresh()

    override fun onStart() {
        super.onStart()
        fetch()
    }

    override fun _nr_setTrace(trace: Trace) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
    }

}

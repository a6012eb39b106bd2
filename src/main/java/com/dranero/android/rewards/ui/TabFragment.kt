/*
 * Calls a subclass's loadData only on the first view creation: the loaded flag lives on the
 * fragment instance, so recreating the view after returning from the back stack does not reload.
 */
package com.dranero.android.rewards.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
abstract class TabFragment: Fragment(), TraceFieldInterface {

    private var loaded = false

    abstract fun loadData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!loaded) {
            loadData()
            // The flag is set after loadData, so if loadData throws, the next view creation tries
            // again.
            loaded = true
        }
    }

    /**
     * The trace handed in is ignored.
     */
    override fun _nr_setTrace(trace: Trace?) {

    }
}

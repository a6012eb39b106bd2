// Stand-in for the New Relic agent's interface through which it hands a trace to a rewritten class.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}

// Stand-in for the New Relic agent's method trace: holds nothing, sends nothing.
package com.newrelic.agent.android.tracing;

public class Trace {
}

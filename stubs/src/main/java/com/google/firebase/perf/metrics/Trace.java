// Stand-in for a Firebase Performance trace: keeps its name and start/stop times, sends nothing.
package com.google.firebase.perf.metrics;

public class Trace {

    private final String name;
    private long startMillis = -1;
    private long stopMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = System.currentTimeMillis();
    }

    public void stop() {
        stopMillis = System.currentTimeMillis();
    }
}

// Stand-in for the copy of Gson that the New Relic agent carries: serialises through Gson itself.
package com.newrelic.com.google.gson;

public final class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}

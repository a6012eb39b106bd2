package com.dranero.android.tapwiser.model;

import java.util.Map;

/**
 * The options the user picks when submitting an order: the empty cases to return and the empties per type.
 */
public class OrderOptions {

    private int emptyCasesValue;
    private Map<String, Integer> emptiesInformation;

    public int getEmptyCasesValue() {
        return emptyCasesValue;
    }

    public void setEmptyCasesValue(int emptyCasesValue) {
        this.emptyCasesValue = emptyCasesValue;
    }

    public Map<String, Integer> getEmptiesInformation() {
        return emptiesInformation;
    }

    public void setEmptiesInformation(Map<String, Integer> emptiesInformation) {
        this.emptiesInformation = emptiesInformation;
    }
}

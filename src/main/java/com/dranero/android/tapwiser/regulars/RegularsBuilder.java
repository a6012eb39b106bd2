package com.dranero.android.tapwiser.regulars;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, per account, the paging token of the regulars list last fetched; signing out clears them
 * so the next user starts from the first page.
 */
public class RegularsBuilder {

    private final Map<String, String> tokens = new HashMap<>();

    public void clearTokens() {
        tokens.clear();
    }
}

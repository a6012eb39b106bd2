package com.dranero.account_selection;

/** The module's view ids that its bindings look up. */
public final class R2 {
    public static final int name = R.id.name;

    private R2() {
    }
}

package com.dranero.android.crs;

/** Anim resources of the module, by name. */
public final class AnimIds {
    public static final int fadein = R.anim.fadein;

    private AnimIds() {
    }
}

/*
 * Pairs a fragment with a name; both are set once in the constructor and then only read.
 */
package com.dranero.android.tapwiser.common;

import androidx.fragment.app.Fragment;

public class NamedFragment {

    private final Fragment fragment;
    private final String name;

    public NamedFragment(String name, Fragment fragment) {
        this.name = name;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getName() {
        return name;
    }
}

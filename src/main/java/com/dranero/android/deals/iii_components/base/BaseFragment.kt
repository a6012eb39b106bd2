package com.dranero.android.deals.iii_components.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** A deals screen: its layout, then its actions and observers bound once the view exists. */
abstract class BaseFragment(@LayoutRes layout: Int) : Fragment(layout) {

    abstract fun bindActions()

    abstract fun bindObservers()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindActions()
        bindObservers()
    }

    /** Called by the host when the user goes back from this screen. */
    open fun onBackPressed() {}
}

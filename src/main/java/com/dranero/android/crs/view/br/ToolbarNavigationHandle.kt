package com.dranero.android.crs.view.br

/** A page of the create-request tab that undoes its own steps when the toolbar's back is tapped. */
interface ToolbarNavigationHandle {
    fun onNavigationBackPressed()
}

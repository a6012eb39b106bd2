package com.dranero.android.pdp.core.repository

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Host hook: views that the host app adds to the PDP screens (recommendations, the truck button).
 */
interface CustomViewProvider {

    fun createRecommenderView(context: Context, productId: String): FrameLayout?

    fun createTruckView(context: Context): View?
}

/*
 * Inflates a layout resource using this group for layout params, without attaching it.
 */
package com.dranero.account_selection.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View = LayoutInflater.from(context)
    .inflate(layoutRes, this, false)

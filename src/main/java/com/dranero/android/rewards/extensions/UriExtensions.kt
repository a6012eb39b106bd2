/*
 * Copies a Uri's query parameters into a Bundle as strings; a null Uri gives an empty Bundle.
 */
package com.dranero.android.rewards.extensions

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf

fun Uri?.toBundle(): Bundle =
        bundleOf().apply {
            this@toBundle?.run {
                // For a repeated key, only the first value is kept.
                queryParameterNames.forEach {
                    putString(it, getQueryParameter(it))
                }
            }
        }

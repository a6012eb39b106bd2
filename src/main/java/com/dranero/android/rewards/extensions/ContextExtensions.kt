/*
 * Adds a layoutInflater property to any Context, obtained from LayoutInflater.from on each access.
 */
package com.dranero.android.rewards.extensions

import android.content.Context
import android.view.LayoutInflater

val Context.layoutInflater: LayoutInflater
    get() {
        return LayoutInflater.from(this)
    }

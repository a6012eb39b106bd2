/*
 * Observes a Boolean stream and sets the shared BooleanRef to true on every change, including
 * null.
 */
package com.dranero.android.crs.fragments.main.history

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

internal class FlagSettingObserver<T>(private val ref: Ref.BooleanRef) :
    Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        ref.element = true
    }
}

package com.dranero.insights.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal object FragmentUtils {
    fun replaceFragment(
        manager: FragmentManager?,
        integer: Int?,
        fragment: Fragment,
        addToBackStack: Boolean = false
    ) {
        // A null manager or null container id makes this a no-op; nothing is replaced or
        // committed.
        manager?.beginTransaction().apply {
            integer?.let {
                this?.replace(it, fragment)

                if (addToBackStack) {
                    this?.addToBackStack(null)
                }

                // commit throws IllegalStateException after state is saved, so in that case the
                // transaction is committed allowing state loss and may be dropped on restore.
                try {
                    if (manager?.isStateSaved == true) this?.commitAllowingStateLoss() else this?.commit()
                } catch (e: IllegalStateException) {
                    this?.commitAllowingStateLoss()
                }
            }
        }
    }
}

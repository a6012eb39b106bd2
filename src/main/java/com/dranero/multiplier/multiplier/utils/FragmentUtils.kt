/*
 * Replaces a container's fragment in one committed transaction, optionally adding it to the back
 * stack.
 */
package com.dranero.multiplier.multiplier.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {

    fun replaceFragment(fragmentManager: FragmentManager?, containerResId: Int?, fragment: Fragment, addToBackStack: Boolean = false) {
        val transaction = fragmentManager?.beginTransaction()

        // A null manager or container id makes the call do nothing; the back-stack entry is
        // unnamed.
        containerResId?.let {
            transaction?.replace(it, fragment)
            if (addToBackStack) {
                transaction?.addToBackStack(null)
            }
            transaction?.commit()
        }
    }
}

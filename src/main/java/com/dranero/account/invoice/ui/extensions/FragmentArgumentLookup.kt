/*
 * Each call reads the named argument from the fragment's current arguments and casts it to T
 * without checking the type.
 */
package com.dranero.account.invoice.ui.extensions

import androidx.fragment.app.Fragment

class FragmentArgumentLookup<out T>(val fragment: Fragment, val argumentName: String) : () -> T {
    override fun invoke(): T {
        return fragment.arguments?.get(argumentName) as T
    }
}

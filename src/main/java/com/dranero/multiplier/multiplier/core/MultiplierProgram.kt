/*
 * Exposes the shared configuration, and builds a new MultiplierMainFragment on every read of
 * multiplierInitialFragment.
 */
package com.dranero.multiplier.multiplier.core

import com.dranero.multiplier.multiplier.ui.MultiplierMainFragment

class MultiplierProgram {
  companion object {
    @JvmStatic
    val configuration: Configuration
      get() = Configuration.instance
    @JvmStatic
    val multiplierInitialFragment: MultiplierMainFragment
      get() = MultiplierMainFragment()
  }
}

package com.dranero.android.checkout.core.extensions

import com.dranero.android.checkout.core.LocaleManager
import java.math.BigDecimal

/** A price in the checkout module's locale, with its currency symbol. */
fun BigDecimal.formatAsPrice(): String = LocaleManager.formatNumber(this)

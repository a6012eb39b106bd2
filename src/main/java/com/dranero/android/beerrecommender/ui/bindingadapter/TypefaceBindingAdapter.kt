package com.dranero.android.beerrecommender.ui.bindingadapter

import android.widget.TextView
import com.dranero.android.beerrecommender.utils.Fonts
import com.dranero.android.beerrecommender.utils.SpannableStringUtil

/** Sets one of the recommender's fonts on a text or button. */
fun TextView.setTypeface(font: Fonts) {
    typeface = SpannableStringUtil.getFontAsset(context, font)
}

package com.dranero.android.beerrecommender.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View

/** Builds the recommender's styled texts: the tappable links and the prices. */
object SpannableStringUtil {

    fun getFontAsset(context: Context, font: Fonts): Typeface = Typeface.createFromAsset(context.assets, font.asset)

    /** The text followed by a tappable link in the link colour (or the text colour). */
    fun getSpannableStringForLink(
        context: Context,
        textColor: Int,
        linkColor: Int?,
        text: String?,
        linkText: String?,
        onClick: () -> Unit
    ): SpannableString {
        val start = text.orEmpty().length
        val spannable = SpannableString(text.orEmpty() + linkText.orEmpty())
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor ?: textColor
                ds.isUnderlineText = true
            }
        }, start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /** The former price struck through, then the price to pay in the given colour. */
    fun getSpannableStringForPriceWithTax(priceFormatted: String?, priceWithTax: String?, color: Int): SpannableString {
        val former = priceFormatted.orEmpty()
        val spannable = SpannableString("$former ${priceWithTax.orEmpty()}")
        spannable.setSpan(StrikethroughSpan(), 0, former.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color), former.length + 1, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun getSpannableStringForPriceWithoutTax(priceFormatted: String?) = SpannableString(priceFormatted.orEmpty())
}

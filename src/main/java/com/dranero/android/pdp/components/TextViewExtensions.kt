package com.dranero.android.pdp.components

import android.graphics.Paint
import android.widget.TextView

/** Shows the text struck through (an original price next to a discounted one). */
fun TextView.setStrikeThroughText(text: String) {
    this.text = text
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

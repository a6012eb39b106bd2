/*
 * An ImageSpan that draws its drawable vertically centred against the surrounding text. The init
 * block fixes the drawable's bounds from the optional height and width, and both draw and getSize
 * work from those bounds. draw shifts the canvas so the image sits in the middle of the line.
 * getSize reports the bounds width as the span's advance and copies the paint's own font metrics,
 * so the image does not change the line height.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import com.dranero.android.pdp.components.extensions.createDrawable

class CenteredImageSpan (
    context: Context?,
    @DrawableRes drawableRes: Int,
    height : Int? = null,
    width : Int? = null
) : ImageSpan(context!!.createDrawable(drawableRes)!!) {


    /**
     * Each dimension falls back to the intrinsic size on its own, so giving only a height can
     * stretch the image's aspect ratio.
     */
    init {
        val justHeight = height ?: drawable.intrinsicHeight
        val justWidth = width ?: drawable.intrinsicWidth
        drawable.setBounds(0, 0, justWidth, justHeight)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val b = drawable
        // The save and restore pair keeps the translation from affecting later drawing on the same
        // canvas.
        canvas.save()
        val height = b.bounds.height()
        val fm = paint.fontMetricsInt
        val fontAscent = fm.ascent
        val fontDescent = fm.descent
        // Centres the drawable's own (bounds) height on the text. Example: height 40, ascent -30,
        // descent 8 gives (40-8-30)/2 = 1.
        val transY = (height - fontDescent + fontAscent) / 2
        // With bounds starting at 0, bottom minus bounds.bottom puts the image's bottom on the
        // line bottom, and transY then shifts it. Example: bottom 100, height 40 and transY 1
        // translate to 61, so the image spans 61 to 101.
        canvas.translate(
            x,
            (bottom - b.bounds.bottom + transY).toFloat()
        )
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        val d = drawable
        val rect = d.bounds

        // fontMetrics is null when only the width is asked for.
        fontMetrics?.apply {
            val fm = paint.fontMetricsInt
            ascent = fm.ascent
            descent = fm.descent
            top = fm.top
            bottom = fm.bottom
        }

        // Because bounds start at 0, right equals the drawable width.
        return rect.right
    }
}

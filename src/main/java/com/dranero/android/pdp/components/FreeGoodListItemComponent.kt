/*
 * Builds one free-good row in code: a square picture at the start, then a vertical column with the
 * title label above the volume text. render only fills these three child views from the props, so
 * the same row can be rendered again with new props.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dranero.android.pdp.R

/** One free good: picture, name and volume line. */
data class FreeGoodListItemProps(
    val title: LabelPropsV2,
    val picture: ImagePropsV2,
    val volume: VolumeProps
) : Props()

class FreeGoodListItemComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Width and height both come from the same dimension resource, converted to whole pixels, so
     * the picture is always square.
     */
    private val picture = DetailsImageComponentV2(context).apply {
        val size = resources.getDimensionPixelSize(R.dimen.small_image_width)
        layoutParams = LayoutParams(size, size)
    }
    private val title = LabelComponentV2(context)
    private val volume = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(picture)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(volume)
        })
    }

    fun render(props: FreeGoodListItemProps) {
        picture.render(props.picture)
        title.render(props.title)
        // The volume parts are joined with the filled_bullet string between them, e.g. 12 packs of
        // 6 units of 355 ml give "12 x 6", the bullet, then "355 ml".
        volume.text = getVolumeInfoFormatted(context, context.getString(R.string.filled_bullet), props.volume)
    }
}

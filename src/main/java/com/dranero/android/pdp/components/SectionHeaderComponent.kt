/*
 * Inflates a title and subtitle header into this LinearLayout, reads its colours and text sizes
 * from XML attributes, and applies them through applyStyle. The constructor builds a
 * SectionHeaderStyle from those attributes or their resource defaults and applies it at once.
 * Callers can call applyStyle again later to override the XML values. render fills both labels and
 * hides the whole header when neither has props.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dranero.android.pdp.R

class SectionHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val textViewTitle: LabelComponentV2
    val textViewSubtitle: LabelComponentV2

    init {
        // Inflating with this as the root attaches the layout, so the two findViewById calls below
        // can find the labels.
        LayoutInflater.from(context).inflate(R.layout.pdp_section_header_component, this)
        textViewTitle = findViewById(R.id.textViewTitle)
        textViewSubtitle = findViewById(R.id.textViewSubtitle)
        // Attributes are read with no default style, so only values set on the view's XML tag
        // override the defaults below.
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SectionHeaderComponent, 0, 0)
        // getResourceId keeps a resource id, and applyStyle later resolves it with
        // ContextCompat.getColor, so the attribute must reference a colour resource.
        val headerColor =
            attributes.getResourceId(
                R.styleable.SectionHeaderComponent_headerColor,
                R.color.interactiveCombosSectionHeaderColor
            )
        val texViewTitleColor =
            attributes.getResourceId(
                R.styleable.SectionHeaderComponent_headerTitleColor,
                R.color.color004
            )
        val texViewSubtitleColor =
            attributes.getResourceId(
                R.styleable.SectionHeaderComponent_headerSubtitleColor,
                R.color.color004
            )

        // Sizes are read as plain floats: 16 for the subtitle and 14 for the title when the
        // attribute is absent.
        val textViewSubTitleTextSize =
            attributes.getFloat(R.styleable.SectionHeaderComponent_headerSubtitleTextSize, 16f)

        val textViewTitleTextSize =
            attributes.getFloat(R.styleable.SectionHeaderComponent_headerTitleTextSize, 14f)

        val style = SectionHeaderStyle(
            headerColor,
            texViewTitleColor,
            texViewSubtitleColor,
            textViewSubTitleTextSize,
            textViewTitleTextSize
        )

        // Recycle only after every attribute has been read; reading from a recycled TypedArray is
        // not allowed.
        attributes.recycle()

        applyStyle(style)
    }

    fun applyStyle(style: SectionHeaderStyle) {
        // style.backgroundColor is a colour resource id, resolved here against the current theme.
        val backgroundColor = ContextCompat.getColor(context, style.backgroundColor)
        background = ColorDrawable(backgroundColor)

        val textViewStyleTitle =
            LabelStyleV2(textSize = style.titleTextSize, isBold = true, textColor = style.titleColor)
        val textViewStyleSubtitle =
            LabelStyleV2(textSize = style.subtitleTextSize, textColor = style.subtitleColor)

        textViewTitle.applyStyle(textViewStyleTitle)
        textViewSubtitle.applyStyle(textViewStyleSubtitle)
    }

    /**
     * Both labels are rendered even when their props are null. The header is GONE only if title
     * and subtitle are both null; for example, a subtitle alone keeps it VISIBLE.
     */
    fun render(props: SectionHeaderProps) {
        textViewTitle.render(props.titleProps)
        textViewSubtitle.render(props.subtitleProps)
        visibility = if ((props.titleProps == null) && (props.subtitleProps == null)) View.GONE else View.VISIBLE
    }
}

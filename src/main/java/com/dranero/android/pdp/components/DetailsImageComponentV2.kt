package com.dranero.android.pdp.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.dranero.android.pdp.R

/** A product or deal picture loaded from its url, with the placeholder while there is none. */
class DetailsImageComponentV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun render(props: ImagePropsV2) {
        contentDescription = props.contentDescription
        Glide.with(this).load(props.url).placeholder(R.drawable.empty_logo_for_country).into(this)
    }
}

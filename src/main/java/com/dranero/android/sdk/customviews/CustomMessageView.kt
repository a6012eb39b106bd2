package com.dranero.android.sdk.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A message banner: the text on a background that tells its [Type]; with [DismissType.BUTTON] a
 * tap hides it.
 */
class CustomMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        enum class Type(val colorRes: Int) {
            INFO(R.color.sdk_message_info),
            ERROR(R.color.sdk_message_error)
        }

        enum class DismissType {
            BUTTON,
            NONE
        }
    }

    fun showMessage(message: CharSequence, type: Type, dismissType: DismissType = DismissType.BUTTON) {
        text = message
        setBackgroundColor(ContextCompat.getColor(context, type.colorRes))
        setOnClickListener(if (dismissType == DismissType.BUTTON) OnClickListener { hideMessage() } else null)
        isClickable = dismissType == DismissType.BUTTON
        visibility = View.VISIBLE
    }

    fun hideMessage() {
        visibility = View.GONE
    }
}

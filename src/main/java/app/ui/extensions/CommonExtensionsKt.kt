/*
 * Small Android UI helpers: a clickable span drawn in the app's link color, a localized quantity
 * label, and a toolbar up button that triggers the activity's back handling.
 */
package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dranero.android.sdk.commons.extensions.getColorCompat
import com.dranero.android.sdk.commons.extensions.getDrawableCompat
import app.ui.R

inline fun Context.createHyperlink(
        crossinline onClick: () -> Unit
): ClickableSpan {
    return object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Each time the span is drawn, the underline that super applies is removed and the
            // text color is replaced with the link color.
            ds.isUnderlineText = false
            ds.color = getColorCompat(this@createHyperlink, R.color.link_color)
        }

        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }
}

fun Context.numberToQuantity(number: Int): String {
    return this.getString(R.string.quantity_x, number)
}

fun Activity.setNavigationUpDefaults(toolbar: Toolbar?, navigationIcon: Drawable? = null) {
    // Without an explicit icon, the back drawable is used and tinted by setupNavigationIcon. A
    // null toolbar makes the whole call do nothing.
    val icon = navigationIcon ?: getDrawableCompat(R.drawable.back)

    toolbar?.apply {
        setupNavigationIcon(icon)
        setNavigationOnClickListener {
            this@setNavigationUpDefaults.onBackPressed()
        }
    }
}

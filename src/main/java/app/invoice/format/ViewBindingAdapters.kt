/*
 * Lets data binding drive a view's visibility from a Boolean, where false means GONE and so frees
 * the view's layout space.
 */
package app.invoice.format

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("android:visibility")
fun View.visibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

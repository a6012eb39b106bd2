/*
 * Tints the toolbar's navigation icon with the toolbar text color and then sets it. Passing null
 * removes the icon without tinting.
 */
package app.ui.extensions

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.R

fun Toolbar.setupNavigationIcon(navigationIcon: Drawable?) {
    navigationIcon?.also {
        DrawableCompat.setTint(it, ResourcesCompat.getColor(resources, R.color.toolbar_text_color, null))
    }
    this.navigationIcon = navigationIcon
}

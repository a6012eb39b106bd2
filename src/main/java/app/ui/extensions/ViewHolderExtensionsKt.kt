/*
 * Loads a drawable through the view holder's item view resources, passing no theme, and returns
 * null if none is produced.
 */
package app.ui.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.loadDrawable(@DrawableRes drawableId: Int): Drawable? {
    return ResourcesCompat.getDrawable(itemView.resources, drawableId, null)
}

/*
 * Binds a group header row: it sets the title from a string resource and shows an underlined edit
 * button only while a click listener is set. The listener may be set before or after binding,
 * because both bindViewHolder and setClickListener end in bindEditButton. That method acts on the
 * cached button only while the button's tag still points to this item, so a recycled view now
 * bound by another header is left unchanged.
 */
package com.dranero.android.checkout.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.resources.drawable.IdResources
import com.dranero.android.checkout.R.layout as LayoutResources
import app.ui.extensions.underline
import com.dranero.android.cartcheckout.commons.adapter.AdapterItem
import com.google.android.material.textview.MaterialTextView

internal class HeaderGroupItem(private val titleResId: Int) : AdapterItem(LayoutResources.header_list_group_item) {

    private var editButton: TextView? = null
    private var clickListener: ((View?) -> Unit)? = null

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.run {
            findViewById<MaterialTextView>(IdResources.headerTitle).setText(titleResId)
            editButton = viewHolder.itemView.findViewById<AppCompatButton>(IdResources.edit_button)
            // The tag records which item owns this button view, which bindEditButton checks.
            editButton?.setTag(IdResources.edit_button, this@HeaderGroupItem)
            bindEditButton()
        }
    }

    internal fun setClickListener(clickListener: ((View?) -> Unit)?) {
        this.clickListener = clickListener
        bindEditButton()
    }

    fun bindEditButton() = editButton.apply {
        if (this?.getTag(IdResources.edit_button) !== this@HeaderGroupItem) return@apply
        this?.setOnClickListener(clickListener)
        this?.underline(true)
        // A null listener hides the button, so the header shows only its title.
        this?.visibility = if (clickListener == null) View.GONE else View.VISIBLE
    }
}

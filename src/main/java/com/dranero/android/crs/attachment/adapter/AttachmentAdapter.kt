/*
 * Shows attachment previews in a RecyclerView and lets the user remove them. Each row's close
 * button notifies whichever of the context or fragment implements AttachmentCallback, then removes
 * the item and redraws the whole list.
 */
package com.dranero.android.crs.attachment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.R
import com.dranero.android.crs.dynamic_forms.model.AttachmentFile
import com.dranero.android.crs.dynamic_forms.ui.views.components.listeners.AttachmentCallback

internal class AttachmentAdapter(
    private val ctx: Context,
    private val fragment: Fragment?
) :
    RecyclerView.Adapter<AttachmentViewHolder>() {

    /**
     * Reassigning this list does not notify the adapter; only addAttachment and the close button
     * do.
     */
    var attachments: MutableList<AttachmentFile> = ArrayList()

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val item = attachments[position]
        holder.bind(ctx, item)

        // The item is captured at bind time, so removal is by object identity instead of by a
        // position that may have shifted.
        holder.closeButton.setOnClickListener {
            (ctx as? AttachmentCallback)?.removeAttachment(item)
            (fragment as? AttachmentCallback)?.removeAttachment(item)
            this.attachments.remove(item)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_attachment_item, parent, false)
        return AttachmentViewHolder(view)
    }

    /**
     * A null file is ignored and no refresh is triggered.
     */
    fun addAttachment(attachmentFile: AttachmentFile?) {
        attachmentFile?.let {
            this.attachments.add(it)
            this.notifyDataSetChanged()
        }
    }
}

/*
 * Holds one attachment row: Glide loads the file's image bytes into the preview, and the close
 * button is exposed so the adapter can attach its removal click handler.
 */
package com.dranero.android.crs.attachment.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.R
import com.dranero.android.crs.dynamic_forms.model.AttachmentFile
import com.bumptech.glide.Glide

internal class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val imagePreview: ImageView = itemView.findViewById(R.id.caf_image)
    val closeButton: ImageView = itemView.findViewById(R.id.caf_close)
    fun bind(ctx: Context, attachmentFile: AttachmentFile?) {
        Glide.with(ctx)
            .load(attachmentFile?.imgByteArray)
            .into(imagePreview)
    }
}

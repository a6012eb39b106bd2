/*
 * Builds a header row whose title and subtitle are fixed at construction, hiding each text view
 * when its string is null or empty and filling it otherwise.
 */
package com.dranero.android.rewards.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shared.modules.rewards.R

class HeaderViewHolder(
    itemView: View,
    title: String? = null,
    subtitle: String? = null
) : RecyclerView.ViewHolder(itemView) {

    /**
     * If either id is missing from itemView, assigning the null lookup to these non-null fields
     * throws during construction.
     */
    private val titleView: TextView = itemView.findViewById(R.id.header_title)
    private val subtitleView: TextView = itemView.findViewById(R.id.header_subtitle)

    init {
        if (title.isNullOrEmpty()) {
            titleView.visibility = View.GONE
        } else {
            titleView.text = title
        }

        if (subtitle.isNullOrEmpty()) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.text = subtitle
        }
    }
}

/*
 * Builds one row view per sales representative from the given layout, with a rep-type label from
 * RepTypeFormatterImpl, the rep's name (also stored as the name view's tag) and a fixed
 * accessibility label. Each call to getView inflates a new row and never reuses convertView, so
 * the adapter also works as a plain row factory.
 */
package com.dranero.account.account_info.views.components

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.databinding.StringIds
import accountinfo.ViewIds
import accountinfo.formatter.RepTypeFormatterImpl
import com.dranero.account.account_info.model.SalesRepresentative

internal class SalesRepresentativeArrayAdapter(
    context: Context,
    @LayoutRes private val mResource: Int,
    objects: List<SalesRepresentative>
) : ArrayAdapter<SalesRepresentative>(context, mResource, objects) {

    /**
     * The lint suppression covers inflating a new row on every call instead of recycling
     * convertView.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // attachToRoot is false, so the parent only supplies layout params; the caller decides
        // where the row is added.
        val view = (LayoutInflater
            .from(context)
            .context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(
                mResource,
                parent,
                false
            )
        // If getItem returns null, the text is set to null and the label shows empty.
        view.findViewById<TextView>(ViewIds.account_info_representative_layout_rep_type_text).text =
            getItem(position)?.let {
                RepTypeFormatterImpl.getType(it, context)
            }
        view.findViewById<TextView>(ViewIds.account_info_representative_layout_rep_name_text).text =
            getItem(position)?.name
        view.findViewById<TextView>(ViewIds.account_info_representative_layout_rep_name_text).tag =
            getItem(position)?.name

        // Every row gets the same description, not one that includes the rep's name.
        view.findViewById<TextView>(ViewIds.account_info_representative_layout_rep_name_text).contentDescription =
            context.getString(StringIds.your_rep_is_label)

        return view
    }
}

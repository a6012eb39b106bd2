/*
 * Keeps a list of string entries and the current choice in a LiveData, and shows the chosen entry
 * in dropdown_tv. setEntries replaces the list and posts the first entry when the old choice is
 * gone. This view registers the observer only while attached to a window, and the observer then
 * writes the text. getMenuAdapter renders the entries with a mark beside the chosen one.
 */
package com.dranero.android.sdk.customviews.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dranero.android.sdk.commons.extensions.inflate
import com.dranero.android.sdk.customviews.R
import com.google.android.material.textview.MaterialTextView
import java.util.ArrayList

class DropDownMenu : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private val entries = ArrayList<String>()

    val selection = MutableLiveData<String>()

    val observer = Observer<String>(::updateSelection)

    lateinit var list: ListView

    private fun updateSelection(s: String?) {
        // Values outside entries, including null, are ignored; the check is case-sensitive.
        if (!entries.contains(s)) return
        findViewById<MaterialTextView>(R.id.dropdown_tv).visibility = View.VISIBLE
        findViewById<MaterialTextView>(R.id.dropdown_tv).text = s
    }

    private fun selectItem(i: Int) {
        // postValue delivers later on the main thread, so selection.value is unchanged right after
        // this call; an index past the end of the list throws.
        if (entries.isNotEmpty()) selection.postValue(entries[i])
    }

    private fun syncSelection() {
        if (!entries.contains(selection.value)) selectItem(0)
    }

    private fun getMenuAdapter() = object: BaseAdapter() {

        override fun getCount() = entries.size

        override fun getItem(position: Int) = entries[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(i: Int, view: View?, group: ViewGroup?) = (view ?: group?.inflate(R.layout.custom_dropdownmenu_item_layout))?.also {
            it.findViewById<MaterialTextView>(R.id.text).text = getItem(i)
            // Unlike updateSelection, this match ignores case.
            it.findViewById<AppCompatImageView>(R.id.image).isInvisible = !selection.value
                .equals(getItem(i), ignoreCase = true)
        }

    }

    fun setEntries(mEntries: Iterable<String>) {
        // An empty input is ignored and the previous entries stay.
        if(mEntries.none()) return
        entries.clear()
        entries.addAll(mEntries)
        syncSelection()
    }

    fun setEntriesRes(res: Iterable<Int>) = setEntries(res.map(context::getString))

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a single registration if the view is attached again.
        selection.removeObserver(observer)
        selection.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        selection.removeObserver(observer)
        super.onDetachedFromWindow()
    }
}

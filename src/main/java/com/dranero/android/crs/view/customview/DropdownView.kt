/*
 * Shows a header and a hint from XML, and opens a modal popup listing plain strings when the
 * container or its label is tapped. Each opening gives a new CategoryAdapter the current
 * itemsList; the adapter reports picks to onCategorySelected, which shows the string, closes the
 * popup and reports its position to the PageSelectedCallback. Picking the string equal to the hint
 * reports an empty text instead. setItemsList must come before the first tap, and setItemCallback
 * before the first pick of a listed string.
 */
package com.dranero.android.crs.view.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.dranero.android.crs.DrawableIds
import com.dranero.android.crs.LayoutRes2
import com.dranero.android.crs.StyleableIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.fragments.main.create.CategoryAdapter

class DropdownView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), CategoryAdapter.OnCategorySelectedListener {

    /**
     * Unset until the first pick; check currentItemIsInitialized before getCurrentItem, which
     * throws UninitializedPropertyAccessException otherwise.
     */
    private lateinit var currentSelectedItem: String

    private lateinit var itemsList: List<String>
    private lateinit var itemSelectedCallback: PageSelectedCallback

    private val attributes: TypedArray =
        context.obtainStyledAttributes(attrs, StyleableIds.DropdownView)

    /**
     * Kept after construction so onCategorySelected can compare picks against the hint.
     */
    private val hintText: String? = attributes.getString(StyleableIds.DropdownView_hintText)

    /**
     * Built on first use, after init has inflated the layout, so the container used as anchor can
     * be found.
     */
    private val listPopupWindow: ListPopupWindow by lazy {
        ListPopupWindow(context).apply {
            anchorView = findViewById<ConstraintLayout>(ViewIds.dropdown_container)
            // Modal, so the popup takes input focus while it is open.
            isModal = true
            setBackgroundDrawable(ResourcesCompat.getDrawable(resources, DrawableIds.bg_category_area, null))
        }
    }

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView: View? =
            inflater.inflate(LayoutRes2.dropdown, this, false)?.apply {
                findViewById<TextView>(ViewIds.dropdown_label)?.text =
                    attributes.getString(StyleableIds.DropdownView_headerText)
                findViewById<TextView>(ViewIds.dropdown_request_selected)?.hint =
                    attributes.getString(StyleableIds.DropdownView_hintText)
            }

        addView(rootView)

        setupListeners()
    }

    private fun showCategoryPopup() {

        // A new adapter per opening uses whatever list setItemsList last stored.
        val categoryAdapterPopup = CategoryAdapter(context, itemsList, this)

        listPopupWindow.setAdapter(categoryAdapterPopup)
        listPopupWindow.listView?.isScrollbarFadingEnabled = false
        listPopupWindow.show()
    }

    private fun setupListeners() {

        findViewById<ConstraintLayout>(ViewIds.dropdown_container).setOnClickListener {
            showCategoryPopup()
        }

        findViewById<TextView>(ViewIds.dropdown_request_selected).setOnClickListener {
            showCategoryPopup()
        }
    }

    override fun onCategorySelected(category: String) {

        // Set current item
        if (::currentSelectedItem.isInitialized && category == currentSelectedItem) {
            listPopupWindow.dismiss()
            return
        }

        this.currentSelectedItem = category
        findViewById<TextView>(ViewIds.dropdown_request_selected).text = category
        listPopupWindow.dismiss()

        // Callback
        itemsList.forEachIndexed { index, item ->
            if (category == item) {
                val selectedText =
                    if (category != hintText) category else ""
                itemSelectedCallback.onPageSelected(
                    index,
                    selectedText
                )
            }
        }
    }

    fun currentItemIsInitialized(): Boolean = ::currentSelectedItem.isInitialized

    fun getCurrentItem(): String {
        return currentSelectedItem
    }

    fun getItemCallback(): PageSelectedCallback {
        return itemSelectedCallback
    }

    fun getItemsList(): List<String> {
        return itemsList
    }

    /**
     * Uses the pick path, so the label updates and the callback fires for a new listed string.
     */
    fun setSelectedItem(item: String) {
        onCategorySelected(item)
    }

    /**
     * Required by CategoryAdapter.OnCategorySelectedListener; the position is not used here.
     */
    override fun getItemPosition(position: Int) {
    }

    fun setItemsList(list: List<String>) {
        this.itemsList = list
    }

    fun setItemCallback(listener: PageSelectedCallback) {
        this.itemSelectedCallback = listener
    }

    override fun onViewRemoved(child: View?) {
        // Recycled on any child removal; onCategorySelected uses the hint text read at construction.
        attributes.recycle()
        super.onViewRemoved(child)
    }
}

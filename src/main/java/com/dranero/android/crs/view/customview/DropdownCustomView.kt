/*
 * Shows a selected Options value and opens a popup list of items when the container or its label
 * is tapped. Each opening builds a new OptionsAdapter from itemsList and the current selection,
 * rotates the arrow and switches to the focused background; dismissing the popup restores both. A
 * pick comes back through onOptionSelected, which updates the label and reports the item's
 * position to the OptionSelectedCallback. setItemsList, setItemCallback and a first selection must
 * all come before the popup is opened.
 */
package com.dranero.android.crs.view.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout

import com.dranero.android.crs.DrawableIds
import com.dranero.android.crs.LayoutRes2
import com.dranero.android.crs.StyleableIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.model.Options

class DropdownCustomView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), OptionsAdapter.OnOptionSelectedListener {

    /**
     * Stays unset until setSelectedItem or a pick from the popup; reading it earlier, as showPopup
     * and getCurrentItem do, throws UninitializedPropertyAccessException.
     */
    private lateinit var currentSelectedItem: Options

    private lateinit var itemsList: Array<Options>
    private lateinit var itemSelectedCallback: OptionSelectedCallback

    /**
     * Read from this view's XML attributes; recycled in onViewRemoved.
     */
    private val attributes: TypedArray =
        context.obtainStyledAttributes(attrs, StyleableIds.DropdownCustomView)

    /**
     * One popup is reused for every opening; only its width, background and adapter are set again
     * each time.
     */
    private val popupWindow: ListPopupWindow = ListPopupWindow(context)

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView: View? =
            inflater.inflate(LayoutRes2.custom_dropdown, this, false)

        // inflate ran with attachToRoot false, so the root is added here; setupListeners needs it
        // attached to find the container and label.
        addView(rootView)

        setupListeners()
    }

    private fun openDropdown() {

        val currentIcon = findViewById<ImageView>(ViewIds.dropdown_image_view_icon)
        // Turns the arrow upside down while the list is open; the dismiss listener and
        // onOptionSelected set it back to 0.
        currentIcon.rotation = 180f

        val container = findViewById<ConstraintLayout>(ViewIds.dropdown_container)
        showPopup(container)

        // Resolves the view with id custom_dropdown in this subtree and casts it; its container
        // shows the focused background while the list is open.
        val viewDropdown = findViewById<View>(ViewIds.custom_dropdown) as DropdownCustomView
        viewDropdown
            .findViewById<ConstraintLayout>(ViewIds.dropdown_container)
            .setBackgroundResource(DrawableIds.bg_text_area_focused)
    }

    private fun setupListeners() {

        // The container and the label both open the list, so a tap on either area behaves the
        // same.
        findViewById<ConstraintLayout>(ViewIds.dropdown_container).setOnClickListener {
            openDropdown()
        }

        findViewById<TextView>(ViewIds.dropdown_request_selected).setOnClickListener {
            openDropdown()
        }

        // Runs on every dismissal, whether from a pick or a tap outside, and undoes the arrow
        // rotation and focused background from openDropdown.
        popupWindow.setOnDismissListener {
            val currentIcon = findViewById<ImageView>(ViewIds.dropdown_image_view_icon)
            currentIcon.rotation = 0f

            val viewDropdown = findViewById<View>(ViewIds.custom_dropdown) as DropdownCustomView
            viewDropdown
                .findViewById<ConstraintLayout>(ViewIds.dropdown_container)
                .setBackgroundResource(DrawableIds.bg_text_area)
        }
    }

    private fun showPopup(anchor: View) {
        // Matches the popup to the anchor's current width so it lines up with the container.
        popupWindow.width = anchor.width

        // Config popup
        popupWindow.anchorView = anchor

        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        backgroundDrawable.cornerRadius = 4f
        backgroundDrawable.setColor(Color.WHITE)

        popupWindow.setBackgroundDrawable(backgroundDrawable)
        popupWindow.listView?.elevation = 4f
        // A new adapter per opening picks up the latest itemsList and marks currentSelectedItem;
        // both must already be set.
        popupWindow.setAdapter(
            OptionsAdapter(
                context,
                itemsList,
                this,
                currentSelectedItem
            )
        )

        popupWindow.show()
    }

    override fun onOptionSelected(option: Options) {

        // Reset arrow rotation
        val currentIcon = findViewById<ImageView>(ViewIds.dropdown_image_view_icon)
        currentIcon.rotation = 0f

        // Set current item
        if (::currentSelectedItem.isInitialized && option.id == currentSelectedItem.id) {
            popupWindow.dismiss()
            return
        }

        this.currentSelectedItem = option
        findViewById<TextView>(ViewIds.dropdown_request_selected).text = option.label
        popupWindow.dismiss()

        // Callback
        val itemDto = itemsList.firstOrNull { it.id == option.id }
        itemDto?.let {
            this.itemSelectedCallback.onItemSelected(itemsList.indexOf(itemDto), itemDto, this)
        }
    }

    fun getCurrentItem(): Options {
        return currentSelectedItem
    }

    fun getItemCallback(): OptionSelectedCallback {
        return itemSelectedCallback
    }

    fun getItemsList(): Array<Options> {
        return itemsList
    }

    /**
     * Goes through the pick path, so for a new listed item it also fires the callback and needs
     * setItemCallback first.
     */
    fun setSelectedItem(item: Options) {
        onOptionSelected(item)
    }

    /**
     * Required by OptionsAdapter.OnOptionSelectedListener; the position is not used here.
     */
    override fun getItemPosition(position: Int) {
    }

    fun setItemsList(list: Array<Options>) {
        this.itemsList = list
    }

    fun setItemCallback(listener: OptionSelectedCallback) {
        this.itemSelectedCallback = listener
    }

    /**
     * Runs whenever any child is removed; besides releasing the attributes it puts the arrow back
     * to 0.
     */
    override fun onViewRemoved(child: View?) {
        attributes.recycle()

        val currentIcon = findViewById<ImageView>(ViewIds.dropdown_image_view_icon)
        currentIcon.rotation = 0f

        super.onViewRemoved(child)
    }
}

/*
 * Embeds a RecyclerView-backed list in a parent layout and fills it from ListProps items and
 * ListActions. Construction builds the view, gives it an id, adds it to the parent and configures
 * the list once from the style: orientation, separator and margins. Later style changes are
 * therefore not reapplied. Each render call builds a new ComponentListAdapter from the current
 * items and actions. Render does nothing until actions are set.
 */
package com.dranero.android.pdp.components

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.extensions.setMargin

class ListComponent<T : Props>(
    lifecycleOwner: LifecycleOwner,
    parent: ViewGroup,
    builder: ComponentBuilder<ListProps<T>, ListActions<T>, ListStyle>,
    val id: Int? = null
) : UiComponent<ListProps<T>, ListActions<T>, ListStyle>(lifecycleOwner, builder) {

    /**
     * Lazy, but the init block reads it, so the view is created during construction.
     */
    val view: View by lazy {
        createView(parent)
    }

    val list: RecyclerView by lazy {
        view.findViewById<View>(R.id.list) as RecyclerView
    }

    init {
        // If no id is given, a generated one is used so the view still has a unique id inside the
        // parent.
        view.id = id ?: ViewCompat.generateViewId()
        parent.addView(view)
        initializeList()
    }

    override fun render() {
        // With null actions no adapter is set or replaced. With null props the adapter gets an
        // empty list.
        actions?.let {
            if (list.adapter == null) {
                list.adapter = ComponentListAdapter(props?.items ?: listOf(), it)
            } else {
                // Swapping in a new adapter keeps the layout manager and decorations. The false
                // flag tells RecyclerView not to remove and recycle the existing views first.
                list.swapAdapter(ComponentListAdapter(props?.items ?: listOf(), it), false)
            }
        }
    }

    private fun initializeList() {

        view.context.run {

            // A null style falls back to a default ListStyle, so the rest of the setup never has
            // to check for null.
            val style = style ?: ListStyle()

            // getDimension returns pixels as a float, and toInt truncates them, so 12.7 px becomes
            // 12.
            val verticalMargin = resources.getDimension(style.verticalMargin).toInt()

            val horizontalMargin = resources.getDimension(style.horizontalMargin).toInt()

            val layoutManager = if (style.isVertical)
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            else
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

            // A layout manager already set on the list is kept. Nested scrolling is only disabled
            // when this code installs its own.
            if (list.layoutManager == null) {
                list.layoutManager = layoutManager
                list.setNestedScrollingEnabled(false)
            }

            // The count check keeps a second divider from being stacked on the first.
            if (style.useSeparator && list.itemDecorationCount < 1) {
                val dividerItemDecoration = DividerItemDecoration(
                    this,
                    layoutManager.orientation
                )
                val drawable = ContextCompat.getDrawable(this, R.drawable.list_horizontal_divider)!!
                // SRC_ATOP tints the divider drawable with dividerColor and keeps its own shape
                // and alpha.
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, style.dividerColor), PorterDuff.Mode.SRC_ATOP)
                dividerItemDecoration.setDrawable(drawable)
                list.addItemDecoration(dividerItemDecoration)
            }

            list.setMargin(verticalMargin, horizontalMargin)

        }
    }

    class Builder<T : Props> : ComponentBuilder<ListProps<T>, ListActions<T>, ListStyle>(
        style = ListStyle()
    )
}

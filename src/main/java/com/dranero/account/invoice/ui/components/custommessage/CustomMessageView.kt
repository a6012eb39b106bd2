/*
 * Inflates a message layout into this ConstraintLayout and pins it to all four edges. Clicks on
 * the layout's action text are forwarded to actionClicked, which is read at click time, so it can
 * be assigned after construction.
 */
package com.dranero.account.invoice.ui.components.custommessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds

class CustomMessageView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    init {
        initView()
    }

    /**
     * This property is initialized after the init block has already run. That is harmless, because
     * the listener reads it only when a click happens.
     */
    var actionClicked: (() -> Unit)? = null

    private fun initView() {
        val mView: View = LayoutInflater.from(context).inflate(LayoutIds.custom_message_view, this, false)
        val set = ConstraintSet()
        addView(mView)
        // Cloning after addView captures the new child, so its constraints can be edited and then
        // applied back.
        set.clone(this)
        constrainToParent(set, mView, this)
        set.applyTo(this)
        findViewById<TextView>(ViewIds.tvAction).setOnClickListener { actionClicked?.invoke() }
    }

    private fun constrainToParent(set: ConstraintSet, view: View, parentView: View) {
        set.connect(view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP)
        set.connect(view.id, ConstraintSet.START, parentView.id, ConstraintSet.START)
        set.connect(view.id, ConstraintSet.END, parentView.id, ConstraintSet.END)
        set.connect(view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM)
    }
}

/*
 * Binds the two kinds of free-good rows in a RecyclerView: a header with the remaining quantity, a
 * required or optional label and an optional expiration date, and an item row with a minus button,
 * a plus button and a quantity input. The shared bind picks the typed bind by checking the row's
 * runtime type against the holder's kind. In the item row, button clicks and loss of input focus
 * go through runWhenValid. It posts work to the view, commits any text still being typed, detaches
 * the focus listener, clears focus, runs a validation on the FreeGoodItemView, then calls
 * onEditFinished. A text watcher trims a leading zero and recolours the input's stroke as the user
 * types.
 */
package com.dranero.android.checkout.freegood

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.checkout.R
import app.ui.extensions.setStrokeColor
import app.ui.extensions.strikethrough
import com.dranero.android.sdk.commons.extensions.closeKeyBoard
import com.dranero.android.sdk.commons.extensions.getColorValue
import com.dranero.android.sdk.commons.extensions.inflate
import com.dranero.android.sdk.customviews.ClearFocusEditText
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

sealed class FreeGoodViewHolderBase<in T : ItemCountBase>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * When the row and the holder do not pair (a header model on an item holder, or the reverse),
     * nothing is bound and the views keep their previous content.
     */
    fun bind(view: ItemCountBase) {
        when {
            view is FreeGoodViewModel && this is FreeGoodHeaderViewHolder -> bind(view)
            view is FreeGoodItemView && this is FreeGoodItemViewHolder -> bind(view)
        }
    }

    /**
     * An open [FreeGoodViewHolderBase] which represents a single [FreeGoodItem]
     * with a subtraction/addition button and input to set the [FreeGood]'s quantity.
     */
    open class FreeGoodItemViewHolder(parent: ViewGroup) :
        FreeGoodViewHolderBase<FreeGoodItemView>(parent.inflate(R.layout.free_good_selection_cell)) {

        /**
         * Subclass hooks that do nothing by default. onEditFinished runs after a validation that
         * passes, or when the warning dialog is dismissed. onFocusGained runs when the quantity
         * input gains focus.
         */
        open fun onEditFinished() {}
        open fun onFocusGained() {}

        /**
         * Kept so that rebinding a recycled holder can remove the watcher added for the previous
         * item. Otherwise watchers would pile up and act on an earlier FreeGoodItemView.
         */
        private var quantityWatcher: TextWatcher? = null

        /**
         * Binds the item view with it's respective [FreeGoodItem]'s data.
         */
        open fun bind(freeGoodView: FreeGoodItemView) {
            // Drops the quantity input's focus, then runs validate; onEditFinished follows unless it returns false
            fun runWhenValid(validate: FreeGoodItemView.() -> Boolean) {
                // Posting defers the work until the current click or focus event has finished on
                // the UI thread.
                itemView.post {
                    // A quantity still being typed is committed before validate runs.
                    itemView.findViewById<ClearFocusEditText>(R.id.quantityEditText).takeIf { it.hasFocus() }
                        ?.let { freeGoodView.setQuantityFromText(it.text?.toString().orEmpty()) }
                    // The listener is cleared before clearFocus, so losing focus here does not
                    // re-enter the focus-lost path and run a second validation. It is set again
                    // only on the next bind.
                    itemView.findViewById<ClearFocusEditText>(R.id.quantityEditText).onFocusChangeListener = null
                    itemView.findViewById<ClearFocusEditText>(R.id.quantityEditText).clearFocus()
                    // If validate throws, the result counts as true and onEditFinished still runs.
                    kotlin.runCatching { freeGoodView.validate() }
                        .getOrDefault(true)
                        .let {
                            if (it) onEditFinished()
                        }
                }
            }

            itemView.findViewById<MaterialTextView>(R.id.title).text = freeGoodView.freeGoodItem.name
            itemView.findViewById<MaterialTextView>(R.id.description).text = freeGoodView.freeGoodItem.description
            itemView.findViewById<MaterialTextView>(R.id.costLine2).text = freeGoodView.freeGoodItem.getFormattedUnitPrice()
            itemView.findViewById<MaterialTextView>(R.id.costLine2).strikethrough(true)

            itemView.findViewById<AppCompatImageButton>(R.id.subtractQuantity).setOnClickListener {
                runWhenValid { decrement() }
            }
            itemView.findViewById<ShapeableImageView>(R.id.addQuantity).setOnClickListener {
                runWhenValid { increment() }
            }

            // Minus is enabled only above zero; plus is enabled only while hasRemainingQuantity
            // allows it.
            itemView.findViewById<ImageButton>(R.id.subtractQuantity).isEnabled = freeGoodView.quantity > 0
            itemView.findViewById<ImageView>(R.id.addQuantity).isEnabled = freeGoodView.hasRemainingQuantity()

            Glide.with(itemView.context).load(freeGoodView.freeGoodItem.imageUrl)
                .placeholder(R.drawable.ic_bees_logo_placeholder)
                .into(itemView.findViewById<ShapeableImageView>(R.id.itemImage))

            itemView.findViewById<ClearFocusEditText>(R.id.quantityEditText).also { text ->
                quantityWatcher?.let { text.removeTextChangedListener(it) }
                // The old watcher is already removed, so setText below does not trigger it for the
                // new item.
                text.isEnabled = freeGoodView.hasAnyQuantity()
                text.setText(freeGoodView.quantity.toString())
                // Done closes the keyboard and clears focus, which sends the typed value through
                // the focus-lost path. Every action returns true, so none is passed on.
                text.setOnEditorActionListener { v, actionId, event ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            closeKeyBoard(text)
                            text.clearFocus()
                        }
                    }
                    true
                }
                quantityWatcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Drops one leading zero, e.g. "05" becomes "5". setText calls
                        // afterTextChanged again with "5", which no longer matches, so the
                        // recursion ends. "007" takes two passes, and "0" alone is left as it is.
                        if (s != null && s.startsWith("0") && s.length > 1) {
                            text.setText(
                                s.subSequence(
                                    startIndex = 1,
                                    endIndex = s.length
                                ).toString()

                            )
                            // The cursor goes to the end of the shortened text as it now stands.
                            text.setSelection(text.length())
                        }

                        // Visual feedback for allocation
                        val input = text.text?.toString().orEmpty()
                        // A result of zero or more from getAvailableFor keeps the extras colour; a
                        // negative result marks the input with the required colour.
                        text.setStrokeColor(
                            if (freeGoodView.getAvailableFor(input) >= 0)
                                R.attr.checkout_extras_color
                            else R.attr.checkout_required_color
                        )
                    }


                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // NO OP
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // NO OP
                    }
                }.also { text.addTextChangedListener(it) }
                text.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        onFocusGained()
                    } else {
                        // When focus is lost, the typed text is committed. A rejected value shows
                        // a warning and delays onEditFinished until the dialog is dismissed.
                        runWhenValid {
                            val input = text.text?.toString().orEmpty()
                            // When the text is accepted, returning true lets runWhenValid call
                            // onEditFinished.
                            if (setQuantityFromText(input)) {
                                return@runWhenValid true
                            } else {
                                text.setStrokeColor(R.attr.checkout_required_color)
                                // The message shows quantity as the FreeGoodItemView holds it
                                // after the rejected input. Dismissing the dialog by any means
                                // resets the stroke colour and calls onEditFinished.
                                AlertDialog.Builder(text.context)
                                    .setTitle(R.string.free_goods_quantity_updated)
                                    .setPositiveButton(
                                        R.string.free_goods_ok,
                                        DismissClickListener
                                    )
                                    .setOnDismissListener {
                                        text.setStrokeColor(R.attr.checkout_extras_color)
                                        onEditFinished()
                                    }
                                    .setMessage(
                                        text.context.getString(
                                            R.string.free_goods_quantity_warning,
                                            quantity
                                        )
                                    )
                                    .show()
                                // Returning false stops runWhenValid from calling onEditFinished a
                                // second time, since the dismiss listener already does so.
                                return@runWhenValid false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A [FreeGoodViewHolderBase] which represents the [FreeGood] header
     */
    class FreeGoodHeaderViewHolder(parent: ViewGroup) :
        FreeGoodViewHolderBase<FreeGoodViewModel>(parent.inflate(R.layout.free_good_header_cell)) {

        /**
         * Builds the quantity text followed by a space and the required or optional label, with
         * only the label coloured.
         */
        private fun setHeaderText(freeGoodView: FreeGoodViewModel) {
            val isRequired = freeGoodView.freeGood.isRequired
            val requiredText = itemView.context.getString(
                if (isRequired) {
                    R.string.free_goods_required
                } else R.string.free_goods_optional
            )
            // remainingQuantity both picks the plural form and fills in the number.
            val quantityText = freeGoodView.remainingQuantity.let { quantity ->
                itemView.resources.getQuantityString(
                    R.plurals.free_good_quantity_string,
                    quantity,
                    quantity
                )
            }
            val string = SpannableString(
                quantityText + " $requiredText"
            )
            // The start is counted back from the end, so the span covers exactly the label
            // whatever the quantity text's length. For example, "3 items Required" has length 16,
            // so the label starts at 16 - 8 = 8.
            val start = string.length - requiredText.length
            val requiredColor = getColorValue(
                itemView.context,
                if (isRequired) R.attr.checkout_required_color else R.attr.calendar_info_color
            )
            string.setSpan(
                ForegroundColorSpan(requiredColor),
                start,
                string.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            itemView.findViewById<MaterialTextView>(R.id.freeGoodHeader).text = string
        }

        /**
         * Binds the item view with it's respective [FreeGoodViewModel]'s data.
         */
        fun bind(freeGoodView: FreeGoodViewModel) {
            setHeaderText(freeGoodView)
            // The date is shown only when it is not blank.
            itemView.findViewById<MaterialTextView>(R.id.expirationDate).also {
                it.text = freeGoodView.freeGood.expirationDate
                it.isVisible = freeGoodView.freeGood.expirationDate.isNotBlank() == true
            }
            // The expiration message follows the date's visibility, so it never appears without a
            // date.
            itemView.findViewById<MaterialTextView>(R.id.expirationMessage).also {
                it.isVisible = itemView.findViewById<MaterialTextView>(R.id.expirationDate).isVisible
            }
        }
    }
}

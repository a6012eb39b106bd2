/*
 * Binds one product row of the cart and relays its user actions. bind fills text, icons, prices
 * and shimmer states from productItem and registers the row as its QuantityEditor's listener, so
 * editor callbacks land on this item. A remove click, a minus press at quantity 1 and a cleared
 * quantity field each reach CartContentItemListener.onItemClicked with their own origin label.
 * Other quantity changes write productItem.quantity before notifying the listener.
 */
package cart.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.cart.R.layout as LayoutIds
import app.cart.usecase.ResourceIds
import com.dranero.android.cart.adapter.group.GroupItem
import com.dranero.android.cart.components.ShimmerLoading
import com.dranero.android.cart.entity.Product
import com.dranero.android.cart.ui.content.CartContentFragment
import com.dranero.android.sdk.customviews.QuantityEditor
import com.google.android.material.textview.MaterialTextView

internal open class CartProductItem(val productItem: Product,
    private val cartContentItemListener: CartContentFragment.CartContentItemListener,
    private val hideSeparator: Boolean
) : GroupItem(LayoutIds.cart_item), QuantityEditor.FocusQuantityListener {

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        with(viewHolder.itemView) {

            findViewById<MaterialTextView>(ResourceIds.productTitle).text = productItem.title
            findViewById<MaterialTextView>(ResourceIds.productDescription).text = productItem.description
            findViewById<MaterialTextView>(ResourceIds.total).text = productItem.formatTotal
            findViewById<QuantityEditor>(ResourceIds.quantityEditor).applyQuantity(productItem.quantity)

            findViewById<AppCompatImageView>(ResourceIds.returnableIcon).visibility =
                if (productItem.returnable) View.VISIBLE else View.GONE

            findViewById<MaterialTextView>(ResourceIds.outputMessage).bindOutputMessage()

            with(findViewById<MaterialTextView>(ResourceIds.discountPercentage)) {
                visibility = View.GONE
                if (productItem.hasCurrencyPrice) {
                    text = productItem.discountLabel
                }
            }

            bindPrice(
                findViewById<MaterialTextView>(ResourceIds.price),
                findViewById<MaterialTextView>(ResourceIds.originalPrice))

            findViewById<AppCompatImageButton>(ResourceIds.removeItemButton).setOnClickListener {
                notifyListener("REMOVE BUTTON")
            }

            with(findViewById<QuantityEditor>(ResourceIds.quantityEditor)) {
                // The listener is reassigned on every bind, so a recycled editor reports to the
                // item currently bound rather than to the one it showed before.
                listener = this@CartProductItem
            }

            findViewById<FrameLayout>(ResourceIds.separator).visibility =
                if (hideSeparator) View.GONE else View.VISIBLE

            // Shimmer loading
            findViewById<ShimmerLoading>(ResourceIds.shimmerDiscountPercentage).setLoading(getSelected())
            findViewById<ShimmerLoading>(ResourceIds.shimmerOriginalPrice).setLoading(getSelected())
            findViewById<ShimmerLoading>(ResourceIds.shimmerPrice).setLoading(getSelected())
            findViewById<ShimmerLoading>(ResourceIds.shimmerTotal).setLoading(getSelected())
        }
    }

    private fun MaterialTextView.bindOutputMessage() {
        for (message in productItem.outPutMessages) {
            visibility = if (message.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (visibility == View.VISIBLE) {
                text = message.text
            }
        }
    }

    private fun bindPrice(price: MaterialTextView, originalPrice: MaterialTextView) {
        with(price) {
            // The discounted price shows only when it is below the original, for example 8.00
            // against 10.00; equal prices hide it and leave the original price unstruck.
            visibility = if (productItem.price < productItem.originalPrice) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        with(originalPrice) {
            text = productItem.formatOriginalPrice
        }

        // The strike-through flag is cleared when no discounted price shows, so a recycled view
        // does not keep it from an earlier bind.
        if (price.visibility == View.GONE) {
            originalPrice.paintFlags = originalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            return
        }

        price.text = productItem.formatPrice
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun onButtonTrigger(buttonPress: QuantityEditor.ButtonPress): Boolean {
        // Pressing minus at quantity 1 is treated as a removal request: the listener gets a click
        // with origin MINUS BUTTON and the method returns false, while every other press returns
        // true.
        val removesItem = productItem.quantity == 1 && buttonPress == QuantityEditor.ButtonPress.BUTTON_MINUS
        if (removesItem) {
            notifyListener("MINUS BUTTON")
        }
        return !removesItem
    }

    override fun onQuantityUpdated(newQuantity: Int, previousQuantity: Int) {
        // Unchanged quantities and zero are ignored, so zero never reaches the listener from here.
        // For an item at 3, a new value of 3 or 0 does nothing, while 5 is stored and reported.
        if (newQuantity == productItem.quantity || newQuantity == 0) {
            return
        }

        // The item is updated before the listener call, so the listener reads the new quantity
        // from the item and receives the old one as the argument.
        productItem.quantity = newQuantity
        cartContentItemListener.onQuantityUpdated(this, previousQuantity)
    }

    // Quantity changes reach the cart through onQuantityUpdated, once they differ from the last one.
    override fun onQuantityChanged(quantity: Int) {}

    override fun onQuantityFieldFocused() {
        cartContentItemListener.onQuantityFieldFocused()
    }

    override fun onQuantityCleared(quantity: Int) {
        // A cleared quantity field is reported as a click with origin TEXT BOX, and the quantity
        // argument is not used.
        notifyListener("TEXT BOX")
    }
    
    /**
     * All click-style events share this path, passing the row itself and a label that tells the
     * listener which control fired.
     */
    private fun notifyListener(clickOrigin: String) {
        cartContentItemListener.onItemClicked(this, clickOrigin)
    }
}

/*
 * Binds a checkout banner from one CheckoutMessage. The text is shown as given, isError picks both
 * the filled icon and the linen background, and isBlocking decides whether the icon shows.
 */
package cart.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cart.usecase.Colors
import app.cart.usecase.DrawableResources
import com.dranero.android.cart.R.layout as LayoutIds
import app.cart.usecase.ResourceIds
import com.dranero.android.cart.adapter.group.GroupItem
import com.dranero.android.cart.entity.CheckoutMessage

class CheckoutMessageItem(private val checkoutMessage: CheckoutMessage) : GroupItem(LayoutIds.checkout_message_item) {
    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        with(viewHolder.itemView) {
            findViewById<TextView>(ResourceIds.bannerMessageTextView).text = checkoutMessage.message
            findViewById<ImageView>(ResourceIds.bannerMessageImageView).setImageResource(
                    if (checkoutMessage.isError) DrawableResources.ic_information_filled else DrawableResources.ic_information)

            // Non-blocking messages use INVISIBLE rather than GONE, so the icon still takes its
            // space in the layout.
            findViewById<ImageView>(ResourceIds.bannerMessageImageView).visibility =
                    if (checkoutMessage.isBlocking) View.VISIBLE else View.INVISIBLE

            // The background is linen for errors and solitude otherwise, resolved through the
            // row's own context.
            findViewById<CardView>(ResourceIds.cardViewBannerMessage).setCardBackgroundColor(ContextCompat.getColor(context,
                    if (checkoutMessage.isError) Colors.linen else Colors.solitude))
        }

    }
}

/*
 * Shows a challenge's SKUs in a RecyclerView, using one row layout for every row: the plain
 * purchase row when the challenge's execution method is PURCHASE, and the multiple-purchase row
 * otherwise. Both holders load the item image with Glide, build a subtitle from pack info, and
 * format the unit price in the configured locale. The multiple-purchase holder also reads the
 * SKU's stored count from the configuration's cache listener into a quantity picker. In statuses
 * other than FAILED or AVAILABLE it shows purchased against required and lets the add button write
 * the picker value back through that listener.
 */
package com.dranero.android.rewards.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.ChallengeStatus
import com.dranero.android.rewards.models.ExecutionMethod
import com.dranero.android.rewards.models.Sku
import com.dranero.android.rewards.ui.custom_views.QuantityPickerLayout
import com.dranero.android.sdk.commons.extensions.currencyFormattedWithDefaults
import com.bumptech.glide.Glide
import app.rewards.feature.module.R
import app.rewards.analytics.RewardsTracker
import java.util.Locale

class PurchaseChallengeProductsAdapter(private val challenge: Challenge) : RecyclerView.Adapter<PurchaseChallengeProductsAdapter.BaseViewHolder>() {

    /**
     * The list comes from challenge.skus with a non-null assertion, so creating the adapter for a
     * challenge whose skus is null throws at construction time.
     */
    private val skus: List<Sku> = challenge.skus!!

    override fun getItemCount(): Int {
        return skus.count()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(skus[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val currentInflater = LayoutInflater.from(parent.context)
        // The viewType argument is ignored; the holder type depends only on the challenge, so a
        // PURCHASE challenge gets a ProductViewHolder for every row and any other method gets
        // PurchaseMultipleProductViewHolder for every row.
        return if (challenge.executionMethod == ExecutionMethod.PURCHASE) {
            ProductViewHolder(
                currentInflater.inflate(
                    R.layout.rewards_purchase_challenge_product,
                    parent, false
                )
            )
        } else {
            PurchaseMultipleProductViewHolder(
                currentInflater.inflate(
                    R.layout.rewards_purchase_multiple_challenge_product,
                    parent, false
                )
            )
        }
    }

    /**
     * Holders are inner classes so they can read the adapter's challenge, which the
     * multiple-purchase holder uses for its status.
     */
    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(sku: Sku)
    }

    inner class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val productImage = itemView.findViewById<ImageView>(R.id.product_image)
        private val productTitle = itemView.findViewById<TextView>(R.id.product_title)
        private val productSubtitle = itemView.findViewById<TextView>(R.id.product_subtitle)
        private val productPrice = itemView.findViewById<TextView>(R.id.product_price)
        private val productQuantity = itemView.findViewById<TextView>(R.id.product_quantity)
        private val context = itemView.context
        /**
         * The locale is read once when the holder is created and reused on every later bind of
         * that holder.
         */
        private val locale: Locale = RewardsProvider.getConfiguration().getLocale()

        override fun bind(sku: Sku) {
            Glide.with(context)
                .load(sku.itemImage)
                .into(productImage)
            productTitle.text = sku.itemName

            // With no pack the suffix is an empty string; with a pack but no itemCount, getInfo
            // receives null as its second argument. With itemCount 6, the plural form is chosen
            // for 6 and then formatted with 6.
            val packInfo = sku.pack?.let {
                it.getInfo(
                    context.getString(R.string.rewards_challenge_purchase_package),
                    it.itemCount?.toInt()?.let {
                        val quantity = context.resources.getQuantityString(
                            R.plurals.rewards_challenge_purchase_item_qnt,
                            it
                        )
                        String.format(quantity, it)
                    })
            } ?: ""

            productSubtitle.text =
                sku.getSubTitle(
                    context.getString(R.string.rewards_challenge_purchase_subtitle),
                    imageSpan = ImageSpan(context, R.drawable.ic_returnable),
                    suffixStringId = packInfo
                )
            // The price is formatted with the configured locale first and then inserted into the
            // per-unit template.
            val price = currencyFormattedWithDefaults(locale, sku.price)
            productPrice.text = String.format(
                context.getString(R.string.rewards_challenge_purchase_unit),
                price
            )
            // This row shows only the required quantity; purchase progress appears only in the
            // multiple-purchase row.
            productQuantity.text = sku.quantity.toString()
        }
    }

    inner class PurchaseMultipleProductViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val productImage = itemView.findViewById<ImageView>(R.id.product_image)
        private val productTitle = itemView.findViewById<TextView>(R.id.product_title)
        private val productSubtitle = itemView.findViewById<TextView>(R.id.product_subtitle)
        private val productPrice = itemView.findViewById<TextView>(R.id.product_price)
        private val productQuantityLabel =
            itemView.findViewById<TextView>(R.id.product_quantity_label)
        private val productQuantityValue =
            itemView.findViewById<TextView>(R.id.product_quantity_value)
        private val productQuantityContainer =
            itemView.findViewById<ConstraintLayout>(R.id.product_quantity_container)
        private val buttonsContainer =
            itemView.findViewById<ConstraintLayout>(R.id.product_buttons_container)

        private val quantityPicker = itemView.findViewById<QuantityPickerLayout>(R.id.quantityPicker)
        private val addButton = itemView.findViewById<Button>(R.id.rewards_purchase_challenge_add)
        private val checkImageView: AppCompatImageView =
            itemView.findViewById(R.id.check_image_view)

        private val context = itemView.context
        private val locale: Locale = RewardsProvider.getConfiguration().getLocale()
        /**
         * Overwritten on every bind with the cached count for the SKU now shown, so it never
         * carries a value over from a recycled row.
         */
        private var initialQuantity: Int? = null

        override fun bind(sku: Sku) {

            Glide.with(context)
                .load(sku.itemImage)
                .into(productImage)
            productTitle.text = sku.itemName

            // Switches between the add/update button and the check mark as the picker changes
            quantityPicker.setOnChangeListener {pickerEnabled ->
                if (!pickerEnabled && quantityPicker.initialValue != 0) {
                    addButton.visibility = View.GONE
                    checkImageView.visibility = View.VISIBLE
                } else {
                    // In every other case the button is enabled only while the picker is enabled
                    // and holds a nonzero value. It reads add when nothing is stored yet and
                    // update once a count exists.
                    addButton.isEnabled = (pickerEnabled && quantityPicker.currentValue != 0)
                    addButton.text =
                        if (quantityPicker.initialValue == 0) context.getString(R.string.rewards_challenge_purchase_multiple_add) else context.getString(
                            R.string.rewards_challenge_purchase_multiple_update
                        )
                    checkImageView.visibility = View.GONE
                    addButton.visibility = View.VISIBLE
                }
            }

            val packInfo = sku.pack?.let {
                it.getInfo(
                    context.getString(R.string.rewards_challenge_purchase_package),
                    it.itemCount?.toInt()?.let {
                        val quantity = context.resources.getQuantityString(
                            R.plurals.rewards_challenge_purchase_item_qnt,
                            it
                        )
                        String.format(quantity, it)
                    })
            } ?: ""

            productSubtitle.text =
                sku.getSubTitle(
                    context.getString(R.string.rewards_challenge_purchase_multiple_subtitle),
                    imageSpan = ImageSpan(context, R.drawable.ic_returnable),
                    suffixStringId = packInfo
                )
            val price = currencyFormattedWithDefaults(locale, sku.price)
            val spannable = SpannableString(String.format(
                context.getString(R.string.rewards_challenge_purchase_unit),
                price
            ))
            // Bold covers the first price.length characters, so it marks the price only when the
            // unit template starts with the price.
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, price.length, 0)
            productPrice.text = spannable
            val comboActionListener = RewardsProvider.getConfiguration().getCacheListener()
            // When no cache listener is configured the row starts from 0, so the button shows the
            // add text.
            initialQuantity = if (comboActionListener != null) comboActionListener.getSkuCount(sku) else 0
            // The picker baseline is set before the status branch, so the change listener's add or
            // update choice reflects the stored count.
            quantityPicker.initialValue = initialQuantity ?: 0

            // FAILED and AVAILABLE hide the buttons and show only the required quantity in the
            // dark color. Every other status shows purchased against required in black and
            // attaches the add action.
            val color = when (challenge.challengeStatus) {
                ChallengeStatus.FAILED, ChallengeStatus.AVAILABLE -> {
                    buttonsContainer.visibility = View.GONE
                    productQuantityLabel.text = context.getString(R.string.rewards_challenge_purchase_multiple_quantity_required)
                    productQuantityValue.text = sku.quantity.toString()
                    ContextCompat.getColor(context, R.color.darkColor)
                }
                else -> {
                    buttonsContainer.visibility = View.VISIBLE
                    productQuantityLabel.text = context.getString(R.string.rewards_challenge_purchase_multiple_quantity_purchased)
                    val splitterString = context.getString(R.string.rewards_challenge_purchase_multiple_quantity_splitter)
                    productQuantityValue.text =
                        String.format(splitterString, sku.quantityPurchased, sku.quantity.toString())
                    addButton.setOnClickListener {
                        addToCart(sku)
                    }
                    ContextCompat.getColor(context, R.color.rewards_black)
                }
            }
            productQuantityLabel.setTextColor(color)
            productQuantityValue.setTextColor(color)
            // The quantity container's own background drawable is tinted: success color when
            // purchased equals required, for example 5 of 5, and info color otherwise, for example
            // 2 of 5.
            val background = productQuantityContainer.background
            val backgroundColor =
                if (sku.quantity == sku.quantityPurchased) R.color.lightSuccessColor else R.color.lightInfoColor
            DrawableCompat.setTint(background, ContextCompat.getColor(context, backgroundColor))
        }

        /**
         * Sends the picker's current value to the cache listener, which is skipped if none is
         * configured. It then makes that value the picker's new baseline so later changes are
         * compared with the saved count, and finally records the click.
         */
        private fun addToCart(sku: Sku) {
            RewardsProvider.getConfiguration().getCacheListener()?.onSkuQuantityChanged(sku, quantityPicker.currentValue)
            quantityPicker.initialValue = quantityPicker.currentValue
            RewardsTracker.trackAddItemClicked()
        }
    }
}

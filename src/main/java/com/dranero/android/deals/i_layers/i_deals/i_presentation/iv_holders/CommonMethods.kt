/*
 * Holds shared helpers that deal-card view holders call to set the add/update button state, the
 * "available today" badge, combo prices and titles, and the volumetry line with its returnable
 * icons. The button helpers toggle one Button and a companion "clicked" ImageView between a
 * shown-and-enabled, a greyed-out and a replaced-by-image state. Both updateVolumetry overloads
 * reduce their promotion to a formatted string and a returnable flag, then hand them to
 * applyVolumetryRules, which alone decides what is visible. Most helpers look children up by id
 * inside the given view, so the inflated layout must contain those ids.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.BasePromotion
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.VolumetryInfo
import com.dranero.android.deals.iii_components.extensions.createDrawable
import com.dranero.android.deals.iii_components.extensions.doubleToCurrencyString
import com.dranero.android.deals.iii_components.extensions.getColorCompat
import com.dranero.android.deals.iii_components.extensions.isNotZero
import com.dranero.android.deals.iii_components.extensions.setTextColorCompat
import com.dranero.android.deals.iii_components.extensions.strikeThroughText
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show

import java.util.Locale

object CommonMethods {

    /**
     * Only mode 1 relabels the button to the update text; any other mode keeps whatever label it
     * had. Every mode re-enables it, restores the add colors and hides the clicked image. The same
     * button is returned for chaining.
     */
    fun changeButton(
        mode: Int,
        btAddUpdate: Button,
        ivAddUpdateClicked: ImageView
    ): Button {
        if (mode == 1) {
            btAddUpdate.setText(R.string.deals_update_button)
        }
        btAddUpdate.isEnabled = true

        btAddUpdate.show()
        btAddUpdate.setTextColorCompat(resId = R.color.deals_add_text_color)
        btAddUpdate.setBackgroundResource(R.drawable.button_add_update)
        ivAddUpdateClicked.hide()

        return btAddUpdate
    }

    /**
     * Greys the button out and disables it but leaves its visibility and label untouched.
     */
    fun disableButtonAddUpdate(
        btAddUpdate: Button,
    ): Button {
        btAddUpdate.isEnabled = false

        btAddUpdate.setTextColorCompat(resId = R.color.color_disabled)
        btAddUpdate.setBackgroundResource(R.drawable.add_clicked)
        return btAddUpdate
    }

    /**
     * Only swaps visibility; the button's enabled state, text and colors stay as they were for the
     * next show.
     */
    fun setupButtonAddClicked(
        btAddUpdate: Button,
        ivAddUpdateClicked: ImageView
    ) {
        btAddUpdate.hide()
        ivAddUpdateClicked.show()
    }

    /**
     * Unlike changeButton, this leaves the button visible but disabled, always with the add label
     * and the disabled colors.
     */
    fun setupButtonAddLabel(
        btAddUpdate: Button,
        ivAddUpdateClicked: ImageView
    ): Button {
        btAddUpdate.isEnabled = false

        btAddUpdate.show()
        ivAddUpdateClicked.hide()
        btAddUpdate.setText(R.string.deals_add_button)
        btAddUpdate.setTextColorCompat(resId = R.color.color_disabled)
        btAddUpdate.setBackgroundResource(R.drawable.add_clicked)

        return btAddUpdate
    }

    fun updateAvailableToday(view: View, color: Int, availableQty: Int, threshold: Int) = with(view) {
    val colorId = color; val availableToday = availableQty; val limit = threshold
        // The badge background is cast to GradientDrawable to tint it; if that lookup or cast
        // throws, the error is dropped so the text updates below still run.
        try {
            val background = findViewById<LinearLayout>(R.id.llAvailableToday).background as GradientDrawable
            background.setColor(context.getColorCompat(colorId))
        } catch (ex: Throwable) {
        }
        findViewById<TextView>(R.id.tvAvailableTodayText).setText(R.string.deals_combos_available_today)
        findViewById<TextView>(R.id.tvAvailableToday).also { availableTodayTextView ->
            var text = "0"
            // A limit of -1 or lower turns hiding off. Example: limit 5, available 7 hides the
            // badge and leaves the text "0"; limit 5, available 3 shows "3"; limit -1, available
            // 100 shows "100".
            if (limit > -1 && availableToday > limit) {
                findViewById<LinearLayout>(R.id.llAvailableToday).hide()
            } else {
                findViewById<LinearLayout>(R.id.llAvailableToday).show()
                text = availableToday.toString()
            }
            availableTodayTextView.text = text
        }
    }

    fun updateComboPrices(view: View, locale: Locale, combo: Promotion) = with(view) {
        // Only the first pack price is used; when prices, pack or the list is null or empty
        // nothing is written, so the views keep their earlier values.
        combo.prices?.pack?.firstOrNull()?.apply {
            findViewById<TextView>(R.id.tvDiscountedPrice).apply {
                text = price.doubleToCurrencyString(locale)
                // The struck-through full price appears only for a real discount. Example: price
                // 8.0, original 10.0 shows both with the promotion color; original 8.0 or 0 hides
                // the full price and turns the price black.
                if (originalPrice.isNotZero() && originalPrice > price) {
                    view.findViewById<TextView>(R.id.tvFullPrice).apply {
                        strikeThroughText(originalPrice.doubleToCurrencyString(locale))
                    }
                    view.findViewById<TextView>(R.id.tvDiscountedPrice).apply {
                        setTextColorCompat(resId = R.color.promotions_price_color)
                    }
                    view.findViewById<TextView>(R.id.tvFullPrice).apply {
                        show()
                    }
                } else {
                    view.findViewById<TextView>(R.id.tvDiscountedPrice).apply {
                        setTextColorCompat(resId = R.color.deals_black)
                    }
                    view.findViewById<TextView>(R.id.tvFullPrice).apply {
                        hide()
                    }
                }
            }
        }
    }

    fun updateComboTitleDescription(view: View, combo: Promotion) = with(view) {
        // Each branch ends with apply on the description view, which returns that view, so
        // tvDescriptionText is always the description TextView. With a blank title the description
        // moves into the title slot and the description is cleared, so it ends up GONE.
        val tvDescriptionText = if (combo.title.isNullOrBlank()) {
            findViewById<TextView>(R.id.tvComboTitle).apply {
                text = combo.description.orEmpty()
            }
            findViewById<TextView>(R.id.tvComboDescription).apply {
                text = ""
            }
        } else {
            findViewById<TextView>(R.id.tvComboTitle).apply {
                text = combo.title
            }
            findViewById<TextView>(R.id.tvComboDescription).apply {
                text = combo.description.orEmpty()
            }
        }
        findViewById<TextView>(R.id.tvComboDescription).apply {
            visibility = if (tvDescriptionText.text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun updateVolumetry(
        view: View,
        promotion: BasePromotion,
        tvVolumetry: TextView,
        ivReturnable: AppCompatImageView,
        ivReturnableAtStart: AppCompatImageView
    ) {
        val bulletText = view.context.getString(R.string.deals_filled_bullet)
        // The unit word's plural form follows the promotion's packageItemCount.
        val unitText = view.resources.getQuantityString(R.plurals.deals_unit, promotion.packageItemCount)
        val volumetryFormatted = promotion.getVolumetryFormatted(bulletText, unitText)
        // Precondition: any promotion that is not a DiscountDomain must be a FreeGoodDomain, or
        // the cast throws.
        val isReturnable = when (promotion) {
            is DiscountDomain -> {
                promotion.returnable
            }

            else -> {
                (promotion as FreeGoodDomain).returnable
            }
        }
        applyVolumetryRules(
            volumetryFormatted,
            tvVolumetry,
            ivReturnable,
            ivReturnableAtStart,
            isReturnable
        )
    }

    fun updateVolumetry(
        view: View,
        promotion: Promotion,
        tvVolumetry: TextView,
        ivReturnable: AppCompatImageView,
        ivReturnableAtStart: AppCompatImageView
    ) {
        val firstPromotionItem = promotion.firstPromotionItem
        // Counts arrive as strings; missing or non-numeric ones become 0, and a null first item
        // gives all zeros and null container fields.
        val volumetryInfo = VolumetryInfo(
            packageUnitCount = firstPromotionItem?.packageUnitCount?.toIntOrNull() ?: 0,
            packageItemCount = firstPromotionItem?.packageItemCount?.toIntOrNull() ?: 0,
            containerItemSize = firstPromotionItem?.containerItemSize?.toIntOrNull() ?: 0,
            containerUnit = firstPromotionItem?.containerUnit,
            containerName = firstPromotionItem?.containerName
        )
        val bulletText = view.context.getString(R.string.deals_filled_bullet)
        val unitText =
            view.resources.getQuantityString(
                R.plurals.deals_unit,
                firstPromotionItem?.packageItemCount?.toIntOrNull() ?: 0
            )
        val volumetryFormatted = volumetryInfo.getVolumetryFormatted(bulletText, unitText)
        // Only discount and free-good promotions can be returnable, and only when the first item
        // says so; every other kind is treated as not returnable.
        val isReturnable =
            if (promotion.isDiscountPromotion() || promotion.isFreeGoodPromotion()) {
                firstPromotionItem?.returnable ?: false
            } else {
                false
            }
        applyVolumetryRules(
            volumetryFormatted,
            tvVolumetry,
            ivReturnable,
            ivReturnableAtStart,
            isReturnable
        )
    }

    private fun applyVolumetryRules(
        volumetryFormatted: String,
        tvVolumetry: TextView,
        ivReturnable: AppCompatImageView,
        ivReturnableAtStart: AppCompatImageView,
        isReturnable: Boolean
    ) {
        tvVolumetry.text = volumetryFormatted
        // One drawable instance is set on both icons; if createDrawable returns null, they keep
        // their previous image.
        createDrawable(tvVolumetry.context, R.drawable.ic_returnable)?.let {
            ivReturnable.setImageDrawable(it)
            ivReturnableAtStart.setImageDrawable(it)
        }
        // Not returnable hides both icons and shows the text only if it is non-empty. Returnable
        // always shows the text view and puts the icon after the text when there is text, or at
        // the start when there is none.
        if (!isReturnable) {
            if (volumetryFormatted.isNotEmpty()) {
                tvVolumetry.show()
            } else {
                tvVolumetry.hide()
            }
            ivReturnable.hide()
            ivReturnableAtStart.hide()
        } else {
            tvVolumetry.show()
            if (volumetryFormatted.isNotEmpty()) {
                ivReturnable.show()
                ivReturnableAtStart.hide()
            } else {
                ivReturnable.hide()
                ivReturnableAtStart.show()
            }
        }
    }
}

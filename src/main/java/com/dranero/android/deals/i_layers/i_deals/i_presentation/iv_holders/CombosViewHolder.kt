/*
 * Binds one promotion (combo) row of a RecyclerView: image, title and description, prices,
 * availability and an editable quantity field. A quantity typed in the field is committed when the
 * keyboard's search or done action fires, or when the field loses focus; comboAdd then parses it,
 * checks it against availableQty, reports it to configuration.dealsListener and stores it in
 * configuration's per-combo quantity map. Each row keeps its own MemoryHelper holding the last
 * committed quantity and whether a validation message is shown. bind must run before any listener
 * fires, because memoryHelper is lateinit and is only assigned there.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.domain.usecase.ComboUseCase
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListener
import com.dranero.android.deals.i_layers.mapper.ComboMapper
import com.dranero.android.deals.iii_components.base.DealsConstants
import com.dranero.android.deals.iii_components.base.MemoryHelper
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.deals.iii_components.extensions.getColorCompat
import com.dranero.android.deals.iii_components.extensions.getOrDefaultCompat
import com.dranero.android.deals.iii_components.extensions.setColorFilterCompat
import com.dranero.android.deals.iii_components.extensions.toPx
import com.dranero.android.deals.iii_components.extensions.updateDrawable
import com.dranero.android.sdk.commons.extensions.closeKeyBoard

/**
 * combosList is indexed by adapter position, and rvDeals is used to inspect the sibling rows that
 * are currently attached.
 */
internal class CombosViewHolder(
    itemView: View,
    private val configuration: DealsConfiguration,
    private val rvDeals: RecyclerView,
    private val combosList: List<Promotion>,
    private val comboUseCase: ComboUseCase
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Replaced on every bind, so a recycled holder starts with fresh state for its new combo.
     */
    private lateinit var memoryHelper: MemoryHelper
    private val comboMapper = ComboMapper()

    /**
     * Checks only child views currently attached to rvDeals, not every combo in the list. For each
     * enabled, non-empty field it compares the typed number with availableQty of the combo at that
     * holder's position; for example, "5" against an availableQty of 3 returns true. A holder
     * without a position (-1) gets null from getOrNull and is skipped.
     */
    private fun anyComboEditTextValueGreaterThanAvailableToday(): Boolean {
        for (i in 0 until rvDeals.childCount) {
            (rvDeals.getChildViewHolder(rvDeals.getChildAt(i)) as? CombosViewHolder)?.let {
                it.itemView.findViewById<EditText>(R.id.etComboAddButton)?.let { etComboAddButton ->
                    if (etComboAddButton.isEnabled && etComboAddButton.text.isNotEmpty()) {
                        val availableQty = combosList.getOrNull(it.adapterPosition)?.availableQty
                        if (availableQty != null && etComboAddButton.text.toString().toInt() > availableQty) {
                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    /**
     * Empty or unparseable text reads as 0, which clears the field, hides the message and reports
     * 0 without any availability check. A value above availableQty shows the message and keeps the
     * user in the field. Any other value is reported only when no attached row is over its limit.
     */
    private fun comboAdd(v: View, promotion: Promotion, view: EditText) {
        val currentQuantity = getQuantityFromEditText(view)
        val combo = comboMapper.toComboDomain(promotion)

        if (currentQuantity == 0) {
            view.setText("")
            displayValidationMessageAndColors(v, DealsListener.ValidationMessageStatus.HIDE, view)
            configuration.dealsListener.onComboAdded(
                combo,
                currentQuantity,
                memoryHelper.previousQuantity,
                adapterPosition,
                "Deals"
            )
            configuration.addToQuantityPerComboHashMap(promotion.generalId, currentQuantity)
            // Runs after the message was set to HIDE, so the new quantity is remembered as the
            // previous one.
            setPreviousQuantity(view)
            return
        }

        if (promotion.availableQty < currentQuantity) {
            displayValidationMessageAndColors(v, DealsListener.ValidationMessageStatus.SHOW, view, promotion.availableQty)
            // Deferred with post so the focus request and selection run after the current focus
            // change or editor action has finished.
            view.post {
                view.requestFocus()
                view.selectAll()
            }
            return
        }

        // If another visible row exceeds its limit, nothing is reported and the message state is
        // left as it is.
        if (!anyComboEditTextValueGreaterThanAvailableToday()) {
            displayValidationMessageAndColors(v, DealsListener.ValidationMessageStatus.HIDE, view)
            configuration.dealsListener.onComboAdded(
                combo,
                currentQuantity,
                memoryHelper.previousQuantity,
                adapterPosition,
                "Deals"
            )
            configuration.addToQuantityPerComboHashMap(promotion.generalId, currentQuantity)
            setPreviousQuantity(view)
        }
    }

    /**
     * Widths are in dp and converted with toPx. The existing layout params object is changed in
     * place.
     */
    private fun configureAddButtonDefaultWidth(v: View, etAddButton: EditText) {
        val width = when (configuration.locale) {
            DealsConstants.LOCALE_EN_US, DealsConstants.LOCALE_EN_ZA -> 60
            DealsConstants.LOCALE_ES_AR, DealsConstants.LOCALE_ES_DO -> 80
            DealsConstants.LOCALE_PT_BR -> 100
            else -> 100
        }

        val params = etAddButton.layoutParams
        params.width = width.toPx()
    }

    /**
     * SHOW passes availableToday to the listener; HIDE ignores it. The status stored in
     * memoryHelper is what isDisplayingValidationMessage and setPreviousQuantity read, and the
     * same color tints both the background and the text.
     */
    private fun displayValidationMessageAndColors(
        v: View,
        validationMessageStatus: DealsListener.ValidationMessageStatus,
        view: EditText,
        availableToday: Int = 0,
    ) {
        v.context.apply {
            val newColor: Int
            if (validationMessageStatus == DealsListener.ValidationMessageStatus.SHOW) {
                configuration.dealsListener.onShowComboValidationMessage(availableToday)
                memoryHelper.validationMessageStatus = DealsListener.ValidationMessageStatus.SHOW
                newColor = getColorCompat(R.color.combos_invalid_addbutton_color)
            } else {
                configuration.dealsListener.onHideComboValidationMessage()
                memoryHelper.validationMessageStatus = DealsListener.ValidationMessageStatus.HIDE
                newColor = getColorCompat(R.color.secondary)
            }

            view.background.setColorFilterCompat(newColor)
            view.setTextColor(newColor)
        }
    }

    private fun getAddButtonEditorActionListener(
        it: View,
        combo: Promotion
    ) = object : TextView.OnEditorActionListener {
        // Returns true to consume search and done actions; any other action returns false and is
        // left to default handling.
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return when (actionId) {
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                    v.closeKeyBoard()
                    // it is the same EditText that was passed in from updateComboAddButton.
                    comboAdd(it, combo, v as EditText)

                    true
                }
                else -> false
            }
        }
    }

    /**
     * Gaining focus takes a snapshot of the current quantity as the previous one. Losing focus
     * with blank text only hides a message that is showing, without reporting anything; non-blank
     * text is committed through comboAdd.
     */
    private fun getAddButtonFocusChangeListener(
        combo: Promotion
    ) = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            val view = v as EditText
            setPreviousQuantity(view)
        } else {
            val view = v as EditText
            view.closeKeyBoard()

            val newText = view.text
            if (newText.isNullOrBlank()) {
                if (isDisplayingValidationMessage()) {
                    displayValidationMessageAndColors(
                        view,
                        DealsListener.ValidationMessageStatus.HIDE,
                        view,
                        combo.availableQty
                    )
                }
            } else {
                comboAdd(view, combo, view)
            }
        }
    }

    /**
     * "12" gives 12, while "" or "abc" give 0.
     */
    private fun getQuantityFromEditText(view: EditText): Int {
        val text = view.text.takeIf { it.isNotEmpty() }
        return text?.let { runCatching { text.toString().toInt() }.getOrDefault(0) } ?: 0
    }

    /**
     * A null status counts as not showing.
     */
    private fun isDisplayingValidationMessage(): Boolean {
        return memoryHelper.validationMessageStatus?.let {
            it == DealsListener.ValidationMessageStatus.SHOW
        } ?: false
    }

    // Only remembers the quantity while no validation message is shown
    private fun setPreviousQuantity(view: EditText) =
        memoryHelper.validationMessageStatus
            ?.takeIf { it == DealsListener.ValidationMessageStatus.HIDE }
            ?.let {
                // A null status also skips storing.
                memoryHelper.previousQuantity = getQuantityFromEditText(view)
            }

    /**
     * Restores the field from configuration.quantityPerCombo, where 0 leaves it empty so the hint
     * shows. It also resets memoryHelper so the previous quantity matches the restored value. The
     * returned color is passed on to updateAvailableToday by bind.
     */
    private fun updateComboAddButton(
        v: View,
        combo: Promotion
    ): Int {
        val normalColor = v.context.getColorCompat(R.color.secondary)

        val quantityPerCombo =
            configuration.quantityPerCombo.getOrDefaultCompat(combo.generalId, 0)

        v.apply {
            val etAddButton: EditText = findViewById(R.id.etComboAddButton)
            val message = if (quantityPerCombo > 0) {
                quantityPerCombo.toString()
            } else {
                ""
            }

            configureAddButtonDefaultWidth(etAddButton, etAddButton)
            etAddButton.setHint(R.string.deals_add_button)
            etAddButton.setText(message)
            memoryHelper.apply {
                previousQuantity = quantityPerCombo
                validationMessageStatus = DealsListener.ValidationMessageStatus.HIDE
            }
            // Puts the cursor after any restored digits.
            etAddButton.setSelection(etAddButton.text.length)
            etAddButton.onFocusChangeListener = getAddButtonFocusChangeListener(combo)
            etAddButton.setOnEditorActionListener(
                getAddButtonEditorActionListener(
                    etAddButton,
                    combo
                )
            )
            // An unavailable combo gets a disabled field; its text color is left unchanged in that
            // branch.
            if (comboUseCase.isAvailableToday(combo)) {
                etAddButton.background.setColorFilterCompat(normalColor)
                etAddButton.isEnabled = true
                etAddButton.setHintTextColor(normalColor)
                etAddButton.setTextColor(normalColor)
            } else {
                val offColor = etAddButton.context.getColorCompat(R.color.view_inactive_color)

                etAddButton.background.setColorFilterCompat(offColor)
                etAddButton.isEnabled = false
                etAddButton.setHintTextColor(offColor)
            }
        }

        return normalColor
    }

    /**
     * The title gets 2 lines when the description has text and 3 otherwise. It reads whatever text
     * the description view holds at call time, so in bind it sees the result of the preceding
     * CommonMethods.updateComboTitleDescription call.
     */
    private fun updateComboTitleDescriptionSizeLegacy(v: View, combo: Promotion) {
        v.apply {
            val tvComboDescription: TextView = findViewById(R.id.tvComboDescription)

            if (tvComboDescription.text.isNotEmpty()) {
                val tvComboTitle: TextView = findViewById(R.id.tvComboTitle)
                tvComboTitle.maxLines = 2
            } else {
                val tvComboTitle: TextView = findViewById(R.id.tvComboTitle)
                tvComboTitle.maxLines = 3
            }
        }
    }

    private fun updateImage(v: View, url: String?) {
        v.apply {
            val computeComboImage: AppCompatImageView = findViewById(R.id.ivComboImage)
            // The url may be null and is passed on as is.
            computeComboImage.updateDrawable(url)
        }
    }

    /**
     * Order matters: memoryHelper must exist before updateComboAddButton writes to it.
     */
    fun bind(combo: Promotion): View {
        itemView.apply {
            val etComboAddButton = itemView.findViewById<EditText>(R.id.etComboAddButton)
            memoryHelper = MemoryHelper(etComboAddButton)

            updateImage(this, combo.image)
            CommonMethods.updateComboTitleDescription(this, combo)
            updateComboTitleDescriptionSizeLegacy(this, combo)
            CommonMethods.updateComboPrices(this, configuration.locale, combo)
            // The returned color is reused so the availability display matches the enabled field
            // color.
            val normalColor = updateComboAddButton(this, combo)
            CommonMethods.updateAvailableToday(this, normalColor, combo.availableQty, configuration.comboLimitThreshold)
        }

        return itemView
    }
}

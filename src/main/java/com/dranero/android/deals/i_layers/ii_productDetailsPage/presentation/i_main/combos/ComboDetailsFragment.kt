/*
 * Shows one combo deal, lets the user pick a quantity with plus and minus buttons or by typing,
 * and reports the chosen quantity to a deals listener. The combo comes either as a domain object
 * in the arguments or by id. In both cases it reaches the screen through the view model's
 * comboLiveData, and each emission rebuilds the screen through configureUI, updateAdapters and
 * updateScrollView. configuration.quantityPerCombo holds the committed quantity for each combo
 * generalId, and the action button is enabled when the field's quantity differs from that stored
 * value. MemoryHelper keeps the last committed quantity and whether the over-limit message is
 * showing; the focus, watcher and action handlers all read it.
 */
package com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.combos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListener
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.ii_adapters.ComboDetailsAdapter
import com.dranero.android.deals.i_layers.mapper.ComboMapper
import com.dranero.android.deals.iii_components.base.BaseFragment
import com.dranero.android.deals.iii_components.base.MemoryHelper
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.deals.iii_components.configuration.dto.DealsShowComboDetailsParameter
import com.dranero.android.deals.iii_components.extensions.addDecoration
import com.dranero.android.deals.iii_components.extensions.updateDrawable
import com.dranero.android.deals.iii_components.extensions.doubleToCurrencyString
import com.dranero.android.deals.iii_components.extensions.isNotZero
import com.dranero.android.deals.iii_components.extensions.length
import com.dranero.android.deals.iii_components.extensions.sum
import com.dranero.android.deals.iii_components.extensions.toDp
import com.dranero.android.deals.iii_components.extensions.toDate
import com.dranero.android.deals.iii_components.extensions.setTextColorCompat
import com.dranero.android.deals.iii_components.extensions.strikeThroughText
import com.dranero.android.sdk.commons.extensions.closeKeyBoard
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The plus and minus buttons step the quantity within 0..9999. The upper bound 9999 is written out
 * in the plus and minus listeners, configureQuantityComponent and the text watcher, so changing it
 * means changing each of them.
 */
class ComboDetailsFragment : BaseFragment(R.layout.pdp_fragment_combo_details) {

    /**
     * True while the shared watcher is attached to the quantity field. Plus and minus clear it
     * when they detach the watcher, and the touch listener uses it to attach the watcher again
     * exactly once.
     */
    private var editTextQuantityTextChangedListenerAdded: Boolean = false
    /**
     * The single watcher instance. It is kept so that the same object can be removed before
     * programmatic setText calls and added back later. It is null until configureQuantityComponent
     * runs.
     */
    private var editTextQuantityAddTextChangedListener: TextWatcher? = null
    /**
     * The combo on screen. Each comboLiveData emission replaces it, so every reader sees the
     * latest one.
     */
    private var combo: Promotion? = null
    private var configuration: DealsConfiguration? = null
    private var dealsShowComboDetailsParameter: DealsShowComboDetailsParameter? = null
    private var comboId: String? = null
    /**
     * The quantity the screen opened with: the suggested quantity when positive, otherwise the
     * stored quantity for this combo, otherwise 0. It is set in configureUI and compared on
     * destroy with the last committed quantity.
     */
    private var quantityChosen = 0
    /**
     * A positive value overrides the stored quantity; 0 means there is no suggestion.
     */
    private var comboSuggestedQuantity: Int = 0
    private var baseValueAfterUpdate: Int = 0
    private val comboDetailsViewModel: ComboDetailsViewModel by viewModel()
    private val comboMapper: ComboMapper = ComboMapper()

    /**
     * Holds the last committed quantity and the validation message status. configureUI creates a
     * new one on every emission, so both reset each time.
     */
    private var memoryHelper: MemoryHelper? = null

    override fun bindActions() {
        // Not used
    }

    override fun bindObservers() {
        // Not used
    }

    /**
     * Arguments are expected from a newInstance overload, which always stores
     * COMBO_SUGGESTED_QUANTITY as an Int, as the plain cast below needs. Loading starts here,
     * before the view exists; the result reaches the screen once onViewCreated subscribes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The factory stores the combo under this key; it is mapped to the screen's model, and
            // only without one is the combo fetched by id.
            combo = (it["COMBO_DOMAIN"] as? ComboDomain)?.let(comboMapper::fromCombo)
            comboId = it["COMBO_ID"] as? String
            configuration = it["DEALS_CONFIGURATION"] as? DealsConfiguration
            dealsShowComboDetailsParameter = it["DEALS_SHOW_COMBO_DETAILS_PARAMETER"] as? DealsShowComboDetailsParameter
            comboSuggestedQuantity = (it["COMBO_SUGGESTED_QUANTITY"]) as Int
        }
        // A local combo skips the fetch. When neither key was given, comboId is null and is passed
        // on unchanged.
        combo?.let {
            comboDetailsViewModel.setLocalCombo(it)
        } ?: comboDetailsViewModel.loadComboDetails(comboId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it goes away with the view, and LiveData
        // delivers the latest combo again to a new view. Order matters here: configureUI fills the
        // quantity field that updateAdapters then reads as the multiplier.
        comboDetailsViewModel.comboLiveData.observe(
            viewLifecycleOwner,
            Observer { promotion ->
                combo = promotion
                configureUI()
                updateAdapters()
                updateScrollView()
            }
        )
    }

    private fun configureUI() {
        val etComboDetailsQuantity: EditText = requireView().findViewById(R.id.etComboDetailsQuantity)

        memoryHelper = MemoryHelper(etComboDetailsQuantity)

        // getValue throws when the combo has no entry, and runCatching turns that into 0. A null
        // configuration or map yields null, which the elvis turns into 0. Example: with map {A=3},
        // generalId A gives 3 and generalId B gives 0.
        quantityChosen = runCatching {
            configuration?.quantityPerCombo?.getValue(combo?.generalId.orEmpty())
        }.getOrDefault(0) ?: 0

        // A suggestion of 5 wins over a stored 3. The action button then starts enabled, because 5
        // differs from the stored 3, and its label reads update.
        if (comboSuggestedQuantity > 0)
            quantityChosen = comboSuggestedQuantity

        setupRecyclerViewersDecoration()
        updateComboImage()
        updateComboTitleDescription()
        updateComboPrices()
        updateComboDaysLeft()
        updateComboPurchasedPerDay()
        updateComboPurchasedPerMonth()
        updateComboItems()
        updateComboFreeGoods()
        // The subtotal uses quantityChosen even when nothing is available, because it runs before
        // the availability check.
        updateSubTotal(quantityChosen)

        // Controls are wired only when some quantity is available. Otherwise the buttons and field
        // are disabled and the field text is not set by this method.
        val qty = combo?.availableQty ?: 0
        if (qty > 0) {
            val btComboDetailsMinus: Button = requireView().findViewById(R.id.btComboDetailsMinus)
            btComboDetailsMinus.setOnClickListener(getMinusButtonClickListener())
            val btComboDetailsPlus: Button = requireView().findViewById(R.id.btComboDetailsPlus)
            btComboDetailsPlus.setOnClickListener(getPlusButtonClickListener())
            configureQuantityComponent()
            configureActionButton()

            // Requests focus for the root layout, away from the quantity field.
            val cl: ConstraintLayout = requireView().findViewById(R.id.clRoot)
            cl.requestFocus()
        } else {
            val btComboDetailsMinus: Button = requireView().findViewById(R.id.btComboDetailsMinus)
            btComboDetailsMinus.isEnabled = false
            val btComboDetailsPlus: Button = requireView().findViewById(R.id.btComboDetailsPlus)
            btComboDetailsPlus.isEnabled = false
            val etComboDetailsQuantity: EditText = requireView().findViewById(R.id.etComboDetailsQuantity)
            etComboDetailsQuantity.isEnabled = false
            val btComboDetailsAction: Button = requireView().findViewById(R.id.btComboDetailsAction)
            btComboDetailsAction.isEnabled = false
            btComboDetailsAction.text = getString(R.string.deals_add_button)
        }
    }

    /**
     * An empty field counts as 0, and at 9999 the click does nothing. The watcher is detached
     * before setText so the programmatic change skips it; this listener makes the same updates
     * itself. The next tap on the field attaches the watcher again. Example: 9998 becomes 9999 and
     * disables plus; 0 becomes 1 and enables minus. The validation message is not rechecked here,
     * since a larger quantity cannot fall back within availableQty.
     */
    private fun getPlusButtonClickListener() = View.OnClickListener { _ ->
        val etComboDetailsQuantity: EditText =
            requireView().findViewById(R.id.etComboDetailsQuantity)
        val quantity = etComboDetailsQuantity.text.toString().let { editTextValue ->
            if (editTextValue.isNotEmpty()) Integer.parseInt(editTextValue) else 0
        }
        if (quantity < 9999) {
            etComboDetailsQuantity.removeTextChangedListener(editTextQuantityAddTextChangedListener)
            editTextQuantityTextChangedListenerAdded = false

            val newQuantity = quantity + 1

            if (newQuantity == 9999) {
                val btComboDetailsPlus: Button = requireView().findViewById(R.id.btComboDetailsPlus)
                btComboDetailsPlus.isEnabled = false
            } else {
                if (quantity == 0) {
                    val btComboDetailsMinus: Button =
                        requireView().findViewById(R.id.btComboDetailsMinus)
                    btComboDetailsMinus.isEnabled = true
                }
            }

            val etComboDetailsQuantity: EditText =
                requireView().findViewById(R.id.etComboDetailsQuantity)
            etComboDetailsQuantity.setText(newQuantity.toString())

            // Clearing focus is posted, so it runs after the current click has been handled.
            view?.let { closeKeyBoard(it) }
            etComboDetailsQuantity.post {
                requireView().findViewById<EditText>(R.id.etComboDetailsQuantity).clearFocus()
            }

            // Both calls take newQuantity directly, because the detached watcher will not run
            // them.
            setComboDetailsActionButtonEnabled(newQuantity)
            updateInformationAccordingToMultiplier(newQuantity)
        }
    }

    /**
     * Parses the field with no empty check. This relies on configureQuantityComponent filling the
     * field and the watcher turning an empty field into 0. At 0 the click does nothing. Coming
     * down from 9999 enables plus again, and reaching 0 disables minus.
     */
    private fun getMinusButtonClickListener() = View.OnClickListener { _ ->
        val etComboDetailsQuantity: EditText =
            requireView().findViewById(R.id.etComboDetailsQuantity)
        val quantity = Integer.parseInt(etComboDetailsQuantity.text.toString())
        if (quantity > 0) {
            etComboDetailsQuantity.removeTextChangedListener(editTextQuantityAddTextChangedListener)
            editTextQuantityTextChangedListenerAdded = false

            val newQuantity = quantity - 1

            if (newQuantity == 0) {
                val btComboDetailsMinus: Button =
                    requireView().findViewById(R.id.btComboDetailsMinus)
                btComboDetailsMinus.isEnabled = false
            } else if (quantity == 9999) {
                val btComboDetailsPlus: Button = requireView().findViewById(R.id.btComboDetailsPlus)
                btComboDetailsPlus.isEnabled = true
            }

            val etComboDetailsQuantity: EditText =
                requireView().findViewById(R.id.etComboDetailsQuantity)
            etComboDetailsQuantity.setText(newQuantity.toString())

            view?.let { closeKeyBoard(it) }
            etComboDetailsQuantity.post {
                requireView().findViewById<EditText>(R.id.etComboDetailsQuantity).clearFocus()
            }

            // A lower quantity may fit availableQty again. Example: with availableQty 3 and the
            // message shown for 4, minus gives 3 and hides the message.
            disableQuantityValidationMessage(newQuantity)
            setComboDetailsActionButtonEnabled(newQuantity)
            updateInformationAccordingToMultiplier(newQuantity)
        }
    }

    /**
     * Sets the field text before attaching the watcher, so the opening value runs none of the
     * watcher's updates; configureActionButton sets the button state afterwards. Buttons are
     * disabled here only at 0 and 9999; any other value leaves them as they were. previousQuantity
     * starts as quantityChosen, so the opening quantity counts as committed until the action
     * button stores another.
     */
    private fun configureQuantityComponent(): EditText {
        val etComboDetailsQuantity: EditText = requireView().findViewById(R.id.etComboDetailsQuantity)
        if (quantityChosen == 0) {
            val btComboDetailsMinus: Button = requireView().findViewById(R.id.btComboDetailsMinus)
            btComboDetailsMinus.isEnabled = false
        } else if (quantityChosen == 9999) {
            val btComboDetailsPlus: Button = requireView().findViewById(R.id.btComboDetailsPlus)
            btComboDetailsPlus.isEnabled = false
        }
        etComboDetailsQuantity.setText(quantityChosen.toString())
        editTextQuantityAddTextChangedListener = getEditTextQuantityAddTextChangedListener()
        etComboDetailsQuantity.addTextChangedListener(editTextQuantityAddTextChangedListener)
        editTextQuantityTextChangedListenerAdded = true
        etComboDetailsQuantity.setOnTouchListener(getEditTextQuantityTouchListener())
        memoryHelper?.previousQuantity = quantityChosen
        memoryHelper?.validationMessageStatus = DealsListener.ValidationMessageStatus.HIDE
        etComboDetailsQuantity.onFocusChangeListener = getEditTextQuantityAddFocusChangeListener()
        return etComboDetailsQuantity
    }

    /**
     * afterTextChanged normalises the text. onTextChanged uses the parsed value to drive the
     * buttons, the validation message, the action button, the item amounts and the subtotal.
     */
    private fun getEditTextQuantityAddTextChangedListener(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val customEditText: EditText = requireView().findViewById(R.id.etComboDetailsQuantity)
                val originalText = customEditText.text ?: ""
                val originalLength = originalText.length

                // Drop a leading zero, and show 0 instead of an empty field
                if (originalLength > 1 && originalText.startsWith("0")) {
                    // This setText fires the watcher again while it is attached, so each pass
                    // removes one zero: "007" becomes "07", then "7". An empty field becomes "0",
                    // which then runs onTextChanged with 0.
                    customEditText.setText(originalText.removeRange(0, 1))
                } else if (originalText.isEmpty()) {
                    customEditText.setText("0")
                }

                // Moves the cursor to the end, since setText would otherwise leave it at the
                // start.
                customEditText.setSelection((customEditText.text ?: "").length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No op
            }

            /**
             * char is the whole current text, not just the change, so the full value is parsed;
             * empty text counts as 0. Example: typing 1 after "12" gives 121 and enables both
             * buttons.
             */
            override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                var quantity = 0
                if (!char.isNullOrEmpty()) {
                    quantity = Integer.parseInt(char.toString())
                }
                when (quantity) {
                    0 -> {
                        val btComboDetailsMinus: Button = requireView().findViewById(R.id.btComboDetailsMinus)
                        btComboDetailsMinus.isEnabled = false
                        val btComboDetailsPlus: Button = requireView().findViewById(R.id.btComboDetailsPlus)
                        btComboDetailsPlus.isEnabled = true
                    }
                    9999 -> {
                        val btComboDetailsMinus: Button = requireView().findViewById(R.id.btComboDetailsMinus)
                        btComboDetailsMinus.isEnabled = true
                        val btComboDetailsPlus: Button = requireView().findViewById(R.id.btComboDetailsPlus)
                        btComboDetailsPlus.isEnabled = false
                    }
                    else -> {
                        val btComboDetailsMinus: Button = requireView().findViewById(R.id.btComboDetailsMinus)
                        btComboDetailsMinus.isEnabled = true
                        val btComboDetailsPlus: Button = requireView().findViewById(R.id.btComboDetailsPlus)
                        btComboDetailsPlus.isEnabled = true
                    }
                }

                // Each change refreshes the validation message, the action button and the
                // multiplied amounts from the typed quantity.
                disableQuantityValidationMessage(quantity)
                setComboDetailsActionButtonEnabled(quantity)
                updateInformationAccordingToMultiplier(quantity)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun getEditTextQuantityTouchListener(): View.OnTouchListener {
        // Returns false so the EditText still handles the touch itself, with cursor placement,
        // focus and keyboard.
        return View.OnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    // The flag is set once the watcher is attached, so later taps do not add it
                    // again.
                    if (!editTextQuantityTextChangedListenerAdded) {
                        val etComboDetailsQuantity: EditText = requireView().findViewById(R.id.etComboDetailsQuantity)
                        etComboDetailsQuantity.addTextChangedListener(editTextQuantityAddTextChangedListener)
                        editTextQuantityTextChangedListenerAdded = true
                    }
                }
            }
            false
        }
    }

    /**
     * While the over-limit message shows, a loss of focus is undone on the next pass. The field
     * therefore keeps focus until the quantity fits availableQty and the message hides. With the
     * message hidden, focus moves freely.
     */
    private fun getEditTextQuantityAddFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            memoryHelper?.validationMessageStatus?.let {
                if (!hasFocus && it == DealsListener.ValidationMessageStatus.SHOW) {
                    val etComboDetailsQuantity: EditText = requireView().findViewById(R.id.etComboDetailsQuantity)
                    etComboDetailsQuantity.post {
                        if (!hasFocus) {
                            requireView().findViewById<EditText>(R.id.etComboDetailsQuantity).requestFocus()
                        }
                    }
                }
            }
        }
    }

    /**
     * The button is enabled only when the shown quantity differs from the one stored for this
     * combo.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun configureActionButton(): Button {
        val button = requireView().findViewById<Button>(R.id.btComboDetailsAction)
        button.text = if (quantityChosen == 0)
            getString(R.string.deals_add_button) else getString(R.string.deals_update_button)
        button.isEnabled = false
        setComboDetailsActionButtonEnabled(quantityChosen)
        // The touch listener consumes the events and acts on ACTION_UP, so no click listener is
        // set; see onActionButtonTouch.
        button.setOnTouchListener { _, event ->
            onActionButtonTouch(event)
        }
        // The key_comboDetailsIsUpdating tag is true after a positive commit and false otherwise.
        // It starts false here even when the label reads update.
        button.setTag(R.id.key_comboDetailsIsUpdating, false)
        return button
    }

    /**
     * Returns true for every event, including null, so the button consumes the whole gesture, and
     * the commit runs on ACTION_UP even if the finger moved off the button. A disabled button
     * never reaches this, because Android does not call an OnTouchListener on a disabled view. A
     * quantity above availableQty shows the message and keeps focus on the field. Otherwise the
     * new quantity and the previous committed one go to the deals listener.
     */
    private fun onActionButtonTouch(event: MotionEvent?): Boolean {
        return event?.let {
            when (it.action) {
                MotionEvent.ACTION_UP -> {
                    if (combo != null) {
                        val newQuantity = getEditTextQuantity()
                        val oldQuantity = memoryHelper?.previousQuantity ?: 0
                        // Example: with availableQty 4, a field of 6 shows the message naming 4,
                        // while a field of 4 goes through.
                        if ((combo?.availableQty ?: 0) < newQuantity) {
                            displayValidationMessageAndColors(
                                DealsListener.ValidationMessageStatus.SHOW,
                                requireView().findViewById(R.id.etComboDetailsQuantity)
                            )
                            requireView().findViewById<EditText>(R.id.etComboDetailsQuantity).post {
                                requireView().findViewById<EditText>(R.id.etComboDetailsQuantity)
                                    .requestFocus()
                            }
                            updateScrollView()
                        } else {
                            val comboDomain = comboMapper.toComboDomain(combo!!)
                            // The listener from configuration is preferred. The one in
                            // dealsShowComboDetailsParameter is called only when the left chain
                            // yields null, as it does with a null configuration or a null
                            // listener. Both paths pass the same 0 and "Combo Details" arguments.
                            configuration?.dealsListener?.onComboAdded(
                                comboDomain,
                                newQuantity,
                                oldQuantity,
                                0,
                                "Combo Details"
                            ) ?: dealsShowComboDetailsParameter?.dealsListener?.onComboAdded(
                                comboDomain,
                                newQuantity,
                                oldQuantity,
                                0,
                                "Combo Details"
                            )

                            // The map is updated first, so later
                            // setComboDetailsActionButtonEnabled calls compare against
                            // newQuantity. previousQuantity becomes newQuantity only while the
                            // validation message is hidden.
                            updateQuantityPerCombo(newQuantity)
                            setPreviousQuantity(newQuantity)

                            // The label and tag follow the committed amount: a positive one reads
                            // update, while 0 reads add and removes the map entry.
                            if (newQuantity > 0) {
                                requireView().findViewById<Button>(R.id.btComboDetailsAction).text =
                                    getString(R.string.deals_update_button)
                                requireView().findViewById<Button>(R.id.btComboDetailsAction)
                                    .setTag(R.id.key_comboDetailsIsUpdating, true)
                            } else {
                                requireView().findViewById<Button>(R.id.btComboDetailsAction).text =
                                    getString(R.string.deals_add_button)
                                requireView().findViewById<Button>(R.id.btComboDetailsAction)
                                    .setTag(R.id.key_comboDetailsIsUpdating, false)
                            }

                            baseValueAfterUpdate = newQuantity

                            // Disabled because the shown quantity now equals the stored one.
                            requireView().findViewById<Button>(R.id.btComboDetailsAction).isEnabled =
                                false
                            view?.let { view ->
                                closeKeyBoard(view)
                            }
                            requireView().findViewById<EditText>(R.id.etComboDetailsQuantity)
                                .post {
                                    requireView().findViewById<EditText>(R.id.etComboDetailsQuantity)
                                        .clearFocus()
                                }
                        }
                    }; true
                }
                else -> true
            }
        } ?: true
    }

    /**
     * Reads the field as an Int, giving 0 when it is empty. The action handler and updateAdapters
     * both use it.
     */
    private fun getEditTextQuantity(): Int {
        val etComboDetailsQuantity = requireView().findViewById<EditText>(R.id.etComboDetailsQuantity)
        var quantity = 0
        if (!etComboDetailsQuantity.text.isNullOrEmpty()) {
            val etComboDetailsQuantityInside = requireView().findViewById<EditText>(R.id.etComboDetailsQuantity)
            quantity = Integer.parseInt(etComboDetailsQuantityInside.text.toString())
        }
        return quantity
    }

    /**
     * Only hides the message, never shows it. The message goes away when it is showing and
     * newQuantity fits availableQty, for example 3 of 3. A missing memoryHelper or a null status
     * leaves everything as it is.
     */
    private fun disableQuantityValidationMessage(newQuantity: Int) {
        val memoryHelper = memoryHelper ?: return
        memoryHelper.validationMessageStatus ?: return
        if (memoryHelper.validationMessageStatus == DealsListener.ValidationMessageStatus.SHOW
            && newQuantity <= (combo?.availableQty ?: 0)
        ) {
            displayValidationMessageAndColors(
                DealsListener.ValidationMessageStatus.HIDE,
                requireView().findViewById(R.id.etComboDetailsQuantity)
            )
        }
    }

    /**
     * Adds the combo cell divider to the items list and the free goods list.
     */
    private fun setupRecyclerViewersDecoration() {
        val rvComboDetailsItems = requireView().findViewById<RecyclerView>(R.id.rvComboDetailsItems)
        rvComboDetailsItems.addDecoration(R.drawable.deals_combos_cell_divider)
        val rvComboDetailsFreeGoods = requireView().findViewById<RecyclerView>(R.id.rvComboDetailsFreeGoods)
        rvComboDetailsFreeGoods.addDecoration(R.drawable.deals_combos_cell_divider)
    }

    /**
     * SHOW fills the message with availableQty and adds the plural suffix for more than one, so 1
     * gets none and 2 gets it. It then colours the field as invalid and records SHOW. Any other
     * status hides the message, restores the secondary colour and records HIDE. The focus listener
     * and setPreviousQuantity read the recorded status.
     */
    @SuppressLint("StringFormatInvalid")
    private fun displayValidationMessageAndColors(
        comboDetailsValidationMessageStatus: DealsListener.ValidationMessageStatus,
        quantityEditText: EditText
    ): TextView {
        val tvComboDetailsValidation = requireView().findViewById<TextView>(R.id.tvComboValidationMessage)
        if (comboDetailsValidationMessageStatus == DealsListener.ValidationMessageStatus.SHOW) {
            tvComboDetailsValidation.text = getString(
                R.string.pdp_combos_validation_message,
                combo?.availableQty,
                if ((combo?.availableQty ?: 0) > 1) getString(R.string.pdp_char_s_for_plural_words) else ""
            )

            tvComboDetailsValidation.show()
            quantityEditText.setTextColorCompat(R.color.combos_invalid_addbutton_color)
            memoryHelper?.validationMessageStatus = DealsListener.ValidationMessageStatus.SHOW
        } else {
            tvComboDetailsValidation.hide()
            quantityEditText.setTextColorCompat(R.color.secondary)
            memoryHelper?.validationMessageStatus = DealsListener.ValidationMessageStatus.HIDE
        }
        return tvComboDetailsValidation
    }

    /**
     * Leaves the button untouched and returns null when configuration or its map is null.
     * Otherwise the button is enabled exactly when the stored quantity (0 if absent) differs from
     * newQuantity, and a null combo disables it. Example: stored 2 with new 2 disables; new 3
     * enables; no entry with new 0 disables.
     */
    private fun setComboDetailsActionButtonEnabled(newQuantity: Int): HashMap<String, Int>? {
        val button = requireView().findViewById<Button>(R.id.btComboDetailsAction)

        return configuration?.quantityPerCombo?.apply {
            button.isEnabled = combo?.let { (get(it.generalId) ?: 0) != newQuantity } ?: false
        }
    }

    /**
     * Moves the committed quantity only while the validation message is hidden. With SHOW or a
     * null status it stays as it is.
     */
    private fun setPreviousQuantity(newQuantity: Int) =
        memoryHelper?.validationMessageStatus?.let {
            if (it == DealsListener.ValidationMessageStatus.HIDE) {
                memoryHelper?.previousQuantity = newQuantity
            }
        }

    /**
     * A null image becomes an empty string for updateDrawable.
     */
    private fun updateComboImage() {
        val ivComboDetailsImage = requireView().findViewById<AppCompatImageView>(R.id.ivComboDetailsImage)
        ivComboDetailsImage.updateDrawable(combo?.image.orEmpty())
    }

    /**
     * When only one text exists, it goes into the title slot with up to 3 lines and the
     * description view hides. Only when both are present does the title get 2 lines and the
     * description 3. If both are blank, the title keeps its previous text.
     */
    private fun updateComboTitleDescription() {
        combo?.let {
            val title = it.title
            val description = it.description

            if (title.isNullOrBlank()) {
                if (!description.isNullOrBlank()) {
                    requireView().findViewById<TextView>(R.id.tvComboDetailsTitle).text = it.description
                    requireView().findViewById<TextView>(R.id.tvComboDetailsTitle).maxLines = 3
                }
                requireView().findViewById<TextView>(R.id.tvComboDetailsDescription).hide()
                return
            }

            if (it.description.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.tvComboDetailsTitle).text = it.title
                requireView().findViewById<TextView>(R.id.tvComboDetailsTitle).maxLines = 3
                requireView().findViewById<TextView>(R.id.tvComboDetailsDescription).hide()
                return
            }

            requireView().findViewById<TextView>(R.id.tvComboDetailsTitle).text = it.title
            requireView().findViewById<TextView>(R.id.tvComboDetailsTitle).maxLines = 2
            requireView().findViewById<TextView>(R.id.tvComboDetailsDescription).text = it.description
            requireView().findViewById<TextView>(R.id.tvComboDetailsDescription).maxLines = 3
            requireView().findViewById<TextView>(R.id.tvComboDetailsDescription).show()
        }
    }

    /**
     * Only the first pack price is used, and with no pack entry both price views keep their
     * previous text. The full price is struck through only when it is non-zero and above the
     * discounted price, for example 20.0 over 15.0. Otherwise it hides and buildConstraintSet
     * re-anchors the discounted price. Amounts use the configuration locale, or the device
     * default.
     */
    private fun updateComboPrices() {
        combo?.let {
            val comboDiscountedPrice = it.prices?.pack?.firstOrNull()
            comboDiscountedPrice?.run {
                requireView().findViewById<TextView>(R.id.tvComboDetailsDiscountedPrice).text =
                    price.doubleToCurrencyString(configuration?.locale ?: Locale.getDefault()
                    )
                if (originalPrice.isNotZero() && originalPrice > price) {
                    requireView().findViewById<TextView>(R.id.tvComboDetailsFullPrice).strikeThroughText(
                        originalPrice.doubleToCurrencyString(configuration?.locale ?: Locale.getDefault()
                        )
                    )
                    requireView().findViewById<TextView>(R.id.tvComboDetailsFullPrice).show()
                } else {
                    requireView().findViewById<TextView>(R.id.tvComboDetailsFullPrice).hide()
                    val constraintSet = buildConstraintSet()
                    // The set is applied to clItems looked up in the activity, not in this
                    // fragment's view.
                    constraintSet.applyTo(requireActivity().findViewById(R.id.clItems))
                }
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun updateComboDaysLeft() {
        combo?.let { comboDomain ->
            val finishDate: Date? = comboDomain.endDate?.toDate()
            // With no end date, or one that toDate maps to null, only the dot hides; the days text
            // stays as the layout had it.
            if (finishDate == null) {
                requireView().findViewById<TextView>(R.id.tvComboDetailsDot).hide()
                return
            }

            // The day count is the distance to the end date in whole days, plus one. For example,
            // an end date 36 hours away gives 1 + 1 = 2; a date already past leaves only today.
            val startDate = Date()
            val difference = maxOf(0, finishDate.time - startDate.time)
            val differenceDates = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS).toInt() + 1
            // The bold, enlarged span runs from 0 to differenceDates.length(). It marks the count
            // only if pdp_combos_days_left starts with the count.
            val endIndex = differenceDates.length()
            requireView().findViewById<TextView>(R.id.tvComboDetailsDaysLeft).setText(
                getString(
                    R.string.pdp_combos_days_left,
                    differenceDates
                ),
                TextView.BufferType.SPANNABLE
            )
            setSpans(
                requireView().findViewById<TextView>(R.id.tvComboDetailsDaysLeft).text as Spannable,
                0,
                endIndex
            )
        }
    }

    /**
     * Applies bold and 1.1 times the size over the same range. SPAN_INCLUSIVE_EXCLUSIVE lets text
     * inserted at the start join the span, but not text inserted at the end.
     */
    private fun setSpans(spannable: Spannable, start: Int, end: Int) {
        setBoldSpan(spannable, start, end)
        setRelativeSizeSpan(spannable, start, end)
    }

    private fun setBoldSpan(spannable: Spannable, start: Int, end: Int) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun setRelativeSizeSpan(spannable: Spannable, start: Int, end: Int) {
        spannable.setSpan(
            RelativeSizeSpan(1f + 0.1f),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    @SuppressLint("StringFormatInvalid")
    private fun updateComboPurchasedPerDay() {
        combo?.let { comboDomain ->
            val availableQty = comboDomain.availableQtyForDisplay
            // The text shows unless availableQtyForDisplay.month is exactly 0. A null
            // availableQtyForDisplay compares as null and also passes, with missing values read as
            // 0. A month value of 0 hides both the per-day text and the dot.
            if (availableQty?.month != 0) {
                val limitDailyLength = comboDomain.limit?.daily?.length() ?: 0
                // Purchased today is the daily limit minus what remains today. A missing limit
                // counts as 0, which can make the result negative.
                val purchasedDaily = (comboDomain.limit?.daily ?: 0) - (availableQty?.today ?: 0)
                val purchasedMonthlyLength = purchasedDaily.length()

                // Purchased today over the daily limit: 2 bought of a daily limit of 5 gives "2/5".
                // The spans then cover 0..1 and 2..3, where the +1 skips the slash.
                val purchasedMonthly = purchasedDaily
                    .toString() + getString(R.string.deals_char_slash) + comboDomain.limit?.daily
                    .toString()

                requireView().findViewById<TextView>(R.id.tvComboDetailsPurchasedPerDay).setText(
                    getString(
                        R.string.pdp_combos_purchased_per_day,
                        purchasedMonthly
                    ),
                    TextView.BufferType.SPANNABLE
                )
                (requireView().findViewById<TextView>(R.id.tvComboDetailsPurchasedPerDay).text as Spannable).apply {
                    // Both spans assume the formatted string starts with the fraction; otherwise
                    // they fall on other characters.
                    setSpans(
                        this,
                        0,
                        purchasedMonthlyLength
                    )
                    setSpans(
                        this,
                        purchasedMonthlyLength.sum(1),
                        purchasedMonthlyLength.sum(1, limitDailyLength)
                    )
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvComboDetailsDot).hide()
                requireView().findViewById<TextView>(R.id.tvComboDetailsPurchasedPerDay).hide()
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun updateComboPurchasedPerMonth() {
        // Purchased this month is the monthly limit minus what is left for the month, with missing
        // values read as 0. The bold ranges come from the lengths of the resolved strings. They
        // assume the first format argument opens the text and one separator character sits between
        // neighbouring arguments.
        combo?.let { comboDomain ->
            val limitMonthly = comboDomain.limit?.monthly
            val purchasedMonthly = (comboDomain.limit?.monthly ?: 0) - (comboDomain.availableQtyForDisplay?.month ?: 0)
            val purchasedMonthlyLength = purchasedMonthly.length()

            getString(
                R.string.pdp_combos_purchased_per_month,
                getString(R.string.pdp_combos_you_have_purchased),
                purchasedMonthly,
                getString(R.string.pdp_combos_from),
                limitMonthly,
                getString(R.string.pdp_combos_available_per_month)
            ).apply {
                requireView().findViewById<TextView>(R.id.tvComboDetailsPurchasedPerMonth)
                    .setText(this, TextView.BufferType.SPANNABLE)
            }
            (requireView().findViewById<TextView>(R.id.tvComboDetailsPurchasedPerMonth).text as Spannable).apply {
                // Reading sum as addition, with a prefix of length 10, a count of 4 (length 1),
                // from-text of length 4 and a limit of 30 (length 2): the count span is 11..12.
                // The limit span starts at 10+1+3+4 = 18 and ends at 20, where the 3 counts the
                // three separators before the limit.
                setBoldSpan(
                    this,
                    getString(R.string.pdp_combos_you_have_purchased).length.sum(1),
                    getString(R.string.pdp_combos_you_have_purchased).length.sum(
                        1,
                        purchasedMonthlyLength
                    )
                )
                setBoldSpan(
                    this,
                    getString(R.string.pdp_combos_you_have_purchased).length.sum(
                        purchasedMonthlyLength,
                        3,
                        getString(R.string.pdp_combos_from).length
                    ),
                    getString(R.string.pdp_combos_you_have_purchased).length.sum(
                        purchasedMonthlyLength,
                        3,
                        getString(R.string.pdp_combos_from).length,
                        limitMonthly?.length() ?: 0
                    )
                )
            }
        }
    }

    /**
     * A null or empty items list hides the view. The adapter is set separately, in updateAdapters.
     */
    private fun updateComboItems() = requireView().findViewById<RecyclerView>(R.id.rvComboDetailsItems).apply {
        if (combo?.items.isNullOrEmpty()) {
            hide()
        } else {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            show()
        }
    }

    /**
     * Visibility of the section, heading included, follows combo.bonus, while updateAdapters fills
     * this list from freeGoodsItems.
     */
    private fun updateComboFreeGoods() = requireView().findViewById<RecyclerView>(R.id.rvComboDetailsFreeGoods).apply {
        if (combo?.bonus.orEmpty().isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvComboDetailsTitleFreeGoods).hide()
            hide()
        } else {
            requireView().findViewById<TextView>(R.id.tvComboDetailsTitleFreeGoods).show()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            show()
        }
    }

    /**
     * The scroll to the top is posted so it runs after pending layout. The returned Boolean is
     * View.post's result, telling whether the runnable was queued.
     */
    private fun updateScrollView(): Boolean {
        return requireView().findViewById<NestedScrollView>(R.id.svComboDetails).post {
            requireView().findViewById<NestedScrollView>(R.id.svComboDetails)
                .scrollTo(0, 0)
        }
    }

    /**
     * An adapter is replaced only for a non-empty list; with an empty list the previous adapter
     * stays on the hidden view. The field quantity, already set by configureUI, then scales the
     * item amounts.
     */
    private fun updateAdapters() {
        combo?.let {

            val itemsRecyclerView = requireView().findViewById<RecyclerView>(R.id.rvComboDetailsItems)
            if (!it.items.isNullOrEmpty()) {
                itemsRecyclerView.adapter = ComboDetailsAdapter(it.items)
            }

            val freeGoodsRecyclerView = requireView().findViewById<RecyclerView>(R.id.rvComboDetailsFreeGoods)
            if (!it.freeGoodsItems.isNullOrEmpty()) {
                freeGoodsRecyclerView.adapter = ComboDetailsAdapter(it.freeGoodsItems)
            }

            updateItemsAmountWithMultiplierAndNotify(getEditTextQuantity())
        }
    }

    /**
     * The safe cast skips a list whose adapter is not a ComboDetailsAdapter.
     */
    private fun updateItemsAmountWithMultiplierAndNotify(multiplier: Int) {
        var rvComboDetailsItems = requireView().findViewById<RecyclerView>(R.id.rvComboDetailsItems)
        var comboDetailsItemsAdapter: ComboDetailsAdapter? = rvComboDetailsItems?.adapter as? ComboDetailsAdapter
        comboDetailsItemsAdapter?.updateItemsAmountWithMultiplierAndNotify(multiplier)

        var rvComboDetailsFreeGoods = requireView().findViewById<RecyclerView>(R.id.rvComboDetailsFreeGoods)
        var comboDetailsFreeGoodsAdapter: ComboDetailsAdapter? = rvComboDetailsFreeGoods?.adapter as? ComboDetailsAdapter
        comboDetailsFreeGoodsAdapter?.updateItemsAmountWithMultiplierAndNotify(multiplier)
    }

    /**
     * The subtotal is the first pack price times quantity, or 0.0 without a pack price. Example:
     * 12.5 × 3 = 37.5, formatted in the configuration locale or the device default.
     */
    private fun updateSubTotal(quantity: Int) {
        var tvComboDetailsSubTotal = requireView().findViewById<TextView>(R.id.tvComboDetailsSubTotal)
        var subTotal = combo?.prices?.pack?.firstOrNull()?.price ?: 0.0
        var quantitySubTotal = subTotal * quantity
        tvComboDetailsSubTotal.text = quantitySubTotal.doubleToCurrencyString(configuration?.locale ?: Locale.getDefault()
        )
    }

    /**
     * Plus, minus and the watcher share this, so the item amounts and the subtotal always change
     * together.
     */
    private fun updateInformationAccordingToMultiplier(quantity: Int) {
        updateItemsAmountWithMultiplierAndNotify(quantity)
        updateSubTotal(quantity)
    }

    /**
     * Starts from the constraints in pdp_fragment_combo_details. It then places the discounted
     * price 80.toDp() below the description, with both horizontal sides on glCenter, which centres
     * it on that guideline and sizes it to wrap its content.
     */
    private fun buildConstraintSet(): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.pdp_fragment_combo_details)
        constraintSet.connect(
            R.id.tvComboDetailsDiscountedPrice,
            ConstraintSet.TOP,
            R.id.tvComboDetailsDescription,
            ConstraintSet.BOTTOM,
            80.toDp()
        )
        constraintSet.connect(
            R.id.tvComboDetailsDiscountedPrice,
            ConstraintSet.RIGHT,
            R.id.glCenter,
            ConstraintSet.LEFT,
            0
        )
        constraintSet.connect(
            R.id.tvComboDetailsDiscountedPrice,
            ConstraintSet.LEFT,
            R.id.glCenter,
            ConstraintSet.RIGHT,
            0
        )
        constraintSet.constrainWidth(R.id.tvComboDetailsDiscountedPrice, ConstraintSet.WRAP_CONTENT)
        constraintSet.constrainHeight(R.id.tvComboDetailsDiscountedPrice, ConstraintSet.WRAP_CONTENT)
        return constraintSet
    }

    /**
     * This method stores only positive quantities: a positive quantity is put under generalId, and
     * 0 or less removes the entry. configureUI reads this map on the next emission, and
     * setComboDetailsActionButtonEnabled compares against it. A null configuration, map or combo
     * changes nothing.
     */
    private fun updateQuantityPerCombo(newQuantity: Int) = configuration?.quantityPerCombo?.apply {
        combo?.let {
            if (newQuantity > 0) {
                put(it.generalId, newQuantity)
            } else {
                if (containsKey(it.generalId))
                    remove(it.generalId)
            }
        }
    }

    /**
     * Sends request code 110 with RESULT_OK and a flag that is true when previousQuantity differs
     * from quantityChosen; a null memoryHelper also gives true. Nothing is sent when there is no
     * parent fragment.
     */
    private fun transferDataStatusToParentWrapperFragment() {
        parentFragment?.onActivityResult(
            110,
            Activity.RESULT_OK,
            Intent().putExtra(
                "INTENT_EXTRA_COMBO_DETAILS_DATA_CHANGED",
                (quantityChosen != memoryHelper?.previousQuantity)
            )
        )
    }

    /**
     * The parent is told on every destroy, whatever ended the fragment.
     */
    override fun onDestroy() {
        transferDataStatusToParentWrapperFragment()
        super.onDestroy()
    }

    /**
     * Pops this fragment's entry from the child back stack, and the parent's entry from the
     * activity's back stack, both inclusive and matched by class name.
     */
    override fun onBackPressed() {
        childFragmentManager.popBackStack(ComboDetailsFragment::class.java.name, POP_BACK_STACK_INCLUSIVE)
        activity?.supportFragmentManager?.popBackStack(
            parentFragment?.javaClass?.name,
            POP_BACK_STACK_INCLUSIVE
        )
    }

    companion object {
        /**
         * Passes the combo itself, so onCreate skips the fetch. The suggested quantity is always
         * stored, as onCreate's plain cast needs.
         */
        fun newInstance(
            combo: ComboDomain,
            configuration: DealsConfiguration? = null,
            dealsShowComboDetailsParameter: DealsShowComboDetailsParameter? = null,
            comboSuggestedQuantity: Int = 0
        ): ComboDetailsFragment = ComboDetailsFragment().apply {
            arguments = bundleOf(
                "COMBO_DOMAIN" to combo,
                "DEALS_CONFIGURATION" to configuration,
                "DEALS_SHOW_COMBO_DETAILS_PARAMETER" to dealsShowComboDetailsParameter,
                "COMBO_SUGGESTED_QUANTITY" to comboSuggestedQuantity
            )
        }

        /**
         * Passes only an id, so onCreate asks the view model to load the combo. A call with no
         * arguments resolves to this overload, with comboId null.
         */
        fun newInstance(
            comboId: String? = null,
            configuration: DealsConfiguration? = null,
            dealsShowComboDetailsParameter: DealsShowComboDetailsParameter? = null,
            comboSuggestedQuantity: Int = 0
        ): ComboDetailsFragment = ComboDetailsFragment().apply {
            arguments = bundleOf(
                "COMBO_ID" to comboId,
                "DEALS_CONFIGURATION" to configuration,
                "DEALS_SHOW_COMBO_DETAILS_PARAMETER" to dealsShowComboDetailsParameter,
                "COMBO_SUGGESTED_QUANTITY" to comboSuggestedQuantity
            )
        }
    }
}

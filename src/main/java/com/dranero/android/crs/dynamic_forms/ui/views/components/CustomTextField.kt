/*
 * Builds a single form input: a titled EditText inflated from a layout and set up either from XML
 * attributes read in init or through chained setters that each return the view. Typing passes
 * through several TextWatchers on the same EditText. One records the raw value, and optional ones
 * apply a mask, a currency format or a length counter; each is kept in a field so that a later
 * setter can replace it. Focus and error state pick the border drawable in updateBackground.
 * validate, isValid and getParsedValue read the EditText's live text to check the answer and
 * convert it according to its TextType.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dranero.android.crs.DrawableIds
import com.dranero.android.crs.LayoutRes2
import com.dranero.android.crs.StringIds
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.StyleableIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.extensions.applyTitleSpan
import com.dranero.android.crs.dynamic_forms.model.FieldSegment
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.TextType
import com.dranero.android.crs.util.InputFormatter
import com.dranero.android.crs.util.adjustScrollToParent
import com.dranero.android.crs.util.getLocalizedStringFromContext
import com.dranero.android.crs.util.hideKeyboard
import com.dranero.android.crs.util.scrollHandle

import unnamed.currencyInputFormat
import unnamed.formatTextWithMask
import unnamed.deleteExtraCharacters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Title, optional flag, component id and segment are handed to CustomField through setTitle,
 * setOptional, setComponentId and setSegmentEvent. This class holds only the input-specific state.
 */
class CustomTextField constructor(
    ctx: Context,
    fragment: Fragment? = null,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomField(ctx, fragment, attributeSet, defStyleAttr) {
    private val context: Context = ctx
    private val attributeSet: AttributeSet? = attributeSet
    /**
     * Holds the text last passed to setText or read from attributes. setMaxLength seeds the
     * counter from this length, not from the live EditText.
     */
    private var text: String? = ""
    private var description: String? = ""
    private var placeholder: String? = ""
    private var type: TextType = TextType.TEXT

    /**
     * Lazy, so that setMaxLength adds and removes the same watcher instance instead of creating a
     * new one on each call.
     */
    private val lengthTextWatcher by lazy { createLengthWatcher() }

    /**
     * Follows the EditText through the afterTextChanged watcher. setValue can override it only
     * until the next edit.
     */
    private var value: String? = ""
    /**
     * null means no limit. The attribute default of -1 stays here until applyAttributes passes it
     * through setMaxLength, which turns it into null.
     */
    private var maxLength: Int? = null
    private var mask: String? = null
    /**
     * Both watcher references are kept so that setCurrency and setMask can detach the previous
     * instance before adding a new one, rather than stacking formatters.
     */
    private var currencyWatcher: TextWatcher? = null
    private var maskWatcher: TextWatcher? = null
    private var currency: String? = null
    private var errorMessage: String? = null
    private var regexValidation: String? = null
    private var datePattern: String? = null
    private var datePickerEnabled = false

    /**
     * Passed inverted to formatTextWithMask in applyMask.
     */
    private var filterEnabled = false

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, StyleableIds.CustomTextField)
        this.setTitle(
            typedArray.getString(
                StyleableIds.CustomTextField_ctf_title
            )
        )
        this.text = typedArray.getString(StyleableIds.CustomTextField_ctf_text)
        this.setComponentId(typedArray.getString(StyleableIds.CustomTextField_ctf_component_id))
        this.description =
            typedArray.getString(StyleableIds.CustomTextField_ctf_description)
        this.placeholder =
            typedArray.getString(StyleableIds.CustomTextField_ctf_placeholder)
        // A missing type attribute falls back to "text", which is uppercased to TEXT. A value with
        // no matching enum constant makes valueOf throw IllegalArgumentException while the view is
        // being constructed.
        this.type =
            TextType.valueOf(
                (typedArray.getString(StyleableIds.CustomTextField_ctf_type) ?: "text")
                    .uppercase(Locale.getDefault())
            )
        // Fields are optional unless the attribute says otherwise.
        this.setOptional(
            typedArray.getBoolean(
                StyleableIds.CustomTextField_ctf_is_optional,
                true
            )
        )
        this.maxLength =
            typedArray.getInteger(StyleableIds.CustomTextField_ctf_maxLength, -1)
        this.mask = typedArray.getString(StyleableIds.CustomTextField_ctf_mask)
        this.currency = typedArray.getString(StyleableIds.CustomTextField_ctf_currency)
        this.regexValidation =
            typedArray.getString(StyleableIds.CustomTextField_ctf_regex_validation)
        this.datePattern = typedArray.getString(StyleableIds.CustomTextField_ctf_date_pattern)
        this.datePickerEnabled =
            typedArray.getBoolean(StyleableIds.CustomTextField_ctf_is_date_picker_enabled, false)
        // The typed array is released before inflation. All values have already been copied into
        // fields, so nothing reads it later.
        typedArray.recycle()
        (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            LayoutRes2.custom_text_field, this
        )
        // This must run after inflate, because every setter it calls looks up child views such as
        // et_input and tv_title.
        applyAttributes()
    }

    /**
     * Order matters: setType resets lines and input type, so setMask and setCurrency run after it,
     * and both clear the field, so text set earlier by setText is wiped when a mask or currency
     * is present.
     */
    private fun applyAttributes() {
        this.getTitle()?.let { this.setTitleAndOptional(it, this.isOptional()) }
        this.text?.let { this.setText(it) }
        this.getComponentId()?.let { this.applyComponentId(it) }
        this.description?.let { this.setDescription(it) }
        this.placeholder?.let { this.setPlaceholder(it) }
        this.setType(this.type)
        this.updateOptional(this.isOptional())
        this.maxLength?.let { this.setMaxLength(it) }
        this.mask?.let { this.setMask(it) }
        this.currency?.let { this.setCurrency(it) }
        this.regexValidation?.let { this.setRegexValidation(it) }
        this.datePattern?.let { this.setDatePattern(it) }
        this.setDatePickerEnabled(this.datePickerEnabled)
        setupListeners()
        resetError()
    }


    /**
     * Used after the mask watcher rewrites the text. Without it, setText would leave the cursor at
     * position 0 and the next keystroke would land before the formatted content.
     */
    private fun placeCursorAtEnd() {
        findViewById<EditText>(ViewIds.et_input).setSelection(findViewById<EditText>(ViewIds.et_input).text.length)
    }

    /**
     * Called once, from applyAttributes. It is not called from the setters, so the focus and text
     * listeners are attached a single time per view.
     */
    private fun setupListeners() {
        (findViewById<EditText>(ViewIds.et_input).parent as? ViewGroup)?.viewTreeObserver?.addOnGlobalFocusChangeListener(
            GlobalFocusListener
        )

        // Redraws the border on every focus change so that the focused drawable appears and
        // disappears. When gaining focus, it also scrolls the field into view inside its scrolling
        // parent.
        findViewById<EditText>(ViewIds.et_input).setOnFocusChangeListener { view, hasFocus ->
            updateBackground()
            if (hasFocus) {
                view.adjustScrollToParent()
            }
        }

        findViewById<EditText>(ViewIds.et_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Keeps the field scrolled into view as a multi-line entry grows.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(ViewIds.et_input).adjustScrollToParent()
            }

            // The field's value is the text as typed.
            override fun afterTextChanged(s: Editable?) {
                value = s?.toString()
            }
        })
        findViewById<EditText>(ViewIds.et_input).addTextChangedListener(compositeListener)
    }

    /**
     * A single shared object is registered on the parent's tree observer. When focus leaves for
     * anything that is not an EditText, including null, the keyboard is hidden from the view that
     * lost focus.
     */
    private object GlobalFocusListener : ViewTreeObserver.OnGlobalFocusChangeListener {
        override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
            if (newFocus !is EditText && oldFocus != null) {
                oldFocus.hideKeyboard()
            }
        }
    }

    /**
     * Priority is error, then focus, then default. For example, a focused field with an error
     * still shows bg_text_area_error. The drawable goes on the EditText's parent, which acts as
     * the visible frame.
     */
    private fun updateBackground() {
        val background = when {
            errorMessage != null -> DrawableIds.bg_text_area_error
            findViewById<EditText>(ViewIds.et_input).hasFocus() -> DrawableIds.bg_text_area_focused
            else -> DrawableIds.bg_text_area
        }
        (findViewById<EditText>(ViewIds.et_input).parent as ViewGroup).setBackgroundResource(
            background
        )
    }

    /**
     * With 3 characters and a maximum of 50, the label shows length_format filled with 3 and 50.
     * With 0 characters it shows only "50". The label is visible only for TEXTAREA fields that
     * have a maximum.
     */
    private fun updateLengthCounter(currentLength: Int, maxLength: Int?) {
        with(findViewById<TextView>(ViewIds.tv_lenght)) {
            text = if (currentLength > 0) {
                this@CustomTextField.context.getString(
                    StringResourceIds.length_format,
                    currentLength,
                    maxLength
                )
            } else maxLength.toString()
            visibility = if (maxLength != null && type == TextType.TEXTAREA) VISIBLE else GONE
        }
    }

    /**
     * The mask is applied first. DECIMAL fields then pass the masked text through
     * currencyInputFormat. The type is compared by its type string rather than by enum identity.
     */
    private fun applyMask(text: String, mask: String) {
        val formattedText = text.formatTextWithMask(mask, filterEnabled.not())

        if (this.type.type == TextType.DECIMAL.type) {
            findViewById<EditText>(ViewIds.et_input).setText(formattedText.currencyInputFormat())
        } else {
            findViewById<EditText>(ViewIds.et_input).setText(formattedText)
        }
    }

    private fun setDrawableRigthResourceId(resourceId: Int) {
        findViewById<EditText>(ViewIds.et_input).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            resourceId,
            0
        )
    }

    /**
     * Calling this replaces any earlier touch listener. It returns false for every touch it does
     * not handle, so normal EditText touches such as cursor placement and focus still work.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setDrawableRigthClickListener(onDrawableClick: ((EditText, View) -> Unit)?) {
        findViewById<EditText>(ViewIds.et_input).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableRight = findViewById<EditText>(ViewIds.et_input).compoundDrawables[2]
                // A touch counts as a drawable tap when its x within the view is within the
                // drawable's width of the view's right edge.
                if (drawableRight != null && event.x >= (findViewById<EditText>(ViewIds.et_input).width - drawableRight.bounds.width())
                ) {
                    onDrawableClick?.invoke(findViewById<EditText>(ViewIds.et_input), v)
                    return@setOnTouchListener true
                }
            }
            false
        }
    }


    /**
     * The calendar starts at today. It is moved to the field's current date when the text parses
     * with datePattern; a parse failure is logged and today is kept.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(this.datePattern, Locale.getDefault())
        val inputText = findViewById<EditText>(ViewIds.et_input).text
        if (inputText.isNotBlank()) {
            try {
                dateFormat.parse(findViewById<EditText>(ViewIds.et_input).text.toString())
                    ?.let { calendar.time = it }
            } catch (e: ParseException) {
                timber.log.Timber.e(e)
            }
        }
        // No OnDateSetListener is given. Only the positive button set below writes the chosen date
        // back into the field.
        val dialog = DatePickerDialog(
            context,
            StringIds.ctf_date_picker_dialog,
            null,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getLocalizedStringFromContext(StringResourceIds.cs_date_picker_positive_button_text),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                    // The picker's month is zero-based, like Calendar.MONTH, so it is copied
                    // across without adjustment before being formatted with datePattern.
                    dialog.datePicker.apply {
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH, month)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    }
                    findViewById<EditText>(ViewIds.et_input).setText(dateFormat.format(calendar.time))
                }
            })
        dialog.create()
        dialog.show()
    }

    /**
     * Counts against maxLength, falling back to 0. updateLengthCounter decides whether the label
     * is shown at all.
     */
    private fun createLengthWatcher() = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, length: Int, count: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(text: Editable?) {
            updateLengthCounter(text?.length ?: 0, maxLength ?: 0)
        }
    }

    /**
     * Reformats the whole text on every change. The result is always rewritten in full, with no
     * attempt to preserve the edited span.
     */
    private inner class MaskTextWatcher(
        private val mask: String,
        private val textField: CustomTextField
    ) : TextWatcher {

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Detaching first stops applyMask's setText from firing this watcher again and
            // recursing without end. It is re-attached once the cursor has been moved.
            textField.findViewById<EditText>(ViewIds.et_input).removeTextChangedListener(this)
            // The raw text is trimmed with deleteExtraCharacters, given the mask length, before
            // the mask is applied.
            val inputText = text.toString().deleteExtraCharacters(mask.length)
            textField.applyMask(inputText, mask)
            textField.placeCursorAtEnd()
            textField.findViewById<EditText>(ViewIds.et_input).addTextChangedListener(this)
        }

        override fun afterTextChanged(text: Editable?) {}
    }

    /**
     * Enabling shows ic_date_range as the right drawable and opens the picker when it is tapped.
     * Disabling removes the drawable, so the touch listener never finds one and lets every touch
     * through.
     */
    fun setDatePickerEnabled(datePickerEnabled: Boolean): CustomTextField {
        this.datePickerEnabled = datePickerEnabled
        if (datePickerEnabled) {
            this.setDrawableRigthResourceId(DrawableIds.ic_date_range)
            this.setDrawableRigthClickListener { _, _ -> this.showDatePicker() }
        } else {
            this.setDrawableRigthResourceId(0)
            this.setDrawableRigthClickListener(null)
        }
        return this
    }

    fun ignoreComponentId(id: String): CustomTextField {
        return this
    }

    fun updateOptional(isOptional: Boolean): CustomTextField {
        this.setOptional(isOptional)
        return this
    }

    /**
     * "numeric" and "number" map to the same class. Names not listed, including null, leave the
     * current input type as it is.
     */
    fun setInputTypeFromName(name: String?): CustomTextField {
        when (name) {
            "numeric" -> findViewById<EditText>(ViewIds.et_input).inputType =
                InputType.TYPE_CLASS_NUMBER

            "number" -> findViewById<EditText>(ViewIds.et_input).inputType =
                InputType.TYPE_CLASS_NUMBER

            "email" -> findViewById<EditText>(ViewIds.et_input).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            "phone" -> findViewById<EditText>(ViewIds.et_input).inputType =
                InputType.TYPE_CLASS_PHONE

            "currency" -> findViewById<EditText>(ViewIds.et_input).inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        return this
    }

    /**
     * A non-null mask replaces any earlier mask watcher. The text is cleared in either case, so
     * call this before setting any text that should be kept.
     */
    fun setMask(mask: String?): CustomTextField {
        this.mask = mask
        if (mask != null) {
            maskWatcher?.let { findViewById<EditText>(ViewIds.et_input).removeTextChangedListener(it) }
            maskWatcher = MaskTextWatcher(mask, this)

            findViewById<EditText>(ViewIds.et_input).addTextChangedListener(maskWatcher)
        }
        findViewById<EditText>(ViewIds.et_input).text.clear()
        return this
    }

    fun setMaxLength(maxLength: Int?): CustomTextField {
        // -1 and null both mean no limit. A limit installs a LengthFilter, which replaces every
        // existing input filter, and attaches the counter watcher. No limit clears all filters and
        // detaches the watcher.
        this.maxLength = if (maxLength == -1) null else maxLength
        if (this.maxLength != null) {
            findViewById<EditText>(ViewIds.et_input).filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(this.maxLength!!)
            )
            findViewById<EditText>(ViewIds.et_input).addTextChangedListener(lengthTextWatcher)
        } else {
            findViewById<EditText>(ViewIds.et_input).filters = emptyArray()
            findViewById<EditText>(ViewIds.et_input).removeTextChangedListener(lengthTextWatcher)
        }
        // The counter is seeded from the stored text field, because the live text may differ at
        // this point.
        updateLengthCounter(this.text?.length ?: 0, this.maxLength)
        return this
    }

    fun setPlaceholder(placeholder: String?): CustomTextField {
        this.placeholder = placeholder
        findViewById<EditText>(ViewIds.et_input).hint = placeholder
        return this
    }

    fun setRegexValidation(regex: String?): CustomTextField {
        this.regexValidation = regex
        return this
    }

    fun setDescription(description: String?): CustomTextField {
        this.description = description
        findViewById<TextView>(ViewIds.tv_description).apply {
            setText(description)
            // A null or blank description hides the label instead of leaving an empty gap.
            visibility = if (description.isNullOrBlank()) GONE else VISIBLE
        }
        return this
    }

    fun setSegment(segment: FieldSegment?): CustomTextField {
        this.setSegmentEvent(segment)
        return this
    }

    fun setText(text: String?): CustomTextField {
        this.text = text
        findViewById<EditText>(ViewIds.et_input).setText(text)
        return this
    }

    override fun setTitleAndOptional(title: String?, isOptional: Boolean): CustomTextField {
        this.setTitle(title)
        this.setOptional(isOptional)
        findViewById<TextView>(ViewIds.tv_title).applyTitleSpan(title.orEmpty(), isOptional)
        return this
    }

    /**
     * Each call starts from single-line, no-scrollbar settings, so switching from a multi-line
     * type back to TEXT returns to one line.
     */
    fun setType(type: TextType): CustomTextField {
        this.type = type
        findViewById<EditText>(ViewIds.et_input).apply {
            setLines(1)
            isVerticalScrollBarEnabled = false
            when (type) {
                TextType.TEXT -> {
                    inputType = InputType.TYPE_CLASS_TEXT
                }

                TextType.NUMBER,
                TextType.INTEGER -> {
                    inputType = InputType.TYPE_CLASS_NUMBER
                }

                TextType.PHONE -> {
                    inputType = InputType.TYPE_CLASS_PHONE
                }

                TextType.CURRENCY -> {
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }

                TextType.DECIMAL -> {
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }

                // Both multi-line types get 4 visible lines, top gravity and a permanent
                // scrollbar. Only TEXTAREA shows the length counter.
                TextType.TEXTAREA,
                TextType.DESCRIPTION -> {
                    inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    setLines(4)
                    gravity = Gravity.TOP
                    isVerticalScrollBarEnabled = true
                    isScrollbarFadingEnabled = false
                    scrollHandle()
                }

                TextType.DATE -> {
                    inputType = InputType.TYPE_CLASS_DATETIME
                }

                else -> {}
            }
        }
        return this
    }

    /**
     * A null argument keeps the current setting.
     */
    fun setFilterEnabled(isFilterEnabled: Boolean?): CustomTextField {
        isFilterEnabled?.let {
            filterEnabled = it
        }
        return this
    }

    override fun getValue(): String? = value

    override fun getType(): String = type.type

    /** The answer as the review shows it: the text as typed. */
    override fun getValueText(): String = getText().orEmpty()

    override fun resetError() {
        errorMessage = null
        updateBackground()
        with(findViewById<TextView>(ViewIds.tv_error)) {
            text = null
            visibility = GONE
        }
    }

    /**
     * Without a mask, any non-blank text passes. With a mask, only the text length is compared,
     * not the characters in each position.
     */
    override fun isValid(): Boolean {
        val mask = this.mask
        return if (mask.isNullOrBlank()) {
            findViewById<EditText>(ViewIds.et_input).text.isNotBlank()
        } else {
            // The required count is every mask character except '0' and 'a'. For "99/99" that is
            // "9999" plus "/", so 5, and a text of length 5 or more counts as complete.
            val numbers = mask.filter { it.toString() == "A" }
                .plus(mask.filter { it.toString() == "9" })
                .plus(
                    mask.filter {
                        it.toString() != "9" &&
                                it.toString() != "A" &&
                                it.toString() != "0" &&
                                it.toString() != "a"
                    }
                )
            val hasMaskComplete =
                findViewById<EditText>(ViewIds.et_input).text.length >= numbers.length
            hasMaskComplete
        }
    }

    /**
     * Blank text gives null whatever the type. A date that fails to parse also gives null. Other
     * types get their text cleaned or normalized.
     */
    override fun getParsedValue(): Any? {
        return if (findViewById<EditText>(ViewIds.et_input).text.isNullOrBlank()) {
            null
        } else {
            when (type) {
                TextType.DATE -> {
                    try {
                        DateParser.FormHelpers.toIsoDateString(
                            findViewById<EditText>(ViewIds.et_input).text,
                            datePattern
                        )
                    } catch (e: ParseException) {
                        null
                    }
                }

                TextType.PHONE -> {
                    // Keeps letters, digits and spaces, so "(555) 123-4567" becomes "555 1234567".
                    findViewById<EditText>(ViewIds.et_input).text.replace("[^A-Za-z0-9 ]".toRegex(), "")
                }

                TextType.DECIMAL -> {
                    // A comma is treated as the decimal separator: dots are dropped and the comma
                    // becomes a dot. For example, "1.234,56" becomes "1234,56" and then "1234.56".
                    if (findViewById<EditText>(ViewIds.et_input).text.contains(",")) {
                        findViewById<EditText>(ViewIds.et_input).text.filterNot { it == '.' }.toString()
                            .replace(
                                ",",
                                "."
                            )
                    } else {
                        findViewById<EditText>(ViewIds.et_input).text
                    }
                }

                else -> {
                    findViewById<EditText>(ViewIds.et_input).text.toString()
                }
            }
        }
    }

    override fun updateTitle(title: String?, isOptional: Boolean): Any {
        this.setTitleAndOptional(title, isOptional)
        return this
    }

    fun getText(): String? {
        return findViewById<EditText>(ViewIds.et_input).text.toString()
    }

    override fun getTitle2(): String {
        return this.getTitle() ?: ""
    }

    override fun getTypeName(): String {
        return this.type.type
    }

    /**
     * Any previous error is cleared first, so a failed check shows only the message for the
     * current state.
     */
    override fun validate(): Boolean {
        resetError()

        return if (isValid()) {
            // The regex must match the whole text. For "\d{3}", "123" passes and "1234" fails.
            // When a regex is set, the strict date check below is skipped.
            regexValidation?.let { pattern ->
                val regex = Regex(pattern)
                val matchesPattern = regex.matches(findViewById<EditText>(ViewIds.et_input).text)
                if (!matchesPattern) {
                    setError(context.getString(StringResourceIds.invalid_format_field_alert))
                }
                matchesPattern
            } ?: run {
                // Non-lenient parsing rejects out-of-range parts, such as a month of 13, that a
                // lenient parser would roll over into a valid date.
                if (type == TextType.DATE) {
                    val dateFormat = SimpleDateFormat(this.datePattern, Locale.getDefault())
                    dateFormat.isLenient = false

                    try {
                        dateFormat.parse(findViewById<EditText>(ViewIds.et_input).text.toString())
                    } catch (e: ParseException) {
                        setError(context.getString(StringResourceIds.invalid_format_field_alert))
                        return false
                    }
                }
                true
            }
        } else if (findViewById<EditText>(ViewIds.et_input).text.length == maxLength) {
            false
        } else if (isOptional().not()) {
            setError(context.getString(StringResourceIds.empty_mandatory_field_alert))
            false
        } else {
            true
        }
    }

    /**
     * errorMessage must be set before updateBackground so that the error drawable takes priority
     * over focus.
     */
    override fun setError(error: String) {
        errorMessage = error
        updateBackground()
        with(findViewById<TextView>(ViewIds.tv_error)) {
            text = error
            visibility = VISIBLE
        }
    }

    fun setValue(value: String?): CustomTextField {
        this.value = value
        return this
    }

    fun applyComponentId(id: String): CustomTextField {
        this.setComponentId(id)
        return this
    }

    /**
     * A non-null currency swaps in a new formatter from InputFormatter for the same EditText. null
     * detaches the current one. Both paths clear the text.
     */
    fun setCurrency(currency: String?): CustomTextField {
        this.currency = currency
        if (currency != null) {
            currencyWatcher?.let {
                findViewById<EditText>(ViewIds.et_input).removeTextChangedListener(
                    it
                )
            }
            currencyWatcher = InputFormatter.currencyWatcher(findViewById<EditText>(ViewIds.et_input))
            findViewById<EditText>(ViewIds.et_input).addTextChangedListener(currencyWatcher)
        } else {
            findViewById<EditText>(ViewIds.et_input).removeTextChangedListener(currencyWatcher)
        }
        findViewById<EditText>(ViewIds.et_input).text.clear()
        return this
    }

    fun setDatePattern(datePatter: String): CustomTextField {
        this.datePattern = datePatter
        return this
    }
}

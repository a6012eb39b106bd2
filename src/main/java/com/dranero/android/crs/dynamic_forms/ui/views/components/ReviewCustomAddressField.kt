/*
 * Shows a read-only address for review inside a form: a title, an optional label, the zip code and
 * a one-line formatted address. The field reports itself valid only when the confirm checkbox is
 * ticked. Values come either from XML attributes, read in init and pushed through
 * applyStoredValues, or from bindAddress, which fills every part from an Address2 and a Field. The
 * layout is inflated before any setter touches a view, since withTitle, withZipCode and the
 * address-text methods look up their TextViews by id. The street, number, district, complement,
 * city and state setters only store strings; the other setters also update the screen.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranero.android.crs.LayoutRes2
import com.dranero.android.crs.StyleableIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.extensions.hasAddressCompleteField
import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.model.Address2

class ReviewCustomAddressField(
    private val ctx: Context,
    frag: Fragment? = null,
    private val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CustomField(ctx, frag, attrs, defStyle) {

    /**
     * These part strings are filled from attributes or bindAddress. Apart from zipCode, the stored
     * values are not what the address line displays; that line is built from the arguments passed
     * to formatAddress or setAddressText.
     */
    private var fieldId: String? = ""
    private var street: String? = ""
    private var number: String? = ""
    private var district: String? = ""
    private var complement: String? = ""
    private var city: String? = ""
    private var state: String? = ""
    private var zipCode: String? = ""
    private var addressComplete: String? = ""
    /**
     * Plain text of the last address line set by setAddressText or formatAddress, and the value
     * getAddressText returns.
     */
    private var addressText: String = ""
    private var field: Field? = null
    private var summary: String = ""

    /**
     * The attributes are read and the TypedArray recycled before inflating. applyStoredValues must
     * run after inflate, because several of its setters call findViewById.
     */
    init {
        ctx.obtainStyledAttributes(attrs, StyleableIds.ReviewCustomAddressField).run {
            title = getString(StyleableIds.ReviewCustomAddressField_caddf_title)
            optional = getBoolean(StyleableIds.ReviewCustomAddressField_caddf_is_optional, false)
            fieldId = getString(StyleableIds.ReviewCustomAddressField_caddf_id)
            street = getString(StyleableIds.ReviewCustomAddressField_caddf_street)
            number = getString(StyleableIds.ReviewCustomAddressField_caddf_number)
            district = getString(StyleableIds.ReviewCustomAddressField_caddf_district)
            complement = getString(StyleableIds.ReviewCustomAddressField_caddf_complement)
            city = getString(StyleableIds.ReviewCustomAddressField_caddf_city)
            state = getString(StyleableIds.ReviewCustomAddressField_caddf_state)
            zipCode = getString(StyleableIds.ReviewCustomAddressField_caddf_zipcode)
            addressComplete = getString(StyleableIds.ReviewCustomAddressField_caddf_addresscomplete)
            recycle()
        }
        (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(LayoutRes2.review_address_field, this)
        applyStoredValues()
    }

    /**
     * Re-applies the attribute values through the public setters so the views match them. Null
     * attributes are skipped, and the error view is hidden at the end.
     */
    private fun applyStoredValues() {
        title?.let {
            withTitle(it, this.optional)
        }
        fieldId?.let {
            withFieldId(it)
        }
        street?.let{
            withStreet(it)
        }
        number?.let{
            withNumber(it)
        }
        district?.let{
            withDistrict(it)
        }
        complement?.let{
            withComplement(it)
        }
        city?.let{
            withCity(it)
        }
        state?.let{
            withState(it)
        }
        zipCode?.let {
            withZipCode(it)
        }
        addressText?.let {
            getAddressText()
        }
        field?.let {
            setField(it)
        }
        withOptionalLabel(this.optional)
        addressComplete?.let {
            setAddressComplete(it)
        }
        withOptionalLabel(this.optional)
        hideError()
    }

    fun withFieldId(_id: String): ReviewCustomAddressField {
        fieldId = _id
        return this
    }

    /**
     * Writes the title text as given, without the span that other fields add. The optional flag is
     * stored here, but only withOptionalLabel shows it.
     */
    fun withTitle(title: String?, optional: Boolean): ReviewCustomAddressField {
        this.title = title
        this.optional = optional
        findViewById<TextView>(ViewIds.review_address_title).text = title
        return this
    }

    fun withStreet(street: String): ReviewCustomAddressField {
        this.street = street
        return this
    }

    fun withNumber(number: String): ReviewCustomAddressField {
        this.number = number
        return this
    }

    fun withDistrict(district: String): ReviewCustomAddressField {
        this.district = district
        return this
    }

    fun withComplement(complement: String): ReviewCustomAddressField {
        this.complement = complement
        return this
    }

    fun withCity(city: String): ReviewCustomAddressField {
        this.city = city
        return this
    }

    fun withState(state: String): ReviewCustomAddressField {
        this.state = state
        return this
    }

    /**
     * Unlike the other part setters, this one also writes its view, putting the zip code into the
     * review_cep_address text.
     */
    fun withZipCode(zipCode: String): ReviewCustomAddressField {
        this.zipCode = zipCode
        findViewById<TextView>(ViewIds.review_cep_address).text = zipCode
        return this
    }

    fun withAddressText(address: String?): ReviewCustomAddressField {
        setAddressText(address)
        return this
    }

    /**
     * Shows the optional label when optional is true and removes it from the layout otherwise.
     */
    fun withOptionalLabel(optional: Boolean): ReviewCustomAddressField {
        this.optional = optional
        findViewById<TextView>(ViewIds.review_address_optional).visibility = if (optional) View.VISIBLE else View.GONE
        return this
    }

    fun getAddressText(): String? {
        return addressText
    }

    /**
     * Used when the form carries a single complete-address value. The zip code line is hidden and
     * the text is shown as is, start aligned. Null or empty input yields an empty line and an
     * empty addressText.
     */
    fun setAddressText(text: String?): ReviewCustomAddressField {
        val ssb = SpannableStringBuilder()
        val gray = ForegroundColorSpan(Color.parseColor("#aaaaaa"))
        findViewById<TextView>(ViewIds.review_cep_address).visibility = View.GONE
        if (!text.isNullOrEmpty()) {
            val dateString = SpannableString(text)
            dateString.setSpan(gray, 0, dateString.length, 0)

            ssb.append(dateString.toString())
        }
        findViewById<TextView>(ViewIds.review_text_address).setText(ssb, TextView.BufferType.SPANNABLE)
        findViewById<TextView>(ViewIds.review_text_address).gravity = Gravity.START
        findViewById<TextView>(ViewIds.review_text_address).textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        addressText = ssb.toString()
        return this
    }

    /**
     * Passes straight through to formatAddress, so direct callers and the part-based path of
     * bindAddress share one formatting rule.
     */
    fun setAddress(
            street: String?,
            number: String?,
            neighborhood: String?,
            complement: String?,
            city: String?,
            state: String?
    ): ReviewCustomAddressField {
        formatAddress(street, number, neighborhood, complement, city, state)
        return this
    }

    /**
     * Joins the non-empty parts in a fixed order, each with its own separator, and shows the zip
     * code line. For example, street Rua A, number 10, neighborhood Centro, no complement, city
     * Recife and state PE give Rua A, 10 - Centro - Recife/PE.
     */
    fun formatAddress(
            street: String?,
            number: String?,
            neighborhood: String?,
            complement: String?,
            city: String?,
            state: String?
    ): ReviewCustomAddressField {
        val ssb = SpannableStringBuilder()
        val gray = ForegroundColorSpan(Color.parseColor("#aaaaaa"))
        findViewById<TextView>(ViewIds.review_cep_address).visibility = View.VISIBLE
        if (!street.isNullOrEmpty()) {
            val dateString = SpannableString(street)
            dateString.setSpan(gray, 0, dateString.length, 0)

            ssb.append("$dateString, ")
        }

        if (!number.isNullOrEmpty()) {
            val dateString = SpannableString(number)
            dateString.setSpan(gray, 0, dateString.length, 0)

            ssb.append("$dateString - ")
        }

        if (!neighborhood.isNullOrEmpty()) {
            val dateString = SpannableString(neighborhood)
            dateString.setSpan(gray, 0, dateString.length, 0)

            ssb.append("$dateString - ")
        }

        if (!complement.isNullOrEmpty()) {
            val dateString = SpannableString(complement)
            dateString.setSpan(gray, 0, dateString.length, 0)

            ssb.append("$dateString - ")
        }

        if (!city.isNullOrEmpty()) {
            val dateString = SpannableString(city)
            dateString.setSpan(gray, 0, dateString.length, 0)

            ssb.append("$dateString/")
        }

        if (!state.isNullOrEmpty()) {
            val dateString = SpannableString(state)
            dateString.setSpan(gray, 0, dateString.length, 0)

            ssb.append(dateString)
        }

        findViewById<TextView>(ViewIds.review_text_address).setText(ssb, TextView.BufferType.SPANNABLE)
        findViewById<TextView>(ViewIds.review_text_address).gravity = Gravity.START
        findViewById<TextView>(ViewIds.review_text_address).textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        addressText = ssb.toString()
        return this
    }

    /**
     * Fills the whole view from one address and its form field. The title comes from field.title,
     * optional is the inverse of field.required, and each part falls back to a dash when the
     * address or that part is null. The field id is set from the zip code. When
     * hasAddressCompleteField is true, the single addressComplete text is displayed; otherwise the
     * separate parts are formatted, with null parts skipped rather than dashed.
     */
    fun bindAddress(
            view: View,
            address: Address2?,
            field: Field,
            fragment: Fragment?
    ): ReviewCustomAddressField {

        withTitle(field.title ?: "", field.required.not())
        withFieldId(address?.zipCode ?: "-")
        withStreet(address?.street ?: "-")
        withNumber(address?.number ?: "-")
        withDistrict(address?.neighborhood ?: "-")
        withComplement(address?.complement ?: "-")
        withCity(address?.city ?: "-")
        withState(address?.state ?: "-")
        withZipCode(address?.zipCode ?: "-")
        // Stores the address's string form; with a null address, Kotlin's nullable toString gives
        // the text null.
        setAddressComplete(address.toString())
        withOptionalLabel(field.required.not())

        val hasAddressCompleteField = field.hasAddressCompleteField()
        if (hasAddressCompleteField) {
            withAddressText(address?.addressComplete)
        } else {
            setAddress(
                    address?.street,
                    address?.number,
                    address?.neighborhood,
                    address?.complement,
                    address?.city,
                    address?.state
            )
        }

        setFragment(fragment)
        setField(field)

        return this
    }

    fun setField(data: Field) {
        this.field = data
    }

    fun setFragment(fragment: Fragment?) {

    }

    /**
     * Only stores the value; it does not change the displayed text.
     */
    fun setAddressComplete(addressComplete: String?) {
        this.addressComplete = addressComplete
    }

    override fun getInputText(): String {
        return findViewById<EditText>(ViewIds.et_input).text.toString()
    }

    override fun getSummary(): String {
        return summary
    }

    /**
     * Validity depends only on the confirm checkbox, not on any address value.
     */
    override fun isValid(): Boolean {
        return findViewById<CheckBox>(ViewIds.review_confirm_address).isChecked
    }

    override fun getTitleText(): String? {
        return this.title
    }

    override fun setTitleAndOptional(title: String?, isOptional: Boolean): Any {
        withTitle(title, isOptional)
        return this
    }

    companion object {
        /** The agent descriptions that name each part of an address in a ticket form. */
        enum class AddressTypes(val type: String) {
            ADDRESS_COMPLETE("address_complete"),
            ADDRESS_ZIP_CODE("address_zip_code"),
            ADDRESS_STATE("address_state"),
            ADDRESS_NEIGHBOR("address_neighborhood"),
            ADDRESS_NUMBER("address_number"),
            ADDRESS_CITY("address_city"),
            ADDRESS_COMPLEMENT("address_complement"),
            ADDRESS_STREET("address_street")
        }
    }
}

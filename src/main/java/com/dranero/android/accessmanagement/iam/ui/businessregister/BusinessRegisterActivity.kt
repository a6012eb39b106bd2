/*
 * Shows a business registration form and keeps the signed-in user's details, passed in the
 * launching intent, on the view model for the request. A submit click hands the form to the view
 * model. Each Business the view model then publishes through businessModel is checked field by
 * field by validate, which marks errors and calls vm.submit only when nothing is missing or
 * invalid. Observers on the view model's LiveData show the loading overlay and error alerts and
 * open the submitted screen. Both cancel and that screen's return finish this activity with
 * BUSINESS_REGISTER_CODE as the result code.
 */
package com.dranero.android.accessmanagement.iam.ui.businessregister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.analytics.AnalyticsHandler
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementConfigs
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.core.IAMConstants.IdentityValidationDocument
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.core.SupportInteractionActivity
import com.dranero.android.accessmanagement.iam.extensions.observeOnce
import com.dranero.android.accessmanagement.iam.model.Business
import com.dranero.android.accessmanagement.iam.model.BusinessUserInfo
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse
import com.dranero.android.accessmanagement.iam.utils.CNPJ
import com.dranero.android.accessmanagement.iam.utils.CPF
import com.dranero.android.accessmanagement.iam.utils.PostalCode
import com.dranero.android.accessmanagement.iam.utils.appendFieldError
import com.dranero.android.accessmanagement.iam.utils.isValid
import com.dranero.android.accessmanagement.iam.utils.showAlert

/**
 * Must be launched with the intent from getIntent, because onCreate reads a BusinessUserInfo extra
 * that only that intent supplies.
 */
class BusinessRegisterActivity : SupportInteractionActivity() {

    private lateinit var vm: BusinessRegisterViewModel

    /**
     * A getter, not a stored value, so every use reads the current configs from the
     * IdentityAccessManagement singleton.
     */
    private val config: IdentityAccessManagementConfigs get() = IdentityAccessManagement.instance.configs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_register)
        // The view model is scoped to this activity and outlives configuration changes, but
        // businessUserInfo is still reassigned from the intent on every onCreate.
        vm = ViewModelProvider(this).get(BusinessRegisterViewModel::class.java)
        // A missing extra makes this cast to a non-null type throw, so this activity must not be
        // started by any other intent.
        val businessUserInfo = intent.getSerializableExtra(ARGUMENT_BUSINESS_USER_INFO) as BusinessUserInfo
        vm.businessUserInfo = businessUserInfo
        AnalyticsHandler.trackClientRegistrationStarted()
        setupBusinessCombo()
        setupListeners()
        setupObservers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request used to open the submitted screen is handled. Whatever result that
        // screen returns, this activity passes BUSINESS_REGISTER_CODE up to its own caller and
        // closes.
        if (requestCode == IAMConstants.BUSINESS_REGISTER_CODE) {
            setResult(IAMConstants.BUSINESS_REGISTER_CODE)
            finish()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setupBusinessCombo() {
        // With no configured list the spinner holds just "-", which validate treats as no business
        // type chosen, so the form cannot pass.
        var spinnerArray = listOf("-")
        if (config.businessTypeList != null) {
            // Items are split on commas and not trimmed, so "Retail, Food" gives "Retail" and "
            // Food". An empty config gives one empty item, which validate also counts as missing.
            spinnerArray = config.businessTypeList!!.split(',') // Convert String to Array of String
        }
        val spinnerArrayAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, spinnerArray
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<AppCompatSpinner>(R.id.spinnerBusinessType).adapter = spinnerArrayAdapter
    }

    private fun setupListeners() {
        findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener {
            // getFormValue runs twice, so validation and tracking each get their own snapshot of
            // the fields. The submission is tracked whether or not validation later passes.
            vm.validate(getFormValue())
            vm.trackClientRegistrationSubmitted(getFormValue())
        }
        findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
            // Cancel reports the same result code as the finished flow, so the caller cannot tell
            // the two apart by result code alone.
            setResult(IAMConstants.BUSINESS_REGISTER_CODE)
            finish()
        }
        // The account check runs whenever the identity field loses focus, with whatever text it
        // holds, including an empty string.
        findViewById<AppCompatEditText>(R.id.editTextIdentity).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkAccountExistence(findViewById<AppCompatEditText>(R.id.editTextIdentity).text.toString())
            }
        }
        findViewById<AppCompatEditText>(R.id.editTextPostalCode).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Pressing Done on the last field submits the form. performClick returns true
                // because btnSubmit has a click listener, which marks the action as handled.
                return@setOnEditorActionListener findViewById<AppCompatButton>(R.id.btnSubmit).performClick()
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setupObservers() {
        vm.businessModel.observe(
            this,
            Observer {
                // Null emissions are skipped here and in the observers below, so clearing a
                // LiveData to null does nothing in the UI.
                it?.let {
                    validate(it)
                }
            }
        )
        vm.registerSuccess.observe(
            this,
            Observer {
                it?.let {
                    // Only true opens the submitted screen. It is opened for a result so that
                    // onActivityResult can close this activity once it returns.
                    if (it) startActivityForResult(BusinessRegisterSubmittedActivity.getIntent(
                        this
                    ), IAMConstants.BUSINESS_REGISTER_CODE)
                }
            }
        )
        vm.showLoading.observe(
            this,
            Observer {
                it?.let {
                    showLoading(it)
                }
            }
        )
        vm.error.observe(
            this,
            Observer {
                it?.let {
                    showError(it)
                }
            }
        )
    }

    private fun showError(it: Exception) {
        showAlert(it)
    }

    private fun showLoading(it: Boolean) {
        // GONE, not INVISIBLE, so the overlay takes no layout space while hidden.
        findViewById<RelativeLayout>(R.id.loading).visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * Checks every field in form order and sets each field's error state either way, so an error
     * clears once the input is fixed. Missing fields and invalid fields go to separate tag
     * strings. For example, an empty name plus a bad postal code tags business_name as missing and
     * business_address_postal_code as invalid. That sends two analytics events and skips submit.
     */
    private fun validate(model: Business) {
        // validate business name
        var missingFieldsTaggingValue: String = ""
        // Submission depends only on both tag strings staying empty. Every failing branch below
        // must append to one of them, or the form would submit despite the error shown.
        var invalidFieldsTaggingValue: String = ""
        if (model.name.isEmpty()) {
            // show error
            setFieldError(true, findViewById<TextView>(R.id.txtLabelName), findViewById<View>(R.id.errorName), findViewById<AppCompatEditText>(R.id.editTextName))
            missingFieldsTaggingValue = appendFieldError(missingFieldsTaggingValue, "business_name")
        } else {
            // hide error
            setFieldError(false, findViewById<TextView>(R.id.txtLabelName), findViewById<View>(R.id.errorName), findViewById<AppCompatEditText>(R.id.editTextName))
        }

        // validate identity
        if (model.identity.isEmpty()) {
            // show error
            setFieldError(true, findViewById<TextView>(R.id.txtLabelIdentity), findViewById<View>(R.id.errorIdentity), findViewById<AppCompatEditText>(R.id.editTextIdentity), getString(R.string.business_invalid_identity))
            // An empty identity shows the invalid-identity message rather than the generic
            // required text, but it is tagged as missing, not invalid.
            missingFieldsTaggingValue = appendFieldError(missingFieldsTaggingValue, "tax_id")
        } else {
            // validate Document
            if (!validateIdentity(model.identity, config.businessIdentityValidationBy)) {
                // show alert error
                invalidFieldsTaggingValue = appendFieldError(invalidFieldsTaggingValue, "tax_id")
                // The check depends on the configured document type; see validateIdentity.
                setFieldError(true, findViewById<TextView>(R.id.txtLabelIdentity), findViewById<View>(R.id.errorIdentity), findViewById<AppCompatEditText>(R.id.editTextIdentity), getString(R.string.business_invalid_identity))
            } else {
                // hide error
                setFieldError(false, findViewById<TextView>(R.id.txtLabelIdentity), findViewById<View>(R.id.errorIdentity), findViewById<AppCompatEditText>(R.id.editTextIdentity))
            }
        }

        // validate business type
        if (model.businessType.isEmpty() || model.businessType == "-") {
            // show error
            findViewById<AppCompatImageView>(R.id.spinnerBusinessTypeArrow).setColorFilter(ContextCompat.getColor(this, R.color.am_error_color))
            // The "-" placeholder counts as missing, just like an empty selection. The arrow icon
            // is tinted separately because setFieldError only restyles the spinner's background.
            setFieldError(true, findViewById<TextView>(R.id.txtLabelBusinessType), findViewById<View>(R.id.errorBusinessType), findViewById<AppCompatSpinner>(R.id.spinnerBusinessType), getString(R.string.business_type_required))
            missingFieldsTaggingValue = appendFieldError(missingFieldsTaggingValue, "segment")
        } else {
            // hide error
            findViewById<AppCompatImageView>(R.id.spinnerBusinessTypeArrow).setColorFilter(ContextCompat.getColor(this, R.color.am_text_gray))
            // The second address line is never checked, so it stays optional and is only copied
            // into the model by getFormValue.
            setFieldError(false, findViewById<TextView>(R.id.txtLabelBusinessType), findViewById<View>(R.id.errorBusinessType), findViewById<AppCompatSpinner>(R.id.spinnerBusinessType))
        }

        // validate business address 1
        if (model.businessAddress1.isEmpty()) {
            // show error
            setFieldError(true, findViewById<TextView>(R.id.txtLabelAddress1), findViewById<View>(R.id.errorAddress1), findViewById<AppCompatEditText>(R.id.editTextAddress1))
            missingFieldsTaggingValue = appendFieldError(missingFieldsTaggingValue, "business_address_one")
        } else {
            // hide error
            setFieldError(false, findViewById<TextView>(R.id.txtLabelAddress1), findViewById<View>(R.id.errorAddress1), findViewById<AppCompatEditText>(R.id.editTextAddress1))
        }

        // city
        if (model.city.isEmpty()) {
            // show error
            setFieldError(true, findViewById<TextView>(R.id.txtLabelCity), findViewById<View>(R.id.errorCity), findViewById<AppCompatEditText>(R.id.editTextCity))
            missingFieldsTaggingValue = appendFieldError(missingFieldsTaggingValue, "business_address_city")
        } else {
            // hide error
            setFieldError(false, findViewById<TextView>(R.id.txtLabelCity), findViewById<View>(R.id.errorCity), findViewById<AppCompatEditText>(R.id.editTextCity))
        }

        // state
        if (model.state.isEmpty()) {
            // show error
            setFieldError(true, findViewById<TextView>(R.id.txtLabelState), findViewById<View>(R.id.errorState), findViewById<AppCompatEditText>(R.id.editTextState))
            missingFieldsTaggingValue = appendFieldError(missingFieldsTaggingValue, "business_address_state")
        } else {
            // hide error
            setFieldError(false, findViewById<TextView>(R.id.txtLabelState), findViewById<View>(R.id.errorState), findViewById<AppCompatEditText>(R.id.editTextState))
        }

        // postal code
        if (model.postalCode.isEmpty()) {
            // show error
            setFieldError(true, findViewById<TextView>(R.id.txtLabelPostalCode), findViewById<View>(R.id.errorPostalCode), findViewById<AppCompatEditText>(R.id.editTextPostalCode))
            missingFieldsTaggingValue = appendFieldError(missingFieldsTaggingValue, "business_address_postal_code")
        } else {
            // validate
            if (!PostalCode(model.postalCode).isValid(config.businessIdentityValidationBy)) {
                // show error
                invalidFieldsTaggingValue = appendFieldError(invalidFieldsTaggingValue, "business_address_postal_code")
                // The postal code is checked against the same businessIdentityValidationBy setting
                // used for the identity document.
                setFieldError(true, findViewById<TextView>(R.id.txtLabelPostalCode), findViewById<View>(R.id.errorPostalCode), findViewById<AppCompatEditText>(R.id.editTextPostalCode), getString(R.string.business_invalid_postal_code))
            } else {
                // hide error
                setFieldError(false, findViewById<TextView>(R.id.txtLabelPostalCode), findViewById<View>(R.id.errorPostalCode), findViewById<AppCompatEditText>(R.id.editTextPostalCode))
            }
        }

        if (missingFieldsTaggingValue.isEmpty() && invalidFieldsTaggingValue.isEmpty()) {
            // Reached only when every field above passed.
            vm.submit()
        } else {
            // send tagging event
            if (missingFieldsTaggingValue.isNotEmpty()) {
                // Each error category is reported at most once per submit, carrying every field
                // name gathered for it.
                AnalyticsHandler.trackClientRegistrationSubmitError("missing information", missingFieldsTaggingValue)
            }
            if (invalidFieldsTaggingValue.isNotEmpty()) {
                AnalyticsHandler.trackClientRegistrationSubmitError("invalid information", invalidFieldsTaggingValue)
            }
        }
    }

    /**
     * Builds a new Business from the current view text on each call. Business user info is not set
     * here; it lives on the view model.
     */
    private fun getFormValue(): Business {
        val business = Business()
        business.name = findViewById<AppCompatEditText>(R.id.editTextName).editableText.toString()
        business.identity = findViewById<AppCompatEditText>(R.id.editTextIdentity).editableText.toString()
        // With no adapter item selected this falls back to "-", the same placeholder that validate
        // rejects.
        business.businessType = findViewById<AppCompatSpinner>(R.id.spinnerBusinessType)?.selectedItem?.toString() ?: "-"
        business.businessAddress1 = findViewById<AppCompatEditText>(R.id.editTextAddress1).editableText.toString()
        business.businessAddress2 = findViewById<AppCompatEditText>(R.id.editTextAddress2).editableText.toString()
        business.city = findViewById<AppCompatEditText>(R.id.editTextCity).editableText.toString()
        business.state = findViewById<AppCompatEditText>(R.id.editTextState).editableText.toString()
        business.postalCode = findViewById<AppCompatEditText>(R.id.editTextPostalCode).editableText.toString()
        return business
    }

    /**
     * Each call starts a new one-shot observation of the view model's answer, so repeated focus
     * changes each get their own result.
     */
    private fun checkAccountExistence(identity: String) {
        vm.checkAccountExistence(identity).observeOnce {
            if (it) {
                // A true answer means an account already exists for this identity. A link then
                // appears that closes the form.
                setFieldError(true, findViewById<TextView>(R.id.txtLabelIdentity), findViewById<View>(R.id.errorIdentity), findViewById<AppCompatEditText>(R.id.editTextIdentity), getString(R.string.business_cnpj_already_exists))
                findViewById<TextView>(R.id.businessLinkError).visibility = View.VISIBLE
                findViewById<TextView>(R.id.businessLinkError).setOnClickListener {
                    // No result is set before finishing here, so the caller gets whatever result
                    // was set last, or the default cancelled result if none was set.
                    finish()
                }
            } else {
                // A false answer clears any identity error, including an invalid-identity error
                // set by an earlier validate, until the next submit checks the field again.
                setFieldError(false, findViewById<TextView>(R.id.txtLabelIdentity), findViewById<View>(R.id.errorIdentity), findViewById<AppCompatEditText>(R.id.editTextIdentity))
                findViewById<TextView>(R.id.businessLinkError).visibility = View.GONE
            }
        }
    }

    /**
     * Switches one field between its error and normal look. errorContainer must contain a TextView
     * with id businessFieldError. Hiding the error does not reset that text.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setFieldError(
        hasError: Boolean,
        fieldLabel: TextView,
        errorContainer: View,
        field: View,
        errorMessage: String? = null
    ) {
        if (hasError) {
            fieldLabel.setTextColor(ContextCompat.getColor(this, R.color.am_error_color))
            errorContainer.visibility = View.VISIBLE
            // Callers that pass no message get the generic required-field string.
            errorContainer.findViewById<TextView>(R.id.businessFieldError).text = errorMessage ?: getString(R.string.business_register_required)
            field.setBackgroundResource(R.drawable.border_error)
        } else {
            fieldLabel.setTextColor(ContextCompat.getColor(this, R.color.am_dark_text_color))
            errorContainer.visibility = View.GONE
            field.setBackgroundResource(R.drawable.normal_border)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun validateIdentity(identity: String, document: IdentityValidationDocument?): Boolean {
        if (document != null) {
            when (document) {
                IdentityValidationDocument.CPF_CNPJ -> {
                    return CPF(identity).isValid() || CNPJ(identity).isValid()
                }
                IdentityValidationDocument.RNC -> {
                    return identity.isNotEmpty()
                }
                else -> {
                    return identity.isNotEmpty()
                }
            }
        }
        return identity.isNotEmpty()
    }

    companion object {
        /**
         * The key under which getIntent stores, and onCreate reads, the serialized
         * BusinessUserInfo.
         */
        private const val ARGUMENT_BUSINESS_USER_INFO = "ARGUMENT_BUSINESS_USER_INFO"

        /**
         * Copies five user fields from the authentication response. A null user still yields a
         * BusinessUserInfo, with every field null, so onCreate's cast succeeds.
         */
        fun getIntent(context: Context, authResponse: AuthenticationResponse) =
            Intent(context, BusinessRegisterActivity::class.java).apply {
                putExtra(
                    ARGUMENT_BUSINESS_USER_INFO,
                    BusinessUserInfo(authResponse.user?.firstName,
                        authResponse.user?.lastName,
                        authResponse.user?.phone,
                        authResponse.user?.email,
                        authResponse.user?.tncAcceptedDatetime
                    )
                )
            }
    }
}

/*
 * Holds the shared form state for creating a support ticket: LiveData holders that screens read
 * and write through getters, derived readiness flags, option lists from the injected providers,
 * and builders that turn entered values into request objects. Screens set Boolean input flags such
 * as zipcodeEntered or methodSelected. Each MediatorLiveData listens to its inputs and posts their
 * logical AND, so a screen can observe one ready flag per step. The maintenance address starts
 * from Configuration and is read again whenever the address check runs or a request object is
 * built. Submission goes through createRequest, which passes the finished ticket to
 * ZendeskTicketClient on viewModelScope.
 */
package com.dranero.android.crs.view.br

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.Configuration
import com.dranero.android.crs.api.ZendeskCreateRequestCallbackBR
import com.dranero.android.crs.api.ZendeskCreateTicketBR
import com.dranero.android.crs.model.BeerCoolerAsepsisRequest
import com.dranero.android.crs.model.BeerCoolerRequest
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.model.ChangePaymentTermRequest
import com.dranero.android.crs.model.CreditLimitRequest
import com.dranero.android.crs.model.DeviceProblemRequest
import com.dranero.android.crs.model.FirebaseChangePaymentMethod
import com.dranero.android.crs.model.FirebaseChangePaymentTerm
import com.dranero.android.crs.model.FirebaseProductExchangeJustification
import com.dranero.android.crs.model.FirebaseRefrigeratorMaintenanceBrand
import com.dranero.android.crs.model.FirebaseSalesTeamProblem
import com.dranero.android.crs.model.InvoiceData
import com.dranero.android.crs.model.PostMixRequest
import com.dranero.android.crs.model.ProblemSummary
import com.dranero.android.crs.model.RefrigeratorBrand
import com.dranero.android.crs.model.RefrigeratorRequest
import com.dranero.android.crs.model.SalesTeamRequest
import com.dranero.android.crs.model.SelectableSymptom
import com.dranero.android.crs.model.TicketCategoryField
import com.dranero.android.crs.model.UserAccount
import com.dranero.android.crs.model.Address2
import com.dranero.android.crs.repository.CategoryProvider
import com.dranero.android.crs.repository.DayOptionsProvider
import com.dranero.android.crs.repository.ItemOptionsProvider
import com.dranero.android.crs.repository.LabelOptionsProvider
import com.dranero.android.crs.repository.ModelItemProvider
import com.dranero.android.crs.repository.ModelLabelProvider
import com.dranero.android.crs.repository.OptionItemProvider
import com.dranero.android.crs.repository.PlainLabelProvider
import com.dranero.android.crs.repository.StatesProvider
import com.dranero.android.crs.repository.StringLabelProvider
import com.dranero.android.crs.repository.ZendeskTicketClient
import kotlinx.coroutines.launch

/**
 * Takes one client and ten option providers. Apart from the client, each provider only backs one
 * or two pass-through getters, so the ViewModel stores none of the option lists itself.
 */
class NewTicketSharedViewModel(
    private val serviceAPI: ZendeskTicketClient,
    private val categoryRepository: CategoryProvider,
    private val brandRepository: StringLabelProvider,
    private val justificationRepository: ModelLabelProvider,
    private val problemTypeRepository: PlainLabelProvider,
    private val paymentMethodTermRepository: DayOptionsProvider,
    private val refrigeratorMaintenanceSymptomsRepository: OptionItemProvider,
    private val stateRepository: StatesProvider,
    private val postMixMaintenanceSymptomsRepository: ItemOptionsProvider,
    private val beerCoolerMaintenanceSymptomsRepository: LabelOptionsProvider,
    private val problemsWithNovoParceiroAmbevRepository: ModelItemProvider
) : ViewModel() {

    /**
     * Backing field for the loading indicator. It is written only through setLoading, which keeps
     * the write path in one place.
     */
    private val _isLoading = MutableLiveData<Boolean>(false)
    /**
     * Read-only view of _isLoading, so observers can watch the flag but not change it.
     */
    val loading: LiveData<Boolean> get() = _isLoading

    /**
     * Both start with no value, so their observers receive nothing until a screen sets them.
     */
    private val category = MutableLiveData<CategoryType>()
    private val categories = MutableLiveData<TicketCategoryField>()
    /**
     * Public pair of (flag, category) that starts at (false, NONE). Nothing in this class reads or
     * writes it after construction, so its meaning comes entirely from the screens that use it.
     */
    val categorySelection = MutableLiveData<Pair<Boolean, CategoryType>>(Pair(false, CategoryType.NONE))
    private val problem = MutableLiveData<BeerCoolerAsepsisRequest?>()
    private val invoice = MutableLiveData<InvoiceData?>()
    private val billing = MutableLiveData<RefrigeratorRequest?>()
    private val attachments = MutableLiveData<FirebaseRefrigeratorMaintenanceBrand?>()
    /**
     * Every create builder copies the current value of this list into its request. If it is never
     * set, the request carries null.
     */
    private val problems = MutableLiveData<ArrayList<SelectableSymptom>?>()
    /**
     * Mirrors submitRequested (see setupSubmitSources). resetForm can also force it to false on
     * its own.
     */
    private val submitEnabled = MediatorLiveData<Boolean>()
    /**
     * resetForm does not reset this flag, so it keeps its last value across a reset.
     */
    private val submitRequested: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Seeded from getDefaultAddress in init. Later edits through getMaintenanceAddress reach both
     * the validAddress check and every create builder, because both read the current value.
     */
    private val maintenanceAddress = MutableLiveData<Address2?>()
    private val addressConfirmed = MutableLiveData<Boolean>(false)
    private val serviceType = MutableLiveData<RefrigeratorBrand?>()
    private val contact = MutableLiveData<CreditLimitRequest?>()
    private val symptomsConfirmed = MutableLiveData<Boolean>(false)
    /**
     * Each mediator field here gets an initial false in its setup method and changes only after
     * one of its inputs changes while the mediator is observed.
     */
    private val symptomsReady = MediatorLiveData<Boolean>()
    private val symptomSummary = MutableLiveData<ProblemSummary?>()
    private val invoiceNumberEntered = MutableLiveData<Boolean>(false)
    private val justificationSelected = MutableLiveData<Boolean>(false)
    private val brandInfo = MutableLiveData<FirebaseProductExchangeJustification?>()
    private val justificationReady = MediatorLiveData<Boolean>()
    private val ticketDetails = MutableLiveData<SalesTeamRequest?>()
    private val descriptionEntered = MutableLiveData<Boolean>(false)
    private val symptom = MutableLiveData<FirebaseSalesTeamProblem?>()
    private val termsReady = MediatorLiveData<Boolean>()
    private val contactInfo = MutableLiveData<ChangePaymentTermRequest?>()
    private val reason = MutableLiveData<FirebaseChangePaymentMethod?>()
    private val brand = MutableLiveData<FirebaseChangePaymentTerm?>()
    private val termSelected = MutableLiveData<Boolean>(false)
    private val methodSelected = MutableLiveData<Boolean>(false)
    private val methodReady = MediatorLiveData<Boolean>()
    private val symptomSelected = MutableLiveData<Boolean>(false)
    private val brandSelected = MutableLiveData<Boolean>(false)
    private val contactSelected = MutableLiveData<Boolean>(false)
    private val zipcodeEntered = MutableLiveData<Boolean>(false)
    private val stateEntered = MutableLiveData<Boolean>(false)
    private val cityEntered = MutableLiveData<Boolean>(false)
    private val neighborhoodEntered = MutableLiveData<Boolean>(false)
    private val streetEntered = MutableLiveData<Boolean>(false)
    private val numberEntered = MutableLiveData<Boolean>(false)
    /**
     * Combines symptomSelected, brandSelected and contactSelected through updateBrandReady.
     */
    private val symptomsValid = MediatorLiveData<Boolean>()
    /**
     * Combines validAddress with addressConfirmed.
     */
    private val addressValidReady = MediatorLiveData<Boolean>()
    /**
     * Combines the six address-field flags.
     */
    private val addressFieldsValid = MediatorLiveData<Boolean>()
    /**
     * Recomputed from maintenanceAddress each time addressValidated emits.
     */
    private val validAddress = MediatorLiveData<Boolean>()
    /**
     * This is the trigger for the street, number and neighborhood check. validAddress recomputes
     * only when this holder emits, not when maintenanceAddress changes, so a screen has to set it
     * after editing the address.
     */
    private val addressValidated = MutableLiveData<Boolean>(false)
    private val plannedServiceRequest = MutableLiveData<PostMixRequest?>()
    private val refrigeratorSymptomSelected = MutableLiveData<Boolean>(false)
    private val refrigeratorContactSelected = MutableLiveData<Boolean>(false)
    private val refrigeratorReady = MediatorLiveData<Boolean>()
    private val servicePeriod = MutableLiveData<BeerCoolerRequest?>()
    private val serviceSymptomSelected = MutableLiveData<Boolean>(false)
    private val serviceContactSelected = MutableLiveData<Boolean>(false)
    private val serviceReady = MediatorLiveData<Boolean>()
    private val problemDevice = MutableLiveData<DeviceProblemRequest?>()
    private val descriptionSymptom = MutableLiveData<Boolean>(false)
    private val descriptionFilled = MutableLiveData<Boolean>(false)
    private val descriptionReady = MediatorLiveData<Boolean>()

    /**
     * Runs once per ViewModel instance. Each setup call gives its mediator an initial false and
     * then registers that mediator's sources.
     */
    init {
        // Set before setupAddressValidSources, so the first address check reads the configured
        // address rather than no value.
        maintenanceAddress.value = getDefaultAddress()
        setupAddressValidSources()
        setupSymptomsValidSources()
        setupDescriptionSources()
        setupAddressConfirmSources()
        setupJustificationSources()
        setupZipcodeSources()
        setupRefrigeratorSources()
        setupTermsSources()
        setupMethodSources()
        setupSymptomsSources()
        setupServiceSources()
        setupSubmitSources()
    }

    /**
     * MediatorLiveData observes its sources only while it has active observers. So these lambdas
     * run when descriptionReady is first observed, with the sources' current values, and then
     * again on each change.
     */
    private fun setupDescriptionSources() {
        descriptionReady.value = false
        descriptionReady.addSource(descriptionSymptom) { updateDescriptionReady() }
        descriptionReady.addSource(descriptionFilled) { updateDescriptionReady() }
    }

    /**
     * serviceReady turns true only when both the service symptom flag and the service contact flag
     * are true.
     */
    private fun setupServiceSources() {
        serviceReady.value = false
        serviceReady.addSource(serviceSymptomSelected) { updateSymptomContact() }
        serviceReady.addSource(serviceContactSelected) { updateSymptomContact() }
    }

    /**
     * Single-source mediator: symptomsReady simply follows symptomsConfirmed.
     */
    private fun setupSymptomsSources() {
        symptomsReady.value = false
        symptomsReady.addSource(symptomsConfirmed) { updateSymptomsReady() }
    }

    private fun setupMethodSources() {
        methodReady.value = false
        methodReady.addSource(methodSelected) { updateMethodReady() }
        methodReady.addSource(termSelected) { updateMethodReady() }
    }

    /**
     * A change to any one of the six flags reruns the whole check in updateAddressFields.
     */
    private fun setupZipcodeSources() {
        addressFieldsValid.value = false
        addressFieldsValid.addSource(zipcodeEntered) { updateAddressFields() }
        addressFieldsValid.addSource(stateEntered) { updateAddressFields() }
        addressFieldsValid.addSource(cityEntered) { updateAddressFields() }
        addressFieldsValid.addSource(neighborhoodEntered) { updateAddressFields() }
        addressFieldsValid.addSource(streetEntered) { updateAddressFields() }
        addressFieldsValid.addSource(numberEntered) { updateAddressFields() }
    }

    /**
     * This chains two mediators. addressValidated triggers validAddress, and validAddress's new
     * value then triggers updateAddressConfirmed together with addressConfirmed.
     */
    private fun setupAddressConfirmSources() {
        addressValidReady.value = false
        addressValidReady.addSource(validAddress) { updateAddressConfirmed() }
        addressValidReady.addSource(addressConfirmed) { updateAddressConfirmed() }
    }

    private fun setupJustificationSources() {
        justificationReady.value = false
        justificationReady.addSource(invoiceNumberEntered) { updateJustificationReady() }
        justificationReady.addSource(justificationSelected) { updateJustificationReady() }
    }

    private fun setupRefrigeratorSources() {
        refrigeratorReady.value = false
        refrigeratorReady.addSource(refrigeratorSymptomSelected) { updateRefrigeratorReady() }
        refrigeratorReady.addSource(refrigeratorContactSelected) { updateRefrigeratorReady() }
    }

    /**
     * Any of the three selection flags reruns updateBrandReady, which needs all three to be true.
     */
    private fun setupSymptomsValidSources() {
        symptomsValid.value = false
        symptomsValid.addSource(symptomSelected) { updateBrandReady() }
        symptomsValid.addSource(brandSelected) { updateBrandReady() }
        symptomsValid.addSource(contactSelected) { updateBrandReady() }
    }

    /**
     * Single-source mediator: termsReady follows descriptionEntered alone.
     */
    private fun setupTermsSources() {
        termsReady.value = false
        termsReady.addSource(descriptionEntered) { updateTermsReady() }
    }

    /**
     * submitEnabled copies submitRequested through postValue, so the enabled state reaches
     * observers one main-thread turn after the request flag changes.
     */
    private fun setupSubmitSources() {
        submitEnabled.value = false
        // Reads submitRequested.value inside the lambda rather than using the lambda argument;
        // both hold the same emitted value.
        submitEnabled.addSource(submitRequested) {
            submitEnabled.postValue(submitRequested.value)
        }
    }

    /**
     * Unlike the other mediators, validAddress does not register maintenanceAddress as a source.
     * It reads the address inside the lambda instead.
     */
    private fun setupAddressValidSources() {
        validAddress.value = false
        // The address is valid once street, number and neighborhood are all filled in
        validAddress.addSource(addressValidated) {
            // The safe calls turn a missing address into three nulls, and each fill check returns
            // false for null, so no address posts false. Example: street and neighborhood
            // non-blank but number of two spaces: isNumberFilled is false, so false is posted.
            validAddress.postValue(
                maintenanceAddress.value?.street.isStreetFilled() &&
                    maintenanceAddress.value?.number.isNumberFilled() &&
                    maintenanceAddress.value?.neighborhood.isNeighborhoodFilled()
            )
        }
    }

    /**
     * Posts only when both flags have a value. Both start false, so every change posts the AND.
     * Example: symptom true and contact false posts false.
     */
    private fun updateSymptomContact() {
        val symptomEntered = serviceSymptomSelected.value
        val contactWasSelected = serviceContactSelected.value
        // Calls made before either flag holds a value post nothing, so serviceReady keeps its
        // previous value.
        if (symptomEntered != null && contactWasSelected != null) {
            serviceReady.postValue(symptomEntered && contactWasSelected)
        }
    }

    /**
     * Reads all six flags and skips posting if any one is null. Otherwise it splits the AND into a
     * location part and a street part.
     */
    private fun updateAddressFields() {
        val hasZipcode = zipcodeEntered.value
        val hasState = stateEntered.value
        val hasCity = cityEntered.value
        val hasNeighborhood = neighborhoodEntered.value
        val hasStreet = streetEntered.value
        val hasNumber = numberEntered.value
        // Example: zipcode, state, city, neighborhood and street are true but number is false.
        // isLocationValid gives true, isStreetAddressValid gives false, so false is posted.
        if (hasZipcode != null && hasState != null && hasCity
            != null && hasNeighborhood != null && hasStreet != null && hasNumber != null
            ) {
            addressFieldsValid.postValue(
                isLocationValid(hasZipcode, hasState, hasCity) &&
                    isStreetAddressValid(hasNeighborhood, hasStreet, hasNumber)
            )
        }
    }

    /**
     * Passes symptomsConfirmed through unchanged whenever it has a value.
     */
    private fun updateSymptomsReady() {
        val symptomConfirmed = symptomsConfirmed.value
        if (symptomConfirmed != null) {
            symptomsReady.postValue(symptomConfirmed)
        }
    }

    /**
     * Plain AND of the three location flags. updateAddressFields uses it together with
     * isStreetAddressValid.
     */
    private fun isLocationValid(hasZipcode: Boolean, hasState: Boolean, hasCity: Boolean): Boolean {
        return hasZipcode && hasState && hasCity
    }

    private fun isStreetAddressValid(hasNeighborhood: Boolean, hasStreet: Boolean, hasNumber: Boolean): Boolean {
        return hasNeighborhood && hasStreet && hasNumber
    }

    /**
     * methodReady needs methodSelected and termSelected to both be true. Example: method true and
     * term false posts false.
     */
    private fun updateMethodReady() {
        val methodWasSelected = methodSelected.value
        val termWasSelected = termSelected.value
        if (methodWasSelected != null && termWasSelected != null) {
            methodReady.postValue(methodWasSelected && termWasSelected)
        }
    }

    private fun updateRefrigeratorReady() {
        val symptomEntered = refrigeratorSymptomSelected.value
        val contactWasSelected = refrigeratorContactSelected.value
        if (symptomEntered != null && contactWasSelected != null) {
            refrigeratorReady.postValue(symptomEntered && contactWasSelected)
        }
    }

    /**
     * descriptionReady is true only when descriptionSymptom and descriptionFilled are both true.
     */
    private fun updateDescriptionReady() {
        val isDescriptionFilled = descriptionFilled.value
        val isDescriptionSymptom = descriptionSymptom.value
        if (isDescriptionFilled != null && isDescriptionSymptom != null) {
            descriptionReady.postValue(isDescriptionSymptom && isDescriptionFilled)
        }
    }

    /**
     * justificationReady needs justificationSelected and invoiceNumberEntered to both be true.
     * Because the result is an AND, the order of the two reads does not matter.
     */
    private fun updateJustificationReady() {
        val isJustification = justificationSelected.value
        val isInvoiceNumberEntered = invoiceNumberEntered.value
        if (isJustification != null && isInvoiceNumberEntered != null) {
            justificationReady.postValue(isJustification && isInvoiceNumberEntered)
        }
    }

    /**
     * Posts to symptomsValid, not to a brand flag. The result is true only when the symptom,
     * contact and brand flags are all true.
     */
    private fun updateBrandReady() {
        val isSymptomSelected = symptomSelected.value
        val isContactSelected = contactSelected.value
        val isBrandSelected = brandSelected.value
        if (isSymptomSelected != null &&
            isContactSelected != null &&
            isBrandSelected != null
        ) {
            symptomsValid.postValue(isSymptomSelected && isContactSelected && isBrandSelected)
        }
    }

    /**
     * Passes descriptionEntered through to termsReady.
     */
    private fun updateTermsReady() {
        val isDescriptionEntered = descriptionEntered.value
        if (isDescriptionEntered != null) {
            termsReady.postValue(isDescriptionEntered)
        }
    }

    /**
     * validAddress updates through postValue, and this method runs after that posted value has
     * landed, because the landing is the source change that triggers it. So isValidAddress is the
     * fresh result.
     */
    private fun updateAddressConfirmed() {
        val isAddressConfirmed = addressConfirmed.value
        val isValidAddress = validAddress.value
        if (isAddressConfirmed != null && isValidAddress != null) {
            addressValidReady.postValue(isValidAddress && isAddressConfirmed)
        }
    }

    /**
     * Posts false to the step flags, addressValidReady and submitEnabled. The address-field flags,
     * addressConfirmed, addressValidated, submitRequested and the data holders keep their values;
     * resetAddressFields clears the field flags separately. Because postValue is used, this can be
     * called from any thread. The mediators then recompute from the new false inputs.
     */
    fun resetForm() {
        // Forces the output directly, so the address step reads false even while validAddress and
        // addressConfirmed are unchanged.
        addressValidReady.postValue(false)
        symptomSelected.postValue(false)
        brandSelected.postValue(false)
        contactSelected.postValue(false)
        refrigeratorSymptomSelected.postValue(false)
        refrigeratorContactSelected.postValue(false)
        serviceSymptomSelected.postValue(false)
        serviceContactSelected.postValue(false)
        submitEnabled.postValue(false)
        invoiceNumberEntered.postValue(false)
        justificationSelected.postValue(false)
        descriptionEntered.postValue(false)
        symptomsConfirmed.postValue(false)
        methodSelected.postValue(false)
        termSelected.postValue(false)
        descriptionSymptom.postValue(false)
        descriptionFilled.postValue(false)
    }

    /**
     * After these posts, addressFieldsValid recomputes to false the next time it runs while
     * observed.
     */
    fun resetAddressFields() {
        zipcodeEntered.postValue(false)
        stateEntered.postValue(false)
        cityEntered.postValue(false)
        neighborhoodEntered.postValue(false)
        streetEntered.postValue(false)
        numberEntered.postValue(false)
    }

    /**
     * The getters hand out the mutable holders themselves. Screens write their inputs directly
     * through them; setLoading is the only separate setter.
     */
    fun getCategory(): MutableLiveData<CategoryType> = category

    fun getCategories(): MutableLiveData<TicketCategoryField> = categories

    /**
     * Returns the holder named problem.
     */
    fun getJustificationData(): MutableLiveData<BeerCoolerAsepsisRequest?> = problem

    fun getInvoice(): MutableLiveData<InvoiceData?> = invoice

    fun getBilling(): MutableLiveData<RefrigeratorRequest?> = billing

    fun getAttachments(): MutableLiveData<FirebaseRefrigeratorMaintenanceBrand?> = attachments

    fun getProblems(): MutableLiveData<ArrayList<SelectableSymptom>?> = problems

    /**
     * Screens observe this holder to enable or disable submission.
     */
    fun getSubmitEnabled(): MediatorLiveData<Boolean> = submitEnabled

    fun getSubmitRequested(): MutableLiveData<Boolean> = submitRequested

    fun getMaintenanceAddress(): MutableLiveData<Address2?> = maintenanceAddress

    fun getAddressConfirmed(): MutableLiveData<Boolean> = addressConfirmed

    fun getServiceType(): MutableLiveData<RefrigeratorBrand?> = serviceType

    fun getContact(): MutableLiveData<CreditLimitRequest?> = contact

    fun getSymptomsConfirmed(): MutableLiveData<Boolean> = symptomsConfirmed

    fun getSymptomSummary(): MutableLiveData<ProblemSummary?> = symptomSummary

    fun getInvoiceNumberEntered(): MutableLiveData<Boolean> = invoiceNumberEntered

    fun getJustificationSelected(): MutableLiveData<Boolean> = justificationSelected

    fun getBrandInfo(): MutableLiveData<FirebaseProductExchangeJustification?> = brandInfo

    fun getTicketDetails(): MutableLiveData<SalesTeamRequest?> = ticketDetails

    fun getDescriptionEntered(): MutableLiveData<Boolean> = descriptionEntered

    fun getSymptom(): MutableLiveData<FirebaseSalesTeamProblem?> = symptom

    fun getContactInfo(): MutableLiveData<ChangePaymentTermRequest?> = contactInfo

    fun getReason(): MutableLiveData<FirebaseChangePaymentMethod?> = reason

    fun getBrand(): MutableLiveData<FirebaseChangePaymentTerm?> = brand

    fun getTermSelected(): MutableLiveData<Boolean> = termSelected

    fun getMethodSelected(): MutableLiveData<Boolean> = methodSelected

    fun getSymptomSelected(): MutableLiveData<Boolean> = symptomSelected

    fun getBrandSelected(): MutableLiveData<Boolean> = brandSelected

    fun getContactSelected(): MutableLiveData<Boolean> = contactSelected

    fun getZipcodeEntered(): MutableLiveData<Boolean> = zipcodeEntered

    fun getStateEntered(): MutableLiveData<Boolean> = stateEntered

    fun getNeighborhoodEntered(): MutableLiveData<Boolean> = neighborhoodEntered

    fun getCityEntered(): MutableLiveData<Boolean> = cityEntered

    fun getStreetEntered(): MutableLiveData<Boolean> = streetEntered

    fun getNumberEntered(): MutableLiveData<Boolean> = numberEntered

    /**
     * Returns the street, number and neighborhood result, which is distinct from the six-flag
     * field check.
     */
    fun getValidAddress(): MediatorLiveData<Boolean> = validAddress

    fun getAddressValidated(): MutableLiveData<Boolean> = addressValidated

    fun getPlannedServiceRequest(): MutableLiveData<PostMixRequest?> = plannedServiceRequest

    fun getRefrigeratorSymptomSelected(): MutableLiveData<Boolean> = refrigeratorSymptomSelected

    fun getRefrigeratorContactSelected(): MutableLiveData<Boolean> = refrigeratorContactSelected

    /**
     * Returns the servicePeriod holder.
     */
    fun getReasons(): MutableLiveData<BeerCoolerRequest?> = servicePeriod

    fun getServiceSymptomSelected(): MutableLiveData<Boolean> = serviceSymptomSelected

    fun getServiceContactSelected(): MutableLiveData<Boolean> = serviceContactSelected

    fun getProblemDevice(): MutableLiveData<DeviceProblemRequest?> = problemDevice

    fun getDescriptionSymptom(): MutableLiveData<Boolean> = descriptionSymptom

    fun getDescriptionFilled(): MutableLiveData<Boolean> = descriptionFilled

    /**
     * Returns addressFieldsValid, the six-flag field check, not validAddress.
     */
    fun getSymptomsValidAddress(): MediatorLiveData<Boolean> = addressFieldsValid

    fun getAddressValidReady(): MediatorLiveData<Boolean> = addressValidReady

    fun getRefrigeratorReady(): MediatorLiveData<Boolean> = refrigeratorReady

    fun getServiceReady(): MediatorLiveData<Boolean> = serviceReady

    fun getSymptomsReady(): MediatorLiveData<Boolean> = symptomsReady

    fun getJustificationReady(): MediatorLiveData<Boolean> = justificationReady

    fun getDescriptionReady(): MediatorLiveData<Boolean> = descriptionReady

    fun getTermsReady(): MediatorLiveData<Boolean> = termsReady

    fun getMethodReady(): MediatorLiveData<Boolean> = methodReady

    fun getSymptomsValid(): MediatorLiveData<Boolean> = symptomsValid

    /**
     * Uses setValue, which LiveData only allows on the main thread, unlike the postValue calls
     * used everywhere else in this class.
     */
    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    /**
     * Each option getter calls its provider on every invocation and returns the result directly;
     * nothing is cached here.
     */
    fun getCategoryNames() = categoryRepository.getCategoryLabels()

    fun getBrands() = brandRepository.loadOptions()

    fun getJustifications() = justificationRepository.loadOptions()

    fun getProblemTypes() = problemTypeRepository.loadOptions()

    /**
     * Both payment getters read the same provider: loadLabels for methods and getDayLabels for
     * terms.
     */
    fun getPaymentMethods() = paymentMethodTermRepository.loadLabels()

    fun getPaymentTerms() = paymentMethodTermRepository.getDayLabels()

    fun getRefrigeratorSymptoms() = refrigeratorMaintenanceSymptomsRepository.loadOptions()

    fun getStates() = stateRepository.loadStates()

    fun getPostMixSymptoms() = postMixMaintenanceSymptomsRepository.loadOptions()

    fun getNovoParceiroAmbevProblems() = problemsWithNovoParceiroAmbevRepository.loadOptions()

    /**
     * The only option getter with a declared return type.
     */
    fun getBeerCoolerSymptoms(): ArrayList<SelectableSymptom> = beerCoolerMaintenanceSymptomsRepository.loadOptions()

    /**
     * Launches on viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
     * Results come back only through callback, which may be null.
     */
    fun createRequest(
        userAccount: UserAccount?,
        request: ZendeskCreateTicketBR,
        callback: ZendeskCreateRequestCallbackBR?
    ) {
        viewModelScope.launch {
            serviceAPI.createRequestBR(userAccount, request, callback)
        }
    }

    /**
     * Builds a BeerCoolerRequest from the arguments plus the current problems and
     * maintenanceAddress values. The symptom argument becomes description and brand becomes phone,
     * so callers have to pass values with that mapping in mind.
     */
    fun createBrandInfo(
        symptom: String?,
        servicePeriod: String,
        contact: String?,
        brand: String?
    ): BeerCoolerRequest {
        return BeerCoolerRequest(
            beerCoolerSymptom = problems.value,
            servicePeriod = servicePeriod,
            description = symptom,
            ownerContact = contact,
            phone = brand,
            address = maintenanceAddress.value
        )
    }

    /**
     * Uses the same argument mapping as createBrandInfo but produces a PostMixRequest, with the
     * list placed in postMixSymptom.
     */
    fun createPlannedServiceRequest(
        symptom: String?,
        servicePeriod: String,
        contact: String?,
        brand: String?
    ): PostMixRequest {
        return PostMixRequest(
            postMixSymptom = problems.value,
            servicePeriod = servicePeriod,
            description = symptom,
            ownerContact = contact,
            phone = brand,
            address = maintenanceAddress.value
        )
    }

    /**
     * The contact argument becomes phone and problemDevice becomes deviceProblem. The list and
     * address come from the current LiveData values.
     */
    fun createRefrigeratorProblem(
        symptom: String?,
        problemDevice: String,
        contact: String?
    ): DeviceProblemRequest {
        return DeviceProblemRequest(
            problemsWithNovoParceiroAmbevSymptom = problems.value,
            description = symptom,
            deviceProblem = problemDevice,
            phone = contact,
            address = maintenanceAddress.value
        )
    }

    /**
     * Unlike the other builders, this one also includes serviceType's current value, placed
     * between description and servicePeriod.
     */
    fun createRefrigeratorRequest(
        symptom: String?,
        description: String?,
        servicePeriod: String,
        contact: String?,
        warranty: String?
    ): RefrigeratorRequest {
        // Positional call, so the argument order must match RefrigeratorRequest's parameter order.
        return RefrigeratorRequest(
            problems.value,
            symptom,
            description,
            serviceType.value,
            servicePeriod,
            contact,
            warranty,
            maintenanceAddress.value
        )
    }

    /**
     * Returns null through the safe call when Configuration.instance.address is null. init uses it
     * to seed maintenanceAddress.
     */
    fun getDefaultAddress(): Address2? {
        return Configuration.instance.address?.toMaintenanceAddress()
    }

    /**
     * Null, empty and whitespace-only strings all give false. Example: "  " fails because isBlank
     * is true.
     */
    private fun String?.isStreetFilled() = this != null && !this.isBlank() && this.isNotEmpty()

    /**
     * Same rule as isStreetFilled, applied to the address number.
     */
    private fun String?.isNumberFilled() = this != null && !this.isBlank() && this.isNotEmpty()

    /**
     * Same rule, applied to the neighborhood.
     */
    private fun String?.isNeighborhoodFilled() = this != null && !this.isBlank() && this.isNotEmpty()
}

/*
 * Holds the state of a business registration form as LiveData and sends it to the registration
 * endpoint. A Business arrives through validate. submit then merges it with businessUserInfo into
 * a BusinessRequest and sends it with RxJava, doing the work on the IO scheduler and observing on
 * the main thread. The outcome toggles showLoading and sets either registerSuccess or error.
 * checkAccountExistence works on its own, asking BusinessRepository whether an account exists for
 * a tax id. businessUserInfo must be assigned before submit or trackClientRegistrationSubmitted
 * runs.
 */
package com.dranero.android.accessmanagement.iam.ui.businessregister

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.dranero.android.accessmanagement.iam.analytics.AnalyticsHandler
import com.dranero.android.accessmanagement.iam.api.BusinessRepository
import com.dranero.android.accessmanagement.iam.api.BusinessService
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.extensions.getNumbers
import com.dranero.android.accessmanagement.iam.model.Business
import com.dranero.android.accessmanagement.iam.model.BusinessUserInfo
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.log.SDKLogs
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers

class BusinessRegisterViewModel : BaseViewModel() {

    @VisibleForTesting
    val businessModel: MutableLiveData<Business?> = MutableLiveData(null)

    @VisibleForTesting
    val registerSuccess: MutableLiveData<Boolean> = MutableLiveData(false)

    @VisibleForTesting
    val error = MutableLiveData<Exception?>(null)

    @VisibleForTesting
    val showLoading = MutableLiveData(false)

    private val service: BusinessService by lazy { BusinessService.create() }

    private var disposable: Disposable? = null
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException;
     * convertModelToRequest and the analytics call both read it.
     */
    lateinit var businessUserInfo: BusinessUserInfo

    /**
     * The liveData builder runs this block on the IO dispatcher only once the result is observed.
     */
    fun checkAccountExistence(taxId: String): LiveData<Boolean> = liveData(Dispatchers.IO) {
        val enabled =
            IdentityAccessManagement.getInstance().configs.validateClientRegistrationEnabled

        // An empty tax id or a disabled client-registration config emits false without any network
        // call.
        if (taxId.isEmpty() || !enabled) return@liveData emit(false)

        val repository = BusinessRepository()

        // Only the result of getNumbers is sent, not the raw tax id.
        emit(repository.validate(taxId.getNumbers()).accountExists)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending registration from posting results after the ViewModel is gone.
        disposable?.dispose()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun convertModelToRequest(): BusinessService.Model.BusinessRequest? {
        // Returns null while no business has been posted, so submit silently does nothing.
        // postValue applies its value later on the main thread, so a business posted just before
        // may not be visible yet.
        val business = businessModel.value ?: run {
            return null
        }

        return BusinessService.Model.BusinessRequest(
            name = business.name,
            taxId = business.identity,
            segment = business.businessType,
            businessAddress = business.run {
                BusinessService.Model.BusinessAddressRequest(
                    addressLine1 = businessAddress1,
                    addressLine2 = businessAddress2,
                    city = city,
                    state = state,
                    zipcode = postalCode
                )
            },
            user = BusinessService.Model.UserRequest(
                firstName = businessUserInfo.firstName,
                lastName = businessUserInfo.lastName,
                email = businessUserInfo.email,
                phone = businessUserInfo.phone
            ),
            termsAndConditions = businessUserInfo.tncAcceptedDatetime?.toString()
        )
    }

    fun trackClientRegistrationSubmitted(business: Business) {
        AnalyticsHandler.trackClientRegistrationSubmitted(business, businessUserInfo)
    }

    fun validate(business: Business) {
        businessModel.postValue(business)
    }

    fun submit() {
        val request = convertModelToRequest() ?: run {
            return
        }

        showLoading.postValue(true)

        // The subscription is kept so onCleared can dispose it; a second submit replaces the
        // stored reference.
        disposable = service.registerBusiness(
            IdentityAccessManagement.getInstance().endpoints.clientRegistration,
            IdentityAccessManagement.getInstance().configs.country,
            request
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    when (response.code()) {
                        in 200..299 -> {
                            // Any status from 200 to 299 counts as success, so 201 succeeds while
                            // 409 goes to the error branch with the response message.
                            AnalyticsHandler.trackClientRegistrationSubmitSuccess()
                            registerSuccess.postValue(true)
                        }
                        else -> {
                            AnalyticsHandler.trackClientRegistrationSubmitError(
                                "server error"
                            )
                            SDKLogs.verbose(
                                "BusinessRegisterViewModel", Exception(response.message())
                            )
                            error.postValue(Exception(response.message()))
                        }
                    }

                    // Loading is cleared for both status branches; transport failures clear it in
                    // the error consumer below.
                    showLoading.postValue(false)
                },
                { throwable ->
                    AnalyticsHandler.trackClientRegistrationSubmitError("server error")

                    showLoading.postValue(false)

                    SDKLogs.verboseWithTag(
                        "BusinessRegisterViewModel", throwable.localizedMessage.orEmpty(), throwable
                    )

                    error.postValue(Exception(throwable))
                }
            )
    }
}

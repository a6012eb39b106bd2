/*
 * Holds LiveData for the customer support screen: texts and visibility flags from a remote-config
 * footer, a feature flag, and a refreshable repository query. Values change only when the update
 * and refresh methods are called. The remote configs are read lazily on the first such call and
 * throw if the provider is absent or the key yields nothing.
 */
package com.dranero.android.crs.section.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.crs.Configuration
import com.dranero.android.crs.dynamic_forms.repository.CustomerSupportSectionRepository
import com.dranero.android.crs.customersupport.config.FeatureFlags
import com.dranero.android.crs.customersupport.config.accountinfo.AccountInfoConfigs
import com.dranero.android.crs.customersupport.config.accountinfo.model.Footer
import com.dranero.android.crs.util.RefreshableLiveData
import com.dranero.android.sdk.data.extentions.getFireBaseProvider
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseProvider
import com.google.gson.reflect.TypeToken

class CustomerSupportSectionViewModel(
    private val repository: CustomerSupportSectionRepository
): ViewModel() {
    /**
     * Null when no provider exists, in which case the lazy configs below throw on first access.
     */
    val firebaseProvider: FirebaseProvider? = getFireBaseProvider()
    /**
     * The TypeToken keeps the generic arguments for Gson-based parsing; since Kotlin lazy does not
     * cache a thrown exception, a failed read is tried again on the next access.
     */
    private val accountInfoFirebaseProvider: EnvironmentConfiguration<Any, AccountInfoConfigs> by lazy {
        val typeOfAccountInfoConfigurations =
            object : TypeToken<EnvironmentConfiguration<Any, AccountInfoConfigs>?>() {}.type
        firebaseProvider?.get("account_info_configuration", typeOfAccountInfoConfigurations)
            ?: throw Exception("Provider not found")
    }
    private val myAccountFirebaseProvider: EnvironmentConfiguration<Any, FeatureFlags> by lazy {
        val myAccountEnabledType = object : TypeToken<EnvironmentConfiguration<Any, FeatureFlags>?>() {}.type
        firebaseProvider?.get("my_account_configuration", myAccountEnabledType)
            ?: throw Exception("Provider not found")
    }
    /**
     * Shared by the text and visibility updaters; a null configs or footer sends each of them to
     * its fallback or null.
     */
    private val accountInfoFooter: Footer? by lazy {
        accountInfoFirebaseProvider.configs?.getFooter()
    }

    val hasRequestsOrComments = RefreshableLiveData {
        // Queries by the session's account id, and uses 1L when there is no session, user or id.
        repository.getSupportSectionRequests(Configuration.instance.session?.user?.accountId?.toLong() ?: 1L)
    }

    val loading = MutableLiveData(false)
    val myAccountEnabled = MutableLiveData(false)

    val headerTitle = MutableLiveData<String>()
    fun updateSubtitle(fallback: String) {
        // A blank value counts as missing: a footer phone of "  " makes subtitle take the
        // fallback.
        subtitle.value = accountInfoFooter?.getCustomerServicePhone()?.takeIf { it.isNotBlank() } ?: fallback
    }

    fun updateSecondaryText(fallback: String) {
        secondaryText.value = accountInfoFooter?.getCustomerServiceWhatsAppPhone()?.takeIf { it.isNotBlank() } ?: fallback
    }

    fun updateHeaderTitle(fallback: String) {
        headerTitle.value = accountInfoFooter?.getCicWorkTime()?.takeIf { it.isNotBlank() } ?: fallback
    }

    val createRequestVisible = MutableLiveData(false)
    fun refreshCreateRequestVisible() {
        // Has no default, so a missing footer value sets null rather than false.
        createRequestVisible.value = accountInfoFooter?.getCustomerServicePhoneEnabled()
    }

    val subtitle = MutableLiveData<String>()
    val showHistoryButton = MutableLiveData(false)
    fun refreshShowHistoryButton() {
        showHistoryButton.value = accountInfoFooter?.getCustomerServiceWhatsAppPhoneEnabled()
    }

    val secondaryText = MutableLiveData<String>()

    fun refreshMyAccountEnabled() {
        // Unlike the footer flags, a missing config value here becomes false.
        myAccountEnabled.value = myAccountFirebaseProvider.configs?.getDynamicFormsEnabled() ?: false
    }

    fun refresh() {
        // Only re-runs the repository query; the footer and feature-flag values change only
        // through their own methods.
        hasRequestsOrComments.refresh()
    }
}

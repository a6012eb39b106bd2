/*
 * A LinearLayout inflates a liquor licence layout when constructed, and configure() fills three
 * text fields from stored account info and then shows or hides the licence section. configure runs
 * four steps in a fixed order: fetch the Firebase provider, load account info (the test value or
 * the shared-preferences data provider), fill or clear the text views, and then set visibility.
 * Visibility reads the number label the previous step wrote. An empty number hides the section.
 * Otherwise the remote config flag featureShowLicenseOnMyAccount decides. Any exception is logged,
 * and the remaining steps are skipped.
 */
package com.dranero.account.account_info.views.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.R
import app.databinding.providers.firebase.config.AccountInfoConfigs
import com.dranero.account.account_info.model.AccountInfo
import com.dranero.account.account_info.providers.firebase.accountinfo.configs.License
import com.dranero.android.sdk.data.core.ManagerProvider
import com.dranero.android.sdk.data.extentions.getFireBaseProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseProvider
import com.dranero.android.sdk.data.providers.moduledataproviders.accountinfo.AccountInfoDataProvider
import com.dranero.android.sdk.log.SDKLogs
import com.google.gson.reflect.TypeToken
import org.koin.core.error.NoBeanDefFoundException
import java.util.Locale

private const val TAG = "AccountInfoLiquorLicenceView"

class AccountInfoLiquorLicenceView : LinearLayout {
    /**
     * Set by setupAccountInfo. A null value makes setupLiquorLicenceTextViews clear all three
     * labels.
     */
    private var accountInfo: AccountInfo? = null

    /**
     * When non-null, setupAccountInfo uses this and skips the data provider.
     */
    @VisibleForTesting
    var accountInfoTest: AccountInfo? = null
    /**
     * Reassigned on every configure call, but the lazy config below reads it only on its first
     * access.
     */
    internal var firebaseRemoteConfigProvider: FirebaseProvider? = null
    private val locale: Locale = Locale.getDefault()

    /**
     * Resolved on first access, so setupFireBaseProvider must run before; if the provider or key
     * is missing it throws a plain Exception, which configure logs.
     */
    internal val accountInfoFirebaseRemoteConfigProvider: EnvironmentConfiguration<Any, AccountInfoConfigs> by lazy {
        val type = object : TypeToken<EnvironmentConfiguration<Any, AccountInfoConfigs>>() {}.type
        firebaseRemoteConfigProvider?.get<EnvironmentConfiguration<Any, AccountInfoConfigs>>(
            "account_info_configuration",
            type
        ) ?: throw Exception("Provider not found")
    }

    /**
     * Only touched when the number label is non-empty, so a missing license config throws only in
     * that case. The throw is caught in configure, and the layout's visibility stays as it was.
     */
    private val sessionLicense: License by lazy {
        accountInfoFirebaseRemoteConfigProvider.getConfigs()?.license
            ?: throw Exception("Firebase config not found")
    }
    /**
     * Picks the first registered data provider that both has SHARED_PREFERENCES type and is an
     * AccountInfoDataProvider. If none matches, it is null and accountInfo stays null.
     */
    private val accountInfoProvider: AccountInfoDataProvider? by lazy accountInfoProvider@{
        return@accountInfoProvider ManagerProvider.configuration.dataProviders
            .find {
                it.providerType == ProviderType.SHARED_PREFERENCES && it is AccountInfoDataProvider
            } as AccountInfoDataProvider?
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    private fun clearTextView() {
        findViewById<TextView>(R.id.account_info_liquor_licence_label).text = ""
        findViewById<TextView>(R.id.account_info_liquor_licence_number_label).text = ""
        findViewById<TextView>(R.id.account_info_liquor_licence_date).text = ""
    }

    private fun configureVisibilityViews() {
        val liquorLicenseLayout = findViewById<ConstraintLayout>(R.id.account_info_liquor_licence_layout)
        val numberLabel = findViewById<TextView>(R.id.account_info_liquor_licence_number_label)
        // An empty number hides the layout whatever the remote flag says, and the lazy license
        // config is not read.
        if (numberLabel.text.isNullOrEmpty()) {
            liquorLicenseLayout.visibility = getVisibilityByBoolean(featureShowLicenseOnMyAccount = false)
        } else {
            liquorLicenseLayout.visibility =
                getVisibilityByBoolean(sessionLicense.featureShowLicenseOnMyAccount)
        }
    }

    /**
     * Capitalises the first character and lowercases the rest using the locale captured at
     * construction, for example "bEER" becomes "Beer". An empty string is returned unchanged,
     * which avoids substring failing.
     */
    private fun formatLiquorLicenceType(licenceType: String): String {
        return if (licenceType.isNotEmpty()) {
            "${licenceType.substring(0, 1).uppercase(locale)}${licenceType.substring(1).lowercase(locale)}"
        } else {
            ""
        }
    }

    @SuppressLint("InflateParams")
    private fun init() {
        // Inflating with a null root drops the XML root's layout params, so addView gives the
        // child default LinearLayout params.
        addView(
            LayoutInflater.from(context).inflate(
                R.layout.account_info_module_liquor_licence,
                null,
                false
            )
        )
    }

    private fun setupAccountInfo() {
        val accountInfoTestValue = accountInfoTest
        // The test value takes priority over the stored account info.
        accountInfo = if (accountInfoTestValue == null) {
            accountInfoProvider?.getAccountInfo(AccountInfo::class.java)
        } else {
            accountInfoTestValue
        }
    }

    private fun setupFireBaseProvider() {
        firebaseRemoteConfigProvider = getFireBaseProvider()
    }

    private fun setupLiquorLicenceTextViews() {
        // The run block yields Unit, not null, so clearTextView only runs when accountInfo or
        // liquorLicence is null. Null fields inside the licence become empty strings.
        accountInfo?.liquorLicence?.run {
            findViewById<TextView>(R.id.account_info_liquor_licence_label).text =
                type?.let { formatLiquorLicenceType(it) } ?: ""
            findViewById<TextView>(R.id.account_info_liquor_licence_number_label).text = number ?: ""
            findViewById<TextView>(R.id.account_info_liquor_licence_date).text = date ?: ""
        } ?: clearTextView()
    }

    fun configure() {
        // The order matters: configureVisibilityViews reads the number label text that
        // setupLiquorLicenceTextViews writes.
        try {
            setupFireBaseProvider()
            setupAccountInfo()
            setupLiquorLicenceTextViews()
            configureVisibilityViews()
        } catch (e: NoBeanDefFoundException) {
            SDKLogs.instance.info(TAG, e)
        } catch (e: Exception) {
            SDKLogs.instance.info(TAG, e)
        }
    }

    private fun getVisibilityByBoolean(featureShowLicenseOnMyAccount: Boolean): Int {
        return if (featureShowLicenseOnMyAccount) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

/*
 * A FrameLayout takes a host fragment in configure, loads account info, and acts only when remote
 * config has personalInfoEnabled set to true. It then embeds a fragment supplied by a
 * Koin-injected AccountInfoFragmentHost into its frame through the host fragment's child
 * FragmentManager. After 500 ms it pushes four remote update flags to that host and asks it to
 * reload. configure must run first because the host fragment is lateinit. Exceptions inside
 * configure are logged.
 */
package com.dranero.account.account_info.views.components

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.databinding.R
import accountinfo.config.AccountInfoFragmentHost
import app.databinding.providers.firebase.config.AccountInfoConfigs
import com.dranero.account.account_info.di.AccountInfoKoinComponent
import com.dranero.account.account_info.model.AccountInfo
import com.dranero.android.sdk.data.core.ManagerProvider
import com.dranero.android.sdk.data.extentions.getFireBaseProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration
import com.dranero.android.sdk.data.providers.moduledataproviders.accountinfo.AccountInfoDataProvider
import com.dranero.android.sdk.log.SDKLogs
import com.google.gson.reflect.TypeToken
import org.koin.core.error.NoBeanDefFoundException
import org.koin.java.KoinJavaComponent

private const val TAG = "AccountInfoUpdateView"

class AccountInfoUpdateView
constructor(
  context: Context,
  attr: AttributeSet? = null,
) : FrameLayout(context, attr) {
  private var accountInfo: AccountInfo? = null
  // Null until the first embed. configureModule checks it so the fragment transaction happens only
  // once per view instance.
  private var accountInfoFragment: Fragment? = null

  @VisibleForTesting
  var accountInfoTest: AccountInfo? = null
  // Assigned at the start of configure. Reading it earlier throws
  // UninitializedPropertyAccessException.
  private lateinit var fragment: Fragment

  // Resolved on first use. That first use happens inside configure's try, so a missing definition
  // raises NoBeanDefFoundException there and it gets logged.
  private val accountInfoKoinComponent: AccountInfoKoinComponent by KoinJavaComponent.inject(
    AccountInfoKoinComponent::class.java,
  )

  private val accountInfoProvider: AccountInfoDataProvider? by lazy accountInfoProvider@{
    return@accountInfoProvider ManagerProvider.configuration.dataProviders
      .find {
        it.providerType == ProviderType.SHARED_PREFERENCES && it is AccountInfoDataProvider
      } as AccountInfoDataProvider?
  }
  private val iamFragmentCallBack: AccountInfoFragmentHost by lazy {
    accountInfoKoinComponent.accountInfoFragmentHost
  }
  // Throws a plain Exception when the provider or config key is missing; configure logs it.
  private val accountInfoFirebaseProvider: EnvironmentConfiguration<Any, AccountInfoConfigs> by lazy {
    val type = object : TypeToken<EnvironmentConfiguration<Any, AccountInfoConfigs>>() {}.type
    getFireBaseProvider()?.get<EnvironmentConfiguration<Any, AccountInfoConfigs>>("account_info_configuration", type) ?: throw Exception(
      "Provider not found",
    )
  }

  private fun configureModule() {
    if (accountInfoFragment == null) {
      setupIAMAccountInfoTabFragment()
    }
    // Pushes the remote personal-info update flags to the fragment host after a short delay.
    Handler().postDelayed(
      {
        // The mapping follows the code as written: the email flag goes to setProgressVisible, name
        // to setAccountInfoVisible, password to setExpanded, and phone to setInteractionEnabled.
        iamFragmentCallBack.setProgressVisible(accountInfoFirebaseProvider.getConfigs()?.info?.personalInfoUpdateEmailEnabled
          ?: false)
        iamFragmentCallBack.setAccountInfoVisible(accountInfoFirebaseProvider.getConfigs()?.info?.personalInfoUpdateNameEnabled
          ?: false)
        iamFragmentCallBack.setExpanded(accountInfoFirebaseProvider.getConfigs()?.info?.personalInfoUpdatePasswordEnabled
          ?: false)
        iamFragmentCallBack.setInteractionEnabled(accountInfoFirebaseProvider.getConfigs()?.info?.personalInfoUpdatePhoneEnabled
          ?: false)
        iamFragmentCallBack.reload()
      },
      500L,
    )
  }

  private fun setupIAMAccountInfoTabFragment() {
    // The host's fragment replaces whatever already sits in the frame container. commit schedules
    // the transaction rather than running it immediately.
    accountInfoFragment = iamFragmentCallBack.getFragment()
    // The fragment given to configure acts as the parent, so the frame container id has to be
    // found inside that fragment's view hierarchy.
    val childFragmentManager: FragmentManager = fragment.childFragmentManager
    val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.replace(
      R.id.account_info_update_fragment_section_frame_layout,
      accountInfoFragment!!,
    )
    fragmentTransaction.commit()
  }

  fun configure(fragment: Fragment) {
    try {
      this.fragment = fragment
      // The test value takes priority over the shared-preferences provider.
      accountInfo =
        accountInfoTest ?: accountInfoProvider?.getAccountInfo(
          AccountInfo::class.java,
        )
      // Only an explicit true continues. A null config, a missing info block, or false all skip
      // the module setup entirely.
      if (accountInfoFirebaseProvider.getConfigs()?.info?.personalInfoEnabled == true) {
        configureModule()
      }
    } catch (e: NoBeanDefFoundException) {
      SDKLogs.instance.info(TAG, e)
    } catch (e: Exception) {
      SDKLogs.instance.info(TAG, e)
    }
  }
}

package com.dranero.account.account_info.di

import accountinfo.config.AccountInfoFragmentHost

/** What the account-info views take from Koin: the host of the identity module's personal-info tab. */
class AccountInfoKoinComponent(val accountInfoFragmentHost: AccountInfoFragmentHost)

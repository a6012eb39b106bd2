/*
 * Keeps the account id, locale and API token in one shared object; each setter changes a field and
 * returns that same object so calls can be chained.
 */
package com.dranero.multiplier.multiplier.core

import java.io.Serializable

class Configuration private constructor() : Serializable {
  private var accountId = ""
  private var locale = ""
  private var apiToken = ""

  fun getAccountId(): String {
    return this.accountId
  }

  fun getApiToken(): String {
    return this.apiToken
  }

  fun getLocale(): String {
    return this.locale
  }

  fun setAccountId(accountId: String): Configuration {
    this.accountId = accountId
    return this
  }

  fun setApiToken(apiToken: String): Configuration {
    this.apiToken = apiToken
    return this
  }

  fun setLocale(locale: String): Configuration {
    this.locale = locale
    return this
  }

  companion object {
    /**
     * The private constructor means this is the only instance created here, so all callers share
     * the same settings.
     */
    val instance = Configuration()
  }
}

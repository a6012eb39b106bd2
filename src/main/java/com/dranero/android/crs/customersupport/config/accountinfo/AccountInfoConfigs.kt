/*
 * Gson model of the account info config, holding an optional footer and an optional header
 * section.
 */
package com.dranero.android.crs.customersupport.config.accountinfo

import com.dranero.android.crs.customersupport.config.accountinfo.model.Footer
import com.dranero.android.crs.customersupport.config.accountinfo.model.Header
import com.google.gson.annotations.SerializedName

data class AccountInfoConfigs(
    @SerializedName("footer")
    private var footer: Footer? = null,
    @SerializedName("header")
    private var header: Header? = null,
) {

    /**
     * Only the footer is exposed, and it is null when the JSON has no footer key.
     */
    fun getFooter() = footer
}

/*
 * Groups mutable URL settings; each field may be null but starts as an empty string.
 */
package com.dranero.android.pdp.core.config

data class ConfigUrls(
    var baseUrl: String? = "",
    var pdpUrl: String? = "",
    var comboUrl: String? = "",
    var promotionUrl: String? = "",
    var imageResizeUrl: String? = "",
    var dealsUrl: String? = "",
    var unifiedPromotionsUrl: String? = ""
)

/*
 * Three public links; @SerializedName maps JSON keys such as dashboardPublicLink to shorter names,
 * and Gson leaves any missing key null.
 */
package com.dranero.multiplier.multiplier.data.model

import com.google.gson.annotations.SerializedName

data class CustomerPublicLinksResponse(
  @SerializedName("dashboardPublicLink")
  val dashboardLink: String?,
  @SerializedName("onboardingPublicLink")
  val onboardingLink: String?,
  @SerializedName("assetLibraryPublicLink")
  val assetLibraryLink: String?,
)

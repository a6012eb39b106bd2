/*
 * Pages with a screen name and an asset HTML path that still contains the {0} slot.
 */
package com.dranero.multiplier.multiplier.data.enum_

enum class CurrentPage(
  var htmlPath: String,
  val screenName: String
) {
  HOME(BASE_PATH + HOME_PATH + LOCALE_ARG + EXT, "Multiplier Landing Page"),
  FAQ(BASE_PATH + FAQ_PATH + LOCALE_ARG + EXT, "Multiplier more info");
}

/*
 * Path pieces that CurrentPage joins in order into asset page paths.
 */
@file:JvmName("CurrentPageKt")

package com.dranero.multiplier.multiplier.data.enum_

val BASE_PATH = "file:///android_asset/webassets/"

val FAQ_PATH = "faq/faq_"

val HOME_PATH = "home/home_"

val EXT = ".html"

/**
 * Left as is, so HOME gives …/webassets/home/home_{0}.html.
 */
val LOCALE_ARG = "{0}"

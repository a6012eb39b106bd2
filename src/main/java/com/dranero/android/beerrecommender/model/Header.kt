/*
 * Mutable header text and image URL, every field defaulting to empty.
 */
package com.dranero.android.beerrecommender.model

data class Header(
    var language: String = "",
    var title: String = "",
    var description: String = "",
    var imageUrl: String = ""
)

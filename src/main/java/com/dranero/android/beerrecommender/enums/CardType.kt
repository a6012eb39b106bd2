/*
 * Names three card kinds; no behaviour is attached here.
 */
package com.dranero.android.beerrecommender.enums

enum class CardType {
    RECOMMENDATION,
    COMBO_QUICKORDER,
    COMBO_USCM
}

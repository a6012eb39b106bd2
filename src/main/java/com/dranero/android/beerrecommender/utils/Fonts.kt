package com.dranero.android.beerrecommender.utils

/** The recommender's fonts, by their file under assets/fonts. */
enum class Fonts(val asset: String) {
    BARLOW_SEMI_BOLD("fonts/Barlow-SemiBold.ttf"),
    WORKSANS_MEDIUM("fonts/WorkSans-Medium.ttf")
}

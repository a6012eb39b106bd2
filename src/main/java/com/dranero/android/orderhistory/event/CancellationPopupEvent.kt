package com.dranero.android.orderhistory.event

/**
 * The "can't cancel any more" popup was shown with this title and text.
 */
data class CancellationPopupEvent(
    val popupTextTitle: String,
    val popupText: String
)

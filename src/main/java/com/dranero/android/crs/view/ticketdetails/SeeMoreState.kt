package com.dranero.android.crs.view.ticketdetails

/**
 * State to be applied to see more text.
 * */
class SeeMoreState(
    val textRes: Int,
    val firstVisibility: Int,
    val secondVisibility: Int,
    val height: Int
)

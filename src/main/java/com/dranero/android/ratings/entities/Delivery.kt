package com.dranero.android.ratings.entities

import com.dranero.android.ratings.util.annotation.Generated
import java.util.Date

@Generated
data class Delivery(
    val date: Date
)

package com.dranero.android.ratings.entities

import com.dranero.android.ratings.util.annotation.Generated

@Generated
data class Order(
    val orderNumber: String,
    val deliveryDate: String
)

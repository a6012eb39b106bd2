package com.dranero.android.ratings.entities

import com.dranero.android.ratings.util.annotation.Generated

@Generated
enum class UseCaseType {
    ORDER,
    TICKET
}

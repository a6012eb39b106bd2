package com.dranero.android.ratings.entities

import com.dranero.android.ratings.util.annotation.Generated

@Generated
enum class Status {
    LOADING,
    SUCCESS,
    ACTIVITY_LOADED,
    ERROR,
    LOADING_ERROR
}

package com.dranero.android.sdk.data.providers.dataproviders.preferences

/**
 * How a value is kept in shared preferences.
 */
enum class DataType {
    BOOLEAN,
    STRING,
    INT,
    LONG,
    FLOAT,
    OBJECT
}

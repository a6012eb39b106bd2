/*
 * Lists two log levels: ERROR and WARNING.
 */
package com.dranero.android.accessmanagement.iam.model

enum class MSALLogLevel { ERROR, WARNING }

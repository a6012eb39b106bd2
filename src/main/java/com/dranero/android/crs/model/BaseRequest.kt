package com.dranero.android.crs.model

/** Base of the requests the Brazilian ticket steps fill in. */
open class BaseRequest

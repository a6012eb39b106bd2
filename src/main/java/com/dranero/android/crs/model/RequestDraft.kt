/*
 * Holds a request draft's subject and description, both non-null strings.
 */
package com.dranero.android.crs.model

data class RequestDraft(val subject: String, val description: String)

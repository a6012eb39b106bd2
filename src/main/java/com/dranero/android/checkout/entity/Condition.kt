/*
 * A typed numeric condition; Detail holds a list of these.
 */
package com.dranero.android.checkout.entity

import java.io.Serializable

data class Condition(val type: String, val value: Double): Serializable

/*
 * Declares a TAG string that is private to this file.
 */
@file:JvmName("ProductDetailsFragmentKt")

package com.dranero.android.pdp.productdetails

private const val TAG = "ProductDetailsFragment"

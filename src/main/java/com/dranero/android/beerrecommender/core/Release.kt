/*
 * Shared BuildType instance constructed with the name "release".
 */
package com.dranero.android.beerrecommender.core

internal object Release : BuildType("release")

/*
 * Shared BuildType instance constructed with the name "qa".
 */
package com.dranero.android.beerrecommender.core

internal object Qa : BuildType("qa")

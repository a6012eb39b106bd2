/*
 * Shared BuildType instance constructed with the name "sit".
 */
package com.dranero.android.beerrecommender.core

internal object Sit : BuildType("sit")

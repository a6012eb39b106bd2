/*
 * Shared BuildType instance constructed with the name "uat".
 */
package com.dranero.android.beerrecommender.core

internal object Uat : BuildType("uat")

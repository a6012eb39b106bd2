/*
 * Sealed base for build type objects, each carrying a string name.
 */
package com.dranero.android.beerrecommender.core

sealed class BuildType(val name: String)

/*
 * Debug build type; Configuration uses its name as the buildType default.
 */
package com.dranero.android.beerrecommender.core

object Debug: BuildType("debug")

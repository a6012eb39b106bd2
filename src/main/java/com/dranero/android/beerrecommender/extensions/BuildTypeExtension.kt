package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.core.BuildType
import com.dranero.android.beerrecommender.core.Debug
import com.dranero.android.beerrecommender.core.Qa
import com.dranero.android.beerrecommender.core.Release
import com.dranero.android.beerrecommender.core.Sit
import com.dranero.android.beerrecommender.core.Uat

const val DEV_NAME = "Dev"
const val QA_NAME = "QA"
const val SIT_NAME = "SIT"
const val UAT_NAME = "UAT"
const val PROD_NAME = "PROD"

/**
 * As the Optimizely Features accepts only :
 * Dev, QA, SIT, UAT, PROD
 *
 * This method returns the environment name used by Optimizely to request feature toggles
 * */
fun BuildType.getEnvironmentNameToOptimizely() = when (this) {
    // The when needs no else branch because it names every BuildType: Debug, Qa, Sit, Uat and
    // Release.
    Debug -> DEV_NAME
    Qa -> QA_NAME
    Sit -> SIT_NAME
    Uat -> UAT_NAME
    // Release builds are reported under the production name, not a "Release" label.
    Release -> PROD_NAME
}

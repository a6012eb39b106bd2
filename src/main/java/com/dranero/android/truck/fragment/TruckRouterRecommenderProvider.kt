/*
 * Resolves a RecommenderViewModel2 from the callbacks' Koin container each time it is invoked,
 * passing the stored qualifier and parameter definition; nothing is cached between calls.
 */
package com.dranero.android.truck.fragment

import android.content.ComponentCallbacks
import app.recommender.ui.RecommenderViewModel2
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TruckRouterRecommenderProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): RecommenderViewModel2? {
        return callbacks.getKoin()
            .get<RecommenderViewModel2>(qualifier = qualifier, parameters = parameters)
    }
}

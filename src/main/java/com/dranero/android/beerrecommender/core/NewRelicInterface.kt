package com.dranero.android.beerrecommender.core

import android.content.Context

/**
 * The New Relic calls the performance trace makes.
 */
interface NewRelicInterface {
    fun initNewRelic(context: Context, token: String)
    fun startInteraction()
    fun recordCustomEvent(eventType: String, eventName: String, map: HashMap<String, Any?>)
    fun endInteraction()
}

package com.dranero.android.tapwiser.analytics

import com.appboy.IAppboyImageLoader

/**
 * The image loader the app hands to Braze for its in-app messages and cards.
 */
class AppboyImageLoader : IAppboyImageLoader

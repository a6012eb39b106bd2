package com.dranero.android.crs.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * This is essentially a LiveData which resets itself when triggered,
 * it takes in a function which defines how the liveData is accessed (or how its value is set)
 * when triggered the factory is invoked again, giving you a new instance (or resetting it internally)
 * that new value is now available to any subscribers of the data.
 * The factory is first invoked synchronously on instantiation
 *
 * example:
 * `val dateProvider = RefreshableLiveData { getDateLiveData() }` // sets the first source according to the function
 *
 * with dateProvider.observe you can subscribe to updates
 * `dateProvider.refresh()` would invoke the factory function again and thus resets the internal data
 */
class RefreshableLiveData<T>(source: () -> LiveData<T>) : MediatorLiveData<T>() {

    private val sourceFactory: () -> LiveData<T> = source

    /**
     * Built during construction, so the factory runs once synchronously before any observer can
     * subscribe.
     */
    private var currentSource: LiveData<T> = sourceFactory()

    init {
        // MediatorLiveData only forwards source updates while it has active observers of its own.
        addSource(currentSource, ::observer)
    }

    private fun observer(data: T) {
        value = data
    }

    fun refresh() {
        // Detach the old source first so a late emission from it can no longer overwrite the value
        // coming from the new one.
        removeSource(currentSource)
        currentSource = sourceFactory()
        addSource(currentSource, ::observer)
    }
}

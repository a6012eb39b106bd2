package com.dranero.android.ratings.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Controls scheduler operation
 */
class SchedulersFacade {

    /**
     * The standard {@code Scheduler} used for non-blocking
     * I/O operations.
     */
    fun io(): Scheduler = Schedulers.io()

    /**
     * The standard {@code Scheduler} used for
     * computation-bound work.
     */
    fun computation(): Scheduler = Schedulers.computation()

    /**
     * The scheduler associated with the main thread.
     */
    fun ui(): Scheduler = AndroidSchedulers.mainThread()
}

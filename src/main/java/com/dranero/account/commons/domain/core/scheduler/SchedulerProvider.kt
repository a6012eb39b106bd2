package com.dranero.account.commons.domain.core.scheduler

import io.reactivex.rxjava3.core.Scheduler

/**
 * Where work runs (io) and where results are delivered (mainThread).
 */
interface SchedulerProvider {
    fun io(): Scheduler
    fun mainThread(): Scheduler
}

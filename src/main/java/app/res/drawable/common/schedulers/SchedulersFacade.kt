package app.res.drawable.common.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The order history's schedulers, in one place so that tests can run them in line.
 */
open class SchedulersFacade {
    open fun ioScheduler(): Scheduler = Schedulers.io()
    open fun computationScheduler(): Scheduler = Schedulers.computation()
    open fun uiScheduler(): Scheduler = AndroidSchedulers.mainThread()
}

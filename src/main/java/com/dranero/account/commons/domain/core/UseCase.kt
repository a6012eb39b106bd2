/*
 * Base for single-shot RxJava operations. Subclasses build a Single in execute, and invoking the
 * use case subscribes it on injected schedulers, maps the response and routes the outcome to
 * callbacks. Every subscription is collected in one CompositeDisposable, so the owner should call
 * clearDisposables when its scope ends to stop pending deliveries.
 */
package com.dranero.account.commons.domain.core

import com.dranero.account.commons.domain.core.scheduler.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class UseCase<Request, Response : Any, Result : Any> : KoinComponent {
    private val schedulerProvider: SchedulerProvider by inject()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Returning null makes invoke do nothing, and no callback fires.
     */
    abstract fun execute(request: Request?): Single<Response>?

    fun clearDisposables() {
        // clear disposes the tracked subscriptions but leaves the container usable for later
        // invokes.
        disposables.clear()
    }

    // Subscribes on the io scheduler, delivers on the main thread and keeps the subscription until clearDisposables()
    operator fun invoke(
        request: Request? = null,
        map: (Response) -> Result = { it as Result },
        onSubscribe: (Disposable) -> Unit = { _ -> },
        onError: (Throwable) -> Unit = { _ -> },
        onSuccess: (Result) -> Unit = { _ -> }
    ) {
        execute(request)?.let {
            // The subscription is tracked here because the Disposable returned by subscribe is
            // dropped.
            it.doOnSubscribe { disposable ->
                disposables.add(disposable)
                onSubscribe(disposable)
            }?.subscribeOn(schedulerProvider.io())?.observeOn(schedulerProvider.mainThread())
                ?.map { mapSuccess -> map(mapSuccess) }
                ?.subscribe({ onSuccess(it) }, { onError(it) })
        }
    }
}

package com.dranero.android.tapwiser.app.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus (RxJava 1): events sent here reach every current subscriber, such as the
 * connectivity state that MainActivity forwards to the drawer.
 */
public class RxBus {
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public void send(Object event) {
        bus.onNext(event);
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }

    public Observable<Object> events() {
        return bus;
    }

    public Observable<Object> getEvents() {
        return bus;
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}

/*
 * Process-wide publish/subscribe hub over one serialized PublishSubject. post() pushes any object
 * to current subscribers. observe() and toObservable() filter that stream by class, and observe()
 * delivers on the Android main thread.
 */
package com.cloud.smartcleaner.event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public class EventBus {
    private final Subject<Object> bus;

    private static class SingletonHolder {
        public static volatile EventBus INSTANCE = new EventBus();
    }

    public static EventBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private EventBus() {
        bus = PublishSubject.create().toSerialized();
    }

    public void post(Object event) {
        // Events posted while nothing is subscribed are dropped. A PublishSubject never replays,
        // so a subscriber sees only events posted after it subscribed.
        if (bus.hasObservers()) {
            bus.onNext(event);
        }
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return bus.ofType(eventType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}

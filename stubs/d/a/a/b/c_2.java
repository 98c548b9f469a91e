// Stand-in for RxJava's Observable (obfuscated name d.a.a.b.c_2), handing on to io.reactivex.rxjava3.
package d.a.a.b;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class c_2<T> {
    final Observable<T> o;

    protected c_2(Observable<T> o) {
        this.o = o;
    }

    /** timer: emits 0L once after the delay. */
    public static c_2<Long> b(long delay, TimeUnit unit) {
        return new c_2<>(Observable.timer(delay, unit));
    }

    /** intervalRange: emits count numbers from start, the first after initialDelay, then every period. */
    public static c_2<Long> a(long start, long count, long initialDelay, long period, TimeUnit unit) {
        return new c_2<>(Observable.intervalRange(start, count, initialDelay, period, unit));
    }

    /** just: emits the item and completes. */
    public static <T> c_2<T> c(T item) {
        return new c_2<>(Observable.just(item));
    }

    /** create: runs the callback for each subscriber with an emitter. */
    public static <T> c_2<T> a(e_2<T> source) {
        return new c_2<>(Observable.create(em -> source.a(new e_2.Emitter<T>() {
            public void b(T value) { em.onNext(value); }
            public void onComplete() { em.onComplete(); }
        })));
    }

    /** subscribeOn */
    public c_2<T> b(Scheduler scheduler) {
        return new c_2<>(o.subscribeOn(scheduler));
    }

    /** observeOn */
    public c_2<T> a(Scheduler scheduler) {
        return new c_2<>(o.observeOn(scheduler));
    }

    /** sample: the latest item of each period. */
    public c_2<T> a(long period, TimeUnit unit) {
        return new c_2<>(o.sample(period, unit));
    }

    /** ofType: only the items of the given class. */
    public <U> c_2<U> b(Class<U> type) {
        return new c_2<>(o.ofType(type));
    }

    /** subscribe(onNext) */
    public d.a.a.c.c_2 a(d.a.a.e.c_2<? super T> onNext) {
        return wrap(o.subscribe(onNext::a));
    }

    /** subscribe(onNext, onError) */
    public d.a.a.c.c_2 a(d.a.a.e.c_2<? super T> onNext, d.a.a.e.c_2<? super Throwable> onError) {
        return wrap(o.subscribe(onNext::a, onError::a));
    }

    /** subscribe(Observer) */
    public void a(h<? super T> observer) {
        o.subscribe(new io.reactivex.rxjava3.core.Observer<T>() {
            public void onSubscribe(Disposable d) { observer.a(wrap(d)); }
            public void onNext(T value) { observer.b(value); }
            public void onError(Throwable e) { observer.a(e); }
            public void onComplete() { observer.onComplete(); }
        });
    }

    private static d.a.a.c.c_2 wrap(Disposable d) {
        return new d.a.a.c.c_2() {
            public void a() { d.dispose(); }
            public boolean b() { return d.isDisposed(); }
        };
    }
}

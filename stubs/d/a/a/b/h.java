// Stand-in for RxJava's Observer (obfuscated name d.a.a.b.h).
package d.a.a.b;

public interface h<T> {
    /** onSubscribe */
    void a(d.a.a.c.c_2 disposable);

    /** onNext */
    void b(T value);

    /** onError */
    void a(Throwable e);

    void onComplete();
}

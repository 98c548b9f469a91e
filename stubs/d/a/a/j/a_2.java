// Stand-in for RxJava's PublishSubject (obfuscated name d.a.a.j.a_2), handing on to io.reactivex.rxjava3.
package d.a.a.j;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class a_2<T> extends c_2<T> {
    private a_2() {
        super(PublishSubject.create());
    }

    /** create */
    public static <T> a_2<T> e() {
        return new a_2<>();
    }

    /** toSerialized: safe to call onNext from several threads. */
    public c_2<T> d() {
        return new c_2<>(s.toSerialized());
    }
}

// Stand-in for RxJava's Subject (obfuscated name d.a.a.j.c_2), handing on to io.reactivex.rxjava3.
package d.a.a.j;

import io.reactivex.rxjava3.subjects.Subject;

public class c_2<T> extends d.a.a.b.c_2<T> {
    final Subject<T> s;

    c_2(Subject<T> s) {
        super(s);
        this.s = s;
    }

    /** onNext */
    public void b(T value) {
        s.onNext(value);
    }

    /** hasObservers */
    public boolean c() {
        return s.hasObservers();
    }
}

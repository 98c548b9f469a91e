// Stand-in for RxJava's CompositeDisposable (obfuscated name d.a.a.c.a_2), handing on to io.reactivex.rxjava3.
package d.a.a.c;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class a_2 {
    private final CompositeDisposable all = new CompositeDisposable();

    /** add */
    public boolean c(c_2 d) {
        return all.add(Disposable.fromAction(d::a));
    }

    /** dispose: disposes every added one and any added later. */
    public void c() {
        all.dispose();
    }
}

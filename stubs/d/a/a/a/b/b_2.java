// Stand-in for RxAndroid's AndroidSchedulers (obfuscated name d.a.a.a.b.b_2), handing on to rxandroid 3.
package d.a.a.a.b;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class b_2 {
    /** mainThread */
    public static Scheduler b() {
        return AndroidSchedulers.mainThread();
    }
}

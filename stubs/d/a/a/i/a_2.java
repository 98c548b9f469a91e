// Stand-in for RxJava's Schedulers (obfuscated name d.a.a.i.a_2), handing on to io.reactivex.rxjava3.
package d.a.a.i;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {
    /** computation */
    public static Scheduler a() {
        return Schedulers.computation();
    }

    /** io */
    public static Scheduler b() {
        return Schedulers.io();
    }
}

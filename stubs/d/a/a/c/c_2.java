// Stand-in for RxJava's Disposable (obfuscated name d.a.a.c.c_2).
package d.a.a.c;

public interface c_2 {
    /** dispose */
    void a();

    /** isDisposed */
    boolean b();
}

// Stand-in for RxJava's Consumer (obfuscated name d.a.a.e.c_2).
package d.a.a.e;

@FunctionalInterface
public interface c_2<T> {
    /** accept */
    void a(T value) throws Throwable;
}

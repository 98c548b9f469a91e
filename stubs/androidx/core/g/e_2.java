// Stand-in for androidx.core's Pools.Pool under its obfuscated name androidx.core.g.e_2.
package androidx.core.g;

public interface e_2<T> {
    /** acquire: a pooled instance, or null when the pool is empty. */
    T a();

    /** release: gives the instance back; false when the pool is full. */
    boolean a(T instance);
}

// Stand-in for androidx.core's Pools.SynchronizedPool under its obfuscated name androidx.core.g.g_2.
package androidx.core.g;

import androidx.core.util.Pools;

public class g_2<T> extends Pools.SynchronizedPool<T> implements e_2<T> {
    public g_2(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T a() {
        return acquire();
    }

    @Override
    public boolean a(T instance) {
        return release(instance);
    }
}

package com.bumptech.glide.r.l;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    /**
     * Shared no-op resetter for pools whose objects need no clearing.
     */
    private static final g_2<Object> a = new g_2<Object>() {
        @Override
        public void a(Object object) {
        }
    };

    public interface d_2<T> {
        T a();
    }

    public interface f_2 {
        c_2 b();
    }

    public interface g_2<T> {
        void a(T t);
    }

    /**
     * Pool for f_2 objects with the no-op resetter. Only the b().a flag toggling in e_2 happens on
     * acquire and release.
     */
    public static <T extends f_2> Pool<T> a(int size, d_2<T> factory) {
        return a(new SynchronizedPool(size), factory);
    }

    public static <T> Pool<List<T>> b() {
        return a(20);
    }

    /**
     * List pool. Lists are cleared on release, so an acquired list is always empty.
     */
    public static <T> Pool<List<T>> a(int size) {
        return a(new SynchronizedPool(size), new d_2<List<T>>() {
            @Override
            public List<T> a() {
                return new ArrayList<>();
            }
        }, new g_2<List<T>>() {
            @Override
            public void a(List<T> object) {
                object.clear();
            }
        });
    }

    private static <T extends f_2> Pool<T> a(Pool<T> pool, d_2<T> factory) {
        return a(pool, factory, a());
    }

    private static <T> Pool<T> a(Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    /**
     * The unchecked cast holds for any T because the shared resetter never touches its argument.
     */
    private static <T> g_2<T> a() {
        return (g_2<T>) a;
    }

    private static final class e_2<T> implements Pool<T> {
        private final d_2<T> a;
        private final Pool<T> c;
        private final g_2<T> b;

        e_2(Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        /**
         * Uses the factory when the pool is empty. f_2 objects are flagged with a(false) on
         * acquire and a(true) on release.
         */
        @Override
        public T acquire() {
            T result = this.c.acquire();
            if (result == null) {
                result = this.a.a();
                if (Log.isLoggable("FactoryPools", 2)) {
                    String tag = "FactoryPools";
                    String message = "Created new " + result.getClass();
                    Log.v(tag, message);
                }
            }
            if (result instanceof f_2) {
                ((f_2) result).b().a(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof f_2) {
                ((f_2) instance).b().a(true);
            }
            // The resetter runs before the instance is offered back, so pooled objects are already
            // reset. The result comes from the underlying pool.
            this.b.a(instance);
            return this.c.release(instance);
        }
    }
}

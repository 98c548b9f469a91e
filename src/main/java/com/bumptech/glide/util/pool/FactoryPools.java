/*
 * Wraps an androidx SynchronizedPool so that acquire never comes back empty. A miss is filled by
 * the factory, and each release runs a resetter before the object goes back to the backing pool.
 * threadSafe serves Poolable objects with a do-nothing resetter, while threadSafeList serves
 * ArrayLists that are cleared on release. Both routes end in the three-argument build, which makes
 * a FactoryPool holding the backing pool, the factory and the resetter.
 */
package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    /**
     * One shared no-op instance serves every element type, handed out through the unchecked cast
     * in emptyResetter.
     */
    private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getVerifier();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    /**
     * Pool for Poolable objects with the no-op resetter. Only the getVerifier().setRecycled flag
     * toggling in FactoryPool happens on acquire and release.
     */
    public static <T extends Poolable> Pool<T> threadSafe(int size, Factory<T> factory) {
        return build(new SynchronizedPool(size), factory);
    }

    public static <T> Pool<List<T>> threadSafeList() {
        // The default capacity keeps at most 20 idle lists.
        return threadSafeList(20);
    }

    public static <T> Pool<List<T>> threadSafeList(int size) {
        return build(new SynchronizedPool(size), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                // Clearing on release means a reused list starts as empty as a freshly created
                // one.
                object.clear();
            }
        });
    }

    private static <T extends Poolable> Pool<T> build(Pool<T> pool, Factory<T> factory) {
        return build(pool, factory, emptyResetter());
    }

    private static <T> Pool<T> build(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> emptyResetter() {
        // The cast is unchecked but cannot fail at runtime, because reset ignores its argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    private static final class FactoryPool<T> implements Pool<T> {
        private final Factory<T> factory;
        private final Pool<T> pool;
        private final Resetter<T> resetter;

        FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * Uses the factory when the pool is empty. Poolable objects are flagged with
         * setRecycled(false) on acquire and setRecycled(true) on release.
         */
        @Override
        public T acquire() {
            T result = this.pool.acquire();
            // The backing pool returns null when it holds no idle instance, and only then is a new
            // one created.
            if (result == null) {
                result = this.factory.create();
                // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    String tag = "FactoryPools";
                    String message = "Created new " + result.getClass();
                    Log.v(tag, message);
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The instance is marked recycled first, then reset, and only then offered to the
            // backing pool. If that pool is full, its false result is passed on and the object is
            // not kept.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setRecycled(true);
            }
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }
}

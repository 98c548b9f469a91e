/*
 * Keeps an ArrayMap's hash code cached between calls. Each overridden mutator (put, putAll,
 * setValueAt, removeAt, clear) zeroes the cache before it delegates, and hashCode() recomputes
 * from the superclass only when the cache is zero.
 */
package com.bumptech.glide.util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashCodeArrayMap<K, V> extends ArrayMap<K, V> {
    // Cached hash code; 0 means it has to be recomputed.
    private int hashCode;

    @Override
    public V setValueAt(int index, V value) {
        this.hashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V removeAt(int index) {
        this.hashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public void clear() {
        this.hashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // A map whose real hash is 0 is recomputed on every call, because that value looks the
        // same as a cleared cache.
        if (this.hashCode == 0) {
            this.hashCode = super.hashCode();
        }
        return this.hashCode;
    }

    @Override
    public V put(K key, V value) {
        this.hashCode = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        this.hashCode = 0;
        super.putAll(map);
    }
}

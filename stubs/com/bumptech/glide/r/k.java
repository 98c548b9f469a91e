// Stand-in for Glide's Util (obfuscated name com.bumptech.glide.r.k): only its queue factory.
package com.bumptech.glide.r;

import java.util.ArrayDeque;
import java.util.Queue;

public final class k {
    /** createQueue: an empty queue with room for size items. */
    public static <T> Queue<T> a(int size) {
        return new ArrayDeque<>(size);
    }
}

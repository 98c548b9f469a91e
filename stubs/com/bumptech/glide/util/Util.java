// Stand-in for Glide's Util (com.bumptech.glide.util.Util): only its queue factory.
package com.bumptech.glide.util;

import java.util.ArrayDeque;
import java.util.Queue;

public final class Util {
    /** An empty queue with room for size items. */
    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}

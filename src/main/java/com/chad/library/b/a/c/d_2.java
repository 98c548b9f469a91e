package com.chad.library.b.a.c;

import android.view.View;

/**
 * Same as b_2, except the adapter is typed with wildcard arguments.
 */
public interface d_2 {
    void a(com.chad.library.b.a.a_2<?, ?> adapter, View view, int position);
}

package com.chad.library.b.a.c;

import android.view.View;

/**
 * Same arguments as b_2, but the callback returns a boolean.
 */
public interface c_2 {
    boolean a(com.chad.library.b.a.a_2 adapter, View view, int position);
}

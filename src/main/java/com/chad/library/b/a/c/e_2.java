package com.chad.library.b.a.c;

import android.view.View;

/**
 * Same signature as c_2, also returning a boolean result.
 */
public interface e_2 {
    boolean a(com.chad.library.b.a.a_2 adapter, View view, int position);
}

package com.chad.library.b.a.c;

import android.view.View;

/**
 * Callback given the adapter, the view and its position, returning nothing.
 */
public interface b_2 {
    void a(com.chad.library.b.a.a_2 adapter, View view, int position);
}

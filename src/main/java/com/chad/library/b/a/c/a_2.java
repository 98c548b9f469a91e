package com.chad.library.b.a.c;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Callback given the grid layout manager, view type and position, returning an int.
 */
public interface a_2 {
    int a(GridLayoutManager gridLayoutManager, int viewType, int position);
}

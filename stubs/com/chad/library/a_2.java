// Stand-in for BaseRecyclerViewAdapterHelper's data binding mapper (obfuscated name
// com.chad.library.a_2); the library has no bound layouts.
package com.chad.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.databinding.e_2;

import java.util.Collections;
import java.util.List;

/** A mapper with no layouts: it binds nothing and depends on nothing. */
public class a_2 extends c_2 {
    @Override
    public ViewDataBinding a(e_2 component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding a(e_2 component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public List<c_2> a() {
        return Collections.emptyList();
    }
}

/*
 * Reports a click on a child view of the item at a position.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

public interface OnItemChildClickListener {
    void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position);
}

package com.chad.library.adapter.base.listener;

import android.view.View;

/**
 * Same signature as OnItemChildLongClickListener, also returning a boolean result.
 */
public interface OnItemLongClickListener {
    /**
     * Raw adapter type, unlike OnItemClickListener's wildcard-typed one.
     */
    boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position);
}

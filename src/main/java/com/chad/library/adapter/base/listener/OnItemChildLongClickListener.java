package com.chad.library.adapter.base.listener;

import android.view.View;

/**
 * Same arguments as OnItemChildClickListener, but the callback returns a boolean.
 */
public interface OnItemChildLongClickListener {
    /**
     * Raw adapter type, as in OnItemChildClickListener.
     */
    boolean onItemChildLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position);
}

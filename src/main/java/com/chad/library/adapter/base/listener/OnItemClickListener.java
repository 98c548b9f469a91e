package com.chad.library.adapter.base.listener;

import android.view.View;

/**
 * Same as OnItemChildClickListener, except the adapter is typed with wildcard arguments.
 */
public interface OnItemClickListener {
    /**
     * The wildcards accept any adapter, but its items are read as unknown types.
     */
    void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position);
}

// Stand-in for BaseRecyclerViewAdapterHelper's base adapter (BaseQuickAdapter):
// a RecyclerView adapter over a data list with a header and a footer area; subclasses make and
// fill the data rows.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions run as one header row, the data rows, then one footer row, and each area counts only
 * while its vertical LinearLayout holds a child view; unlike the library, this stub has no empty
 * view and no load-more row.
 */
public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0x10000111, FOOTER = 0x10000333;
    protected final List<T> data;
    private LinearLayout header, footer;

    public BaseQuickAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    /** Makes the holder of a data row. */
    protected abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

    /** Shows one data item in its row. */
    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return data;
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(getHeaderLayoutCount() + data.size() - 1);
    }

    /** Removes the data item at the position (not counting the header). */
    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(getHeaderLayoutCount() + position);
    }

    public int getHeaderLayoutCount() {
        return header != null && header.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return footer != null && footer.getChildCount() > 0 ? 1 : 0;
    }

    public void addHeaderView(View view) {
        if (header == null) header = container(view.getContext());
        header.addView(view);
        if (header.getChildCount() == 1) notifyItemInserted(0);
    }

    public void addFooterView(View view) {
        if (footer == null) footer = container(view.getContext());
        footer.addView(view);
        if (footer.getChildCount() == 1) notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooterView(View view) {
        if (getFooterLayoutCount() == 0) return;
        footer.removeView(view);
        if (footer.getChildCount() == 0) notifyItemRemoved(getHeaderLayoutCount() + data.size());
    }

    private static LinearLayout container(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - getHeaderLayoutCount();
        // Every data row gets view type 0 in this stub, so onCreateDataViewHolder always receives
        // 0, whereas the library lets subclasses give data rows their own view types.
        return index < 0 ? HEADER : index < data.size() ? 0 : FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != HEADER && viewType != FOOTER) return onCreateDataViewHolder(parent, viewType);
        LinearLayout layout = viewType == HEADER ? header : footer;
        // The area is one view, so a new holder takes it from an old one.
        if (layout.getParent() != null) ((ViewGroup) layout.getParent()).removeView(layout);
        return new RecyclerView.ViewHolder(layout) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) convert((VH) holder, data.get(position - getHeaderLayoutCount()));
    }
}

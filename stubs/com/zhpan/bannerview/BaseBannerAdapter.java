// Stand-in for BannerViewPager's adapter base: pages of one layout, one per data item.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseBannerAdapter.PageHolder> {
    private final List<T> data = new ArrayList<>();

    /** The page layout; its root must match the pager's size. */
    public abstract int getLayoutId(int viewType);

    /** Shows the item in the page view. */
    protected abstract void bindData(View page, T item, int position);

    void setData(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        bindData(holder.itemView, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(View page) {
            super(page);
        }
    }
}

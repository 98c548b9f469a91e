package com.cloud.smartcleaner.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.model.bean.JunkGroup;
import com.cloud.smartcleaner.model.bean.JunkProcessInfo;
import com.cloud.smartcleaner.model.bean.JunkType;
import com.cloud.smartcleaner.model.entity.MultiItemEntity;
import com.cloud.smartcleaner.util.JunkCategory;

import java.util.Arrays;
import java.util.List;

/**
 * Junk category rows of the smart clean list (every item is a JunkType), below a header and above
 * a footer. Row i holds the scan results of category type i (temp 0, log 1, apk 2, system cache
 * 3), the same index the size events use; a row's check box checks or unchecks all its files.
 */
public class JunkAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MultiItemEntity, JunkAdapter.Holder> {
    /**
     * Final, so every holder created by this adapter gets the same size colour.
     */
    private final boolean lowMemory;

    public JunkAdapter(List<MultiItemEntity> data, boolean lowMemory) {
        super(data);
        this.lowMemory = lowMemory;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title, size;
        final ProgressBar progress;
        final CheckBox check;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.junk_icon);
            title = view.findViewById(R.id.junk_title);
            size = view.findViewById(R.id.junk_size);
            progress = view.findViewById(R.id.junk_progress);
            check = view.findViewById(R.id.junk_check);
        }
    }

    @Override
    protected Holder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk_type, parent, false));
        // Set once per holder at creation. Recycled holders keep it, which is safe because
        // lowMemory cannot change.
        holder.size.setTextColor(Color.parseColor(lowMemory ? "#FF3034" : "#0A7FE3"));
        return holder;
    }

    @Override
    protected void convert(Holder holder, MultiItemEntity item) {
        // Every data item must be a JunkType, or this cast throws ClassCastException.
        JunkType type = (JunkType) item;
        holder.icon.setImageResource(type.getIconResourceId());
        holder.title.setText(type.getTitle());
        holder.size.setText(type.getTotalSize());
        holder.progress.setVisibility(type.isProgressVisible() ? View.VISIBLE : View.GONE);
        // A recycled holder still carries the listener of the row it showed before. Setting the
        // state with that listener attached would check or uncheck the other row's files.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(type.isCheck());
        // The lambda captures this bind's row, so a toggle only reaches that row's files.
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            type.setCheck(checked);
            checkAll(type);
        });
    }

    /** Gives every file of the row the row's check state. */
    private static void checkAll(JunkType type) {
        // A row has no files until setJunkGroup assigns them.
        if (type.getSubItems() == null) return;
        for (JunkProcessInfo info : type.getSubItems()) {
            info.setCheck(type.isCheck());
        }
    }

    private JunkType row(int index) {
        return (JunkType) getData().get(index);
    }

    public void removeItem(int index) {
        remove(index);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Shows the row's total size and ends its progress. */
    public void setCategorySize(int index, JunkCategory.CategoryKind kind) {
        // setTotalSize returns the row, so the progress flag is set on the same row.
        row(index).setTotalSize(kind.toString()).setProgressVisible(false);
        // Data index plus header count gives the adapter position; with one header, row 2 is
        // position 3.
        notifyItemChanged(getHeaderLayoutCount() + index);
    }

    /** Ends the row's progress. */
    public void finishCategory(int index) {
        row(index).setProgressVisible(false);
        notifyItemChanged(getHeaderLayoutCount() + index);
    }

    /** Hands each row its files by category type; an unchecked row's files stay out of cleaning. */
    public void setJunkGroup(JunkGroup group) {
        List<List<JunkProcessInfo>> lists = Arrays.<List<JunkProcessInfo>>asList(
                group.getTempList(), group.getLogList(), group.getApkList(), group.getSysCacheList());
        // Stops at the shorter of the four lists and the rows. With three rows the system cache
        // list is never assigned, and any rows past four keep their files.
        for (int i = 0; i < lists.size() && i < getData().size(); i++) {
            row(i).setSubItems(lists.get(i));
            // The row's current state overrides the check state the files came with.
            checkAll(row(i));
        }
        notifyDataSetChanged();
    }
}

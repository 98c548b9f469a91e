/*
 * Turns a layoutId into a data-binding object for a view. getDataBinder looks the ID up in a fixed
 * table to get an index from 1 to 5, checks that the view's tag is the one string that index
 * accepts, and then constructs the matching binding class. An ID that is not in the table gives
 * null. collectDependencies returns two further mappers, one from the androidx base adapters and
 * one from com.chad.library.
 */
package com.cloud.smartcleaner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.smartcleaner.databinding.CleanListBindingImpl;
import com.cloud.smartcleaner.databinding.JunkBindingImpl;
import com.cloud.smartcleaner.databinding.RatingItemBinding;
import com.cloud.smartcleaner.databinding.ResultBindingImpl;
import com.cloud.smartcleaner.databinding.ScanBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Keys are the layoutId values this mapper accepts. Values are the indices 1 to 5 that pick a
     * branch in getDataBinder.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

    static {
        LAYOUT_IDS.put(2131558444, 1);
        LAYOUT_IDS.put(2131558445, 2);
        LAYOUT_IDS.put(2131558446, 3);
        LAYOUT_IDS.put(2131558447, 4);
        LAYOUT_IDS.put(2131558469, 5);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown layoutId gives 0 and
        // returns null just below.
        int layoutIndex = LAYOUT_IDS.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        // A known ID on a view with no tag throws instead of returning null, unlike an unknown ID.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each index accepts exactly one tag. For example, layoutId 2131558445 gives index 2,
        // which needs the tag "layout/activity_paid_0" and then builds a ResultBindingImpl; any
        // other tag throws IllegalArgumentException.
        if (layoutIndex == 1) {
            if ("layout/activity_main_0".equals(tag)) {
                return new ScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        } else if (layoutIndex == 2) {
            if ("layout/activity_paid_0".equals(tag)) {
                return new ResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_paid is invalid. Received: " + tag);
        } else if (layoutIndex == 3) {
            if ("layout/activity_shake_clean_0".equals(tag)) {
                return new JunkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shake_clean is invalid. Received: " + tag);
        } else if (layoutIndex == 4) {
            if ("layout/activity_smart_clean_0".equals(tag)) {
                return new CleanListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_smart_clean is invalid. Received: " + tag);
        } else if (layoutIndex != 5) {
            return null;
        } else {
            if ("layout/footer_storage_0".equals(tag)) {
                return new RatingItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for footer_storage is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The array form never builds a binding. It returns null for a null or empty array, an
        // unknown layoutId, or a first view that has a tag, and it throws only when the ID is
        // known and the first view has no tag.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }
}

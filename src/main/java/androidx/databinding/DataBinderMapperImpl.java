package androidx.databinding;

import android.view.View;

import com.cloud.smartcleaner.LayoutBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's mapper as data binding generates it: asks the app's LayoutBinderMapper and every
 * mapper it depends on, first answer wins.
 */
public class DataBinderMapperImpl extends c_2 {
    private final List<c_2> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        addMapper(new LayoutBinderMapper());
    }

    /** Adds the mapper and, once per class, the mappers it depends on. */
    private void addMapper(c_2 mapper) {
        for (c_2 known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (c_2 dependency : mapper.a()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding a(e_2 component, View view, int layoutId) {
        for (c_2 mapper : mappers) {
            ViewDataBinding binding = mapper.a(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding a(e_2 component, View[] views, int layoutId) {
        for (c_2 mapper : mappers) {
            ViewDataBinding binding = mapper.a(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public List<c_2> a() {
        return mappers;
    }
}

package androidx.databinding;

import android.view.View;

import com.cloud.smartcleaner.LayoutBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's mapper as data binding generates it: asks the app's LayoutBinderMapper and every
 * mapper it depends on, first answer wins.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Query order is registration order: the app's own mapper first, then its dependencies depth
     * first.
     */
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        addMapper(new LayoutBinderMapper());
    }

    /** Adds the mapper and, once per class, the mappers it depends on. */
    private void addMapper(DataBinderMapper mapper) {
        // Duplicates are found by exact class, so a second instance of an already registered
        // mapper class is dropped along with its dependencies.
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        // Added before its dependencies are walked, so a dependency cycle ends at the class check
        // instead of recursing forever.
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        // No registered mapper knows this layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the internal list itself, so a caller that changes it changes the lookup.
        return mappers;
    }
}

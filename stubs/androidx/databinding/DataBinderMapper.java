// Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding, not served).
package androidx.databinding;

import android.view.View;

import java.util.List;

/** Maps a layout id and its inflated root to the binding class of that layout. */
public abstract class DataBinderMapper {
    /** Binding for a single-root layout, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** Binding for a layout with several roots, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The mappers of the modules this one depends on. */
    public abstract List<DataBinderMapper> collectDependencies();
}

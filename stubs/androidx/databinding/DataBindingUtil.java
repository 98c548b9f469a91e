// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding, not served).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout and hands back its binding, found through the app's DataBinderMapperImpl. */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    /** Sets the activity's content to the layout and binds its root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds only the last child of content; the library binds every root the layout added.
        return (T) bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** Inflates the layout (into parent when attachToParent) and binds its root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = parent != null && attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return (T) bind(root, layoutId);
    }

    private static ViewDataBinding bind(View root, int layoutId) {
        ViewDataBinding bound = ViewDataBinding.BOUND_ROOTS.get(root);
        return bound != null ? bound : sMapper.getDataBinder(null, root, layoutId);
    }
}

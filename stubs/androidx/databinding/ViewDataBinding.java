// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding, not served):
// only the members the app's binding classes use.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Base of the binding classes: holds the root view and runs pending bindings on request. */
public abstract class ViewDataBinding {
    /** Roots bound so far, so binding a root again hands back its binding. */
    static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();

    private final View mRoot;

    /**
     * localFieldCount is ignored here.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /** Included layouts of a binding; the app's layouts include none. */
    public static class IncludedLayouts {
    }

    /**
     * Index 0 is the root; each id in viewsWithIds puts the view with that id at its index
     * (null when the layout lacks it).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        for (int i = 0; viewsWithIds != null && i < viewsWithIds.size(); i++) {
            bindings[viewsWithIds.valueAt(i)] = root.findViewById(viewsWithIds.keyAt(i));
        }
        return bindings;
    }

    /** Marks the view as the root of this binding. */
    protected void setRootTag(View view) {
        BOUND_ROOTS.put(view, this);
    }

    /** Runs the pending bindings at once. */
    protected void requestRebind() {
        // Runs the bindings at once; the library defers them to the next frame.
        executePendingBindings();
    }

    /** Writes the changed variables into the views, if any changed. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();
}

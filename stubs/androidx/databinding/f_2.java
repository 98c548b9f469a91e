// Stand-in for the data binding runtime's DataBindingUtil under its obfuscated name f_2.
package androidx.databinding;

import android.app.Activity;

/** a(activity, layoutId) is DataBindingUtil.setContentView. */
public class f_2 {
    public static <T extends ViewDataBinding> T a(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}

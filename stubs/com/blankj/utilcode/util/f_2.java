// Stand-in for AndroidUtilCode's util class f_2 (obfuscated name): its one call here hides the soft keyboard.
package com.blankj.utilcode.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class f_2 {
    /** hideSoftInput: closes the keyboard of the view's window before the screen moves on. */
    public static void a(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

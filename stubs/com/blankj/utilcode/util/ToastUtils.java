// Stand-in for AndroidUtilCode's ToastUtils: shows toasts with an optional text and background colour.
package com.blankj.utilcode.util;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    /** -1 means the colour is not set and the system look is kept. */
    private static int textColor = -1, bgColor = -1;

    public static void setMsgColor(int color) {
        textColor = color;
    }

    public static void setBgColor(int color) {
        bgColor = color;
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        Context app = Utils.getApp();
        Toast toast = Toast.makeText(app, text, duration);
        // -1 is also Color.WHITE, so white counts as unset here, unlike in the library.
        if (textColor != -1 || bgColor != -1) {
            // A coloured toast needs its own view.
            TextView view = new TextView(app);
            view.setText(text);
            int pad = (int) (12 * app.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad / 2, pad, pad / 2);
            if (textColor != -1) {
                view.setTextColor(textColor);
            }
            if (bgColor != -1) {
                view.setBackgroundColor(bgColor);
            }
            toast.setView(view);
        }
        toast.show();
    }
}

// Stand-in for AndroidUtilCode's LogUtils: writes to android.util.Log unless the log switch is off.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private static final Config CONFIG = new Config();

    /** The global log settings. */
    public static final class Config {
        volatile boolean on = true;

        public Config setLogSwitch(boolean on) {
            this.on = on;
            return this;
        }
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /** Debug log of the contents. */
    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    /** Error log of the contents. */
    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    /** Tagged with the simple name of the calling class. */
    private static void log(int priority, Object... contents) {
        if (!CONFIG.on) {
            return;
        }
        String caller = new Throwable().getStackTrace()[2].getClassName();
        String tag = caller.substring(caller.lastIndexOf('.') + 1);
        // A plain line; the library by default adds a border and the caller's location.
        Log.println(priority, tag, contents.length == 1 ? String.valueOf(contents[0])
                : TextUtils.join(" ", Arrays.asList(contents)));
    }
}

// Stand-in for AndroidUtilCode's Utils: the running application, which the other util stand-ins use.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

final class Utils {
    static Application getApp() {
        return ActivityThread.currentApplication();
    }
}

/*
 * Asks the activity manager to fill a platform MemoryInfo, then copies its two byte counts into
 * this class's own holder.
 */
package com.cloud.smartcleaner.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Reads the device's total and available memory.
 */
public class MemoryUtil {

    public static MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo system = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(system);
        MemoryInfo info = new MemoryInfo();
        // Both values are in bytes; used memory is total minus available.
        info.total = system.totalMem;
        info.available = system.availMem;
        return info;
    }

    /** Memory in bytes. */
    public static class MemoryInfo {
        public long total;
        public long available;
    }
}

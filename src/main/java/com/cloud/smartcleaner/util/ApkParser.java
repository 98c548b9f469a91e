package com.cloud.smartcleaner.util;

import android.content.pm.PackageInfo;

import com.cloud.smartcleaner.MyApplication;
import com.cloud.smartcleaner.model.bean.ApkInfo;

import java.io.File;

/**
 * Reads APK files through the package manager, and deletes files.
 */
public class ApkParser {

    /** Package name and version code of the APK at path, or null when it can't be parsed. */
    public static ApkInfo getApkInfo(String path) {
        // Flags 0 asks for the basic fields only, which is enough for the package name and version
        // code.
        PackageInfo info = MyApplication.instance.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? null : new ApkInfo().setPackageName(info.packageName).setVersionCode(info.versionCode);
    }

    /** Deletes the file at path, or the folder with everything in it. */
    public static void deleteFile(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete only removes a folder once it is empty.
        file.delete();
    }
}

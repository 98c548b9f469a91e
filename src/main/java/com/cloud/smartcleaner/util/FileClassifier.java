package com.cloud.smartcleaner.util;

import java.io.File;
import java.util.Locale;

/**
 * Sorts files into junk kinds by name, ignoring case: .apk; cache = a ".cache" name or any file
 * under a folder named "cache"; temp = .tmp or .temp; log = .log.
 */
public class FileClassifier {

    public static boolean isApkFile(File file) {
        return name(file).endsWith(".apk");
    }

    public static boolean isCacheFile(File file) {
        // Matches a folder named cache anywhere in the path, e.g. /sdcard/app/cache/a.png. A file
        // named just "cache" has no trailing separator, so it does not match.
        return name(file).endsWith(".cache")
                || file.getAbsolutePath().toLowerCase(Locale.ROOT).contains(File.separator + "cache" + File.separator);
    }

    public static boolean isTempFile(File file) {
        return name(file).endsWith(".tmp") || name(file).endsWith(".temp");
    }

    public static boolean isLogFile(File file) {
        return name(file).endsWith(".log");
    }

    private static String name(File file) {
        return file.getName().toLowerCase(Locale.ROOT);
    }
}

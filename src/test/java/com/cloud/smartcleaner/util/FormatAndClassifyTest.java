/*
 * Checks how JunkCategory.format picks a unit and two decimals for a byte count, and how
 * FileClassifier sorts files by extension or folder name.
 */
package com.cloud.smartcleaner.util;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class FormatAndClassifyTest {
    @Test
    public void formatsAtUnitBoundaries() {
        // 1023 stays in bytes with no decimals. 1024 is the first count shown in KB.
        assertEquals("1023B", JunkCategory.format(1023).toString());
        assertEquals("1.00KB", JunkCategory.format(1024).toString());
        assertEquals("1.50KB", JunkCategory.format(1536).toString());
        assertEquals("1.00MB", JunkCategory.format(1 << 20).toString());
        // 1048575 bytes is 1023.999 KB, which would round to 1024.00KB. The expected 1.00MB shows
        // that the rounded value moves up to the next unit.
        assertEquals("1.00MB", JunkCategory.format((1 << 20) - 1).toString());
        JunkCategory.CategoryKind g = JunkCategory.format(3L << 30);
        assertEquals("3.00", g.value);
        assertEquals("GB", g.unit.text);
        // No unit larger than GB is used, so 2048 GB stays in GB.
        assertEquals("2048.00GB", JunkCategory.format(2048L << 30).toString());
    }

    @Test
    public void classifiesByNameAndFolder() {
        // The extension .APK in capitals still counts, so the match ignores case.
        File apk = new File("/s/Download/App.APK"), plain = new File("/s/Download/notes.txt");
        assertTrue(FileClassifier.isApkFile(apk));
        assertTrue(FileClassifier.isCacheFile(new File("/s/a/img.cache")));
        assertTrue(FileClassifier.isCacheFile(new File("/s/app/Cache/x.dat")));
        // Only a folder named cache, in any case, marks a file. A folder whose name merely
        // contains cache does not.
        assertFalse(FileClassifier.isCacheFile(new File("/s/mycache/x.dat")));
        assertTrue(FileClassifier.isTempFile(new File("/s/a.tmp")));
        assertTrue(FileClassifier.isTempFile(new File("/s/a.temp")));
        assertTrue(FileClassifier.isLogFile(new File("/s/a.LOG")));
        assertFalse(FileClassifier.isApkFile(plain) || FileClassifier.isCacheFile(plain)
                || FileClassifier.isTempFile(plain) || FileClassifier.isLogFile(plain));
        // An apk is classified as neither log nor temp.
        assertFalse(FileClassifier.isLogFile(apk) || FileClassifier.isTempFile(apk));
    }
}

/*
 * Checks that CleanManager.deletePaths removes each listed file or folder, leaves files that are
 * not listed alone, and stops at the first path it cannot delete.
 */
package com.cloud.smartcleaner.manager;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CleanManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates a 10-byte file under the temporary root. mkdirs makes nested paths such as dir/sub
     * possible.
     */
    private File file(String path) throws Exception {
        File f = new File(tmp.getRoot(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[10]);
        return f;
    }

    @Test
    public void deletesGivenPathsAndStopsAtFirstFailure() throws Exception {
        // dir is the top folder and still holds sub/x.log, so the first call must delete a folder
        // that is not empty.
        File dir = file("dir/sub/x.log").getParentFile().getParentFile(), a = file("a.tmp"), keep = file("keep.apk");
        assertTrue(CleanManager.getInstance().deletePaths(Arrays.asList(dir.getPath(), a.getPath())));
        assertFalse(dir.exists() || a.exists());
        assertTrue(keep.exists());

        File b = file("b.tmp"), c = file("c.tmp");
        // The null in the middle fails, so b is deleted, c is never reached, and the call returns
        // false.
        List<String> paths = Arrays.asList(b.getPath(), null, c.getPath());
        assertFalse(CleanManager.getInstance().deletePaths(paths));
        assertFalse(b.exists());
        assertTrue(c.exists());
    }
}

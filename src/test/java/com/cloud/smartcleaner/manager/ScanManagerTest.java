/*
 * Runs ScanManager's full scan over a prepared download folder. It checks that the listener hears
 * the junk result, then the system-cache result, and then a single completion with the merged
 * group. It also checks that JunkScanTask reports finished once 30 seconds pass on a virtual
 * clock.
 */
package com.cloud.smartcleaner.manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.cloud.smartcleaner.model.bean.JunkGroup;
import com.cloud.smartcleaner.model.bean.JunkInfo;
import com.cloud.smartcleaner.model.bean.JunkProcessInfo;
import com.cloud.smartcleaner.junk.callback.JunkScanCallback;
import com.cloud.smartcleaner.scan.JunkScanTask;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {
    /**
     * The list is synchronized because the listener may be called off the test thread while the
     * test reads it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile, so the polling loop sees the group as soon as a scan thread sets it.
     */
    private volatile JunkGroup group;

    private final ScanManager.ScanListener listener = new ScanManager.ScanListener() {
        public void onScanStarted() {}
        public void onScanCompleted(JunkGroup g) {
            events.add("completed");
            group = g;
        }
        public void onJunkFound(JunkInfo jk) {}
        public void onSysCacheFound(JunkInfo jk) {}
        public void onJunkScanned(ArrayList<JunkInfo> a, ArrayList<JunkInfo> l, ArrayList<JunkInfo> t, ArrayList<JunkInfo> x) {
            events.add("junk");
        }
        public void onSysCacheScanned(ArrayList<JunkInfo> caches) {
            events.add("sysCache");
        }
    };

    /**
     * Asserts that a list holds exactly one entry with the given name and type code.
     */
    private static void type(List<JunkProcessInfo> list, String name, int type) {
        assertEquals(1, list.size());
        assertEquals(name, list.get(0).getJunkInfo().getName());
        assertEquals(type, list.get(0).getType());
    }

    @Test
    public void mergesBothScansOnceBothAreDone() throws Exception {
        File root = Environment.getExternalStorageDirectory(), dir = new File(root, "Download/d");
        dir.mkdirs();
        // notes.txt fits no category. Each list is asserted to hold one entry, so that file must
        // be left out.
        for (String n : new String[] {"a.tmp", "b.cache", "c.apk", "notes.txt"}) {
            Files.write(new File(dir, n).toPath(), new byte[100]);
        }
        Thread.sleep(1000); // lets a scan left running by an earlier test end before listening
        ScanManager.getInstance().setListener(listener);
        // The second run checks that a scan started after a finished one again reports each event
        // once and in order.
        for (int run = 0; run < 2; run++) {
            events.clear();
            group = null;
            ScanManager.getInstance().startScan();
            // Polls for at most 50 × 100 ms, about 5 seconds. Each pass idles the main looper so
            // callbacks posted there are delivered.
            for (int i = 0; i < 50 && group == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The completion must come only after both partial results, and must come once.
            assertEquals("scan " + (run + 1), List.of("junk", "sysCache", "completed"), events);
            // The type codes asserted here are 0 for temp, 1 for log, 2 for apk and 3 for system
            // cache.
            type(group.getTempList(), "a.tmp", 0);
            type(group.getLogList(), "b.cache", 1);
            type(group.getApkList(), "c.apk", 2);
            type(group.getSysCacheList(), "aweme", 3);
        }
    }

    @Test
    public void aJunkScanStillRunningAfterThirtySecondsReportsFinished() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler task runs on the virtual clock, so advancing the clock makes
        // the 30-second limit pass at once.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            new JunkScanTask(new JunkScanCallback() {
                public void onScanStarted() {}
                public void onJunkFound(JunkInfo junkInfo) {}
                public void onJunkScanned(ArrayList<JunkInfo> a, ArrayList<JunkInfo> c, ArrayList<JunkInfo> t, ArrayList<JunkInfo> o) {}
                public void onScanFailed() {}
                public void onScanFinished() {
                    events.add("finished");
                }
            }).execute();
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            assertEquals(List.of("finished"), events);
        } finally {
            // Restores the real schedulers so later tests do not run on the virtual clock.
            RxJavaPlugins.reset();
        }
    }
}

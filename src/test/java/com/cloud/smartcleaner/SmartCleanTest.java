/*
 * Checks the smart-clean flow on real files written under the shadowed external storage. Main's
 * first button opens smart clean when storage permission is granted and shows a permission dialog
 * when it is not. The scan lists four categories with the summed sizes of the matching files, and
 * cleaning removes only files in checked categories. It also checks that cancelling before the
 * rows exist posts no CountHolder on the event bus.
 */
package com.cloud.smartcleaner;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cloud.smartcleaner.event.EventBus;
import com.cloud.smartcleaner.module.main.CleanSuccessActivity;
import com.cloud.smartcleaner.module.smart.SmartCleanActivity;
import com.cloud.smartcleaner.tracking.CountHolder;
import com.cloud.smartcleaner.view.CustomFullScreenPopup;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartCleanTest extends Screens {
    /**
     * Writes size zero bytes at path under external storage, making the parent folders first, so
     * the scan sees a file of exactly that size.
     */
    private static File junk(String path, int size) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    private static void clickSmartClean(Activity main) {
        ((ViewGroup) main.findViewById(R.id.button_row)).getChildAt(0).performClick();
    }

    /**
     * The tall 1500dp screen lets every row be laid out as a child of the list, so all of them can
     * be read below.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void scansSizesIntoRowsThenCleansOnlyCheckedJunkAndSucceeds() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // Expected groups are a.tmp as rubbish at 100 B, b.bin under a cache folder at 2048 B, and
        // the two apks at 3072 + 2048 = 5120 B; note.txt matches none of them.
        File tmp = junk("t/a.tmp", 100), cache = junk("app/cache/b.bin", 2048), apk = junk("Download/c.apk", 3072), apk2 = junk("Download/d.apk", 2048);
        File note = junk("Documents/note.txt", 10);
        clickSmartClean(start(MainActivity.class));
        // nextIntent is used instead of next so the intent itself can be passed on to start the
        // smart screen.
        Intent smartIntent = nextIntent();
        assertEquals(SmartCleanActivity.class.getName(), smartIntent.getComponent().getClassName());

        Activity smart = start(SmartCleanActivity.class, smartIntent);
        // The scan runs in real time, and the rating title becomes visible when it is done; up to
        // 15 s are allowed.
        assertTrue(waitUntil(15000, () -> {
            View b = smart.findViewById(R.id.tv_rating_title);
            return b != null && b.isShown();
        }));
        ViewGroup list = smart.findViewById(R.id.recycler_list);
        Map<String, String> sizes = new HashMap<>();
        View apkCheck = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.junk_title);
            if (title != null) {
                // Maps each row's title to its size text; rows without a junk title are skipped.
                sizes.put(title.getText().toString(), ((TextView) list.getChildAt(i).findViewById(R.id.junk_size)).getText().toString());
                if (title.getText().toString().equals(smart.getString(R.string.apk_junk))) {
                    apkCheck = list.getChildAt(i).findViewById(R.id.junk_check);
                }
            }
        }
        assertEquals(4, sizes.size());
        assertEquals("100B", sizes.get(smart.getString(R.string.rubbish_file)));
        // 2048 B shows as 2.00KB and 5120 B as 5.00KB, while 100 B stays in bytes.
        assertEquals("2.00KB", sizes.get(smart.getString(R.string.clean_cache)));
        assertEquals("5.00KB", sizes.get(smart.getString(R.string.apk_junk)));
        assertNotEquals("", sizes.get(smart.getString(R.string.memory_residue)));
        // Clicking the apk row's check takes that category out of the clean, so both apks must
        // survive.
        apkCheck.performClick();

        smart.findViewById(R.id.tv_rating_title).performClick();
        // The popup is added only once the looper runs.
        assertNull(shown(smart, CustomFullScreenPopup.class));
        idle();
        CustomFullScreenPopup popup = shown(smart, CustomFullScreenPopup.class);
        popup.findViewById(R.id.iv_finish).performClick();
        assertTrue(waitUntil(6000, smart::isFinishing));
        assertEquals(CleanSuccessActivity.class.getName(), next());
        // Cache and rubbish files are deleted, while the unchecked apks and the unmatched note
        // remain.
        assertFalse(cache.exists() || tmp.exists());
        assertTrue(apk.exists() && apk2.exists() && note.exists());
    }

    @Test
    public void withoutStoragePermissionShowsPermissionDialog() {
        Activity main = start(MainActivity.class);
        clickSmartClean(main);
        // Without a grant, main opens the permission dialog and starts no screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.ui_permission_title), shadowOf(dialog).getTitle().toString());
        assertNull(next());
    }

    @Test
    public void cancellingBeforeTheRowsAreBuiltStartsNoScan() {
        List<CountHolder> counts = new ArrayList<>();
        // Every CountHolder posted while the test runs is collected, to show that no scan reports
        // a count.
        Disposable listening = EventBus.getInstance().toObservable(CountHolder.class).subscribe(counts::add);
        Activity smart = start(SmartCleanActivity.class);
        smart.findViewById(R.id.icon_start).performClick();
        // The positive button confirms leaving, and the screen finishes once the looper runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(smart.isFinishing());
        // 4.5 s of real time gives any scan that had been scheduled the chance to post before the
        // check.
        waitAndIdle(4500);
        listening.dispose();
        assertTrue(counts.isEmpty());
    }
}

/*
 * Checks how the data-binding mapper picks a binder from a layout id and the root view's tag, and
 * that inflating activity_main yields the scan binding.
 */
package com.cloud.smartcleaner;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cloud.smartcleaner.databinding.ScanBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {
    @Test
    public void checksRootTagAndLayoutId() {
        Context c = RuntimeEnvironment.getApplication();
        LayoutBinderMapper m = new LayoutBinderMapper();
        View v = new View(c);
        // activity_guide is not bound through this mapper, so null comes back without the tag
        // being looked at.
        assertNull(m.getDataBinder(null, v, R.layout.activity_guide));
        // For a bound layout, a root view with no tag is refused with this exact message.
        RuntimeException e = assertThrows(RuntimeException.class, () -> m.getDataBinder(null, v, R.layout.activity_main));
        assertEquals("view must have a tag", e.getMessage());
        // A tag that names a different layout fails with IllegalArgumentException.
        v.setTag("layout/activity_paid_0");
        assertThrows(IllegalArgumentException.class, () -> m.getDataBinder(null, v, R.layout.activity_main));
        assertTrue(DataBindingUtil.inflate(LayoutInflater.from(c), R.layout.activity_main, null, false)
                instanceof ScanBindingImpl);
    }
}

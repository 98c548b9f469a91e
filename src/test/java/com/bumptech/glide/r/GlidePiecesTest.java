package com.bumptech.glide.r;

import static org.junit.Assert.*;

import androidx.core.util.Pools.Pool;

import com.bumptech.glide.r.l.a_2;
import com.bumptech.glide.r.l.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlidePiecesTest {
    @Test
    public void pooledStreamKeepsReadFailureUntilRelease() {
        IOException boom = new IOException("boom");
        InputStream bad = new InputStream() {
            @Override
            public int read() throws IOException {
                throw boom;
            }

            @Override
            public int read(byte[] b, int o, int n) throws IOException {
                throw boom;
            }

            @Override
            public long skip(long n) throws IOException {
                throw boom;
            }
        };
        d_2 s = d_2.b(bad);
        assertNull(s.a());
        assertEquals(-1, s.read());
        assertSame(boom, s.a());
        assertEquals(-1, s.read(new byte[4], 0, 4));
        assertEquals(0, s.skip(3));
        s.release();
        assertNull(s.a());
    }

    @Test
    public void cachedHashResetsOnEveryChange() {
        b_2<String, Integer> m = new b_2<>();
        m.put("a", 1);
        int h = m.hashCode();
        m.put("b", 2);
        assertNotEquals(h, h = m.hashCode());
        m.setValueAt(0, 5);
        assertNotEquals(h, h = m.hashCode());
        m.removeAt(0);
        assertNotEquals(h, h = m.hashCode());
        m.clear();
        assertEquals(0, m.hashCode());
    }

    @Test
    public void factoryPoolsClearListsAndFlagPooledObjects() {
        Pool<List<String>> lists = a_2.b();
        List<String> l = lists.acquire();
        l.add("x");
        assertTrue(lists.release(l));
        assertSame(l, lists.acquire());
        assertTrue(l.isEmpty());

        List<Boolean> flags = new ArrayList<>();
        c_2 verifier = new c_2() {
            @Override
            public void a(boolean recycled) {
                flags.add(recycled);
            }
        };
        Pool<a_2.f_2> pool = a_2.a(2, () -> () -> verifier);
        a_2.f_2 o = pool.acquire();
        assertTrue(pool.release(o));
        assertSame(o, pool.acquire());
        assertEquals(List.of(false, true, false), flags);
    }
}

/*
 * Checks three utility pieces through their public calls. The first is a stream wrapper that
 * swallows read failures and keeps the failure until it is released. The second is a map whose
 * hash code must change with every edit. The third is a pair of factory pools: one clears lists on
 * release, the other flags poolable objects as recycled or not. Each test builds its own objects,
 * so no state is shared between them.
 */
package com.bumptech.glide.util;

import static org.junit.Assert.*;

import androidx.core.util.Pools.Pool;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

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
        // Every read and skip path throws the same exception object, so the assertions can check
        // identity with assertSame rather than only the type.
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
        ExceptionCatchingInputStream s = ExceptionCatchingInputStream.obtain(bad);
        assertNull(s.getException());
        // A failing read reports end of stream, -1, instead of throwing; the failure is only
        // visible afterwards through getException.
        assertEquals(-1, s.read());
        assertSame(boom, s.getException());
        assertEquals(-1, s.read(new byte[4], 0, 4));
        // skip also fails quietly and reports 0 bytes skipped.
        assertEquals(0, s.skip(3));
        s.release();
        // release clears the stored failure, so the wrapper holds none afterwards.
        assertNull(s.getException());
    }

    @Test
    public void cachedHashResetsOnEveryChange() {
        CachedHashCodeArrayMap<String, Integer> m = new CachedHashCodeArrayMap<>();
        m.put("a", 1);
        int h = m.hashCode();
        m.put("b", 2);
        // The assignment inside the assertion reads the new hash and keeps it for the next
        // comparison, so each step is compared with the hash just before it.
        assertNotEquals(h, h = m.hashCode());
        m.setValueAt(0, 5);
        assertNotEquals(h, h = m.hashCode());
        m.removeAt(0);
        assertNotEquals(h, h = m.hashCode());
        m.clear();
        // An empty map hashes to 0, which also shows that clear drops the cached value.
        assertEquals(0, m.hashCode());
    }

    @Test
    public void factoryPoolsClearListsAndFlagPooledObjects() {
        Pool<List<String>> lists = FactoryPools.threadSafeList();
        List<String> l = lists.acquire();
        l.add("x");
        assertTrue(lists.release(l));
        // The pool hands back the very list just released, and the next assertion shows release
        // emptied it.
        assertSame(l, lists.acquire());
        assertTrue(l.isEmpty());

        List<Boolean> flags = new ArrayList<>();
        StateVerifier verifier = new StateVerifier() {
            @Override
            public void setRecycled(boolean recycled) {
                flags.add(recycled);
            }
        };
        // The factory builds a Poolable whose single method returns the recording verifier, and
        // the pool is sized 2.
        Pool<FactoryPools.Poolable> pool = FactoryPools.threadSafe(2, () -> () -> verifier);
        FactoryPools.Poolable o = pool.acquire();
        assertTrue(pool.release(o));
        assertSame(o, pool.acquire());
        // The flags trace acquire, release and acquire again: false when handed out, true when
        // returned, false when handed out once more.
        assertEquals(List.of(false, true, false), flags);
    }
}

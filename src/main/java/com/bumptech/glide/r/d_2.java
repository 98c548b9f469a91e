package com.bumptech.glide.r;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Pooled InputStream wrapper. Read and skip failures are caught and stored rather than thrown, and
 * a() returns the stored one.
 */
public class d_2 extends InputStream {
    private static final Queue<d_2> d = k.a(0);
    private InputStream b;
    private IOException c;

    d_2() {
    }

    /**
     * Reuses a pooled instance if one is available and allocates otherwise. The poll is
     * synchronized because the queue is static and shared.
     */
    public static d_2 b(InputStream parent) {
        d_2 result;
        synchronized (d) {
            result = d.poll();
        }
        if (result == null) {
            result = new d_2();
        }
        result.a(parent);
        return result;
    }

    void a(InputStream parent) {
        this.b = parent;
    }

    @Override
    public int available() throws IOException {
        return this.b.available();
    }

    @Override
    public void close() throws IOException {
        this.b.close();
    }

    @Override
    public void mark(int readlimit) {
        this.b.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.b.markSupported();
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return this.b.read(buffer);
        } catch (IOException e) {
            // Looks like end of stream to the caller. Only a() can tell a failure apart from a
            // real end.
            this.c = e;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.b.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return this.b.skip(byteCount);
        } catch (IOException e) {
            this.c = e;
            // A failed skip reports 0 bytes skipped and keeps the exception for a().
            return 0L;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) {
        try {
            return this.b.read(buffer, offset, byteCount);
        } catch (IOException e) {
            this.c = e;
            return -1;
        }
    }

    @Override
    public int read() {
        try {
            return this.b.read();
        } catch (IOException e) {
            this.c = e;
            return -1;
        }
    }

    public IOException a() {
        return this.c;
    }

    /**
     * Clears the stored error and the wrapped stream before pooling, so a reused instance starts
     * empty. The wrapped stream is not closed, and this instance must not be used afterwards.
     */
    public void release() {
        this.c = null;
        this.b = null;
        synchronized (d) {
            d.offer(this);
        }
    }
}

/*
 * obtain() takes a pooled instance from a shared queue, or makes a new one, and points it at the
 * given stream. Callers read through it, check getException() afterwards, and call release() to
 * clear both fields and return the object to the queue. mark, reset, available and close pass
 * straight through to the wrapped stream and can still throw.
 */
package com.bumptech.glide.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Pooled InputStream wrapper. Read and skip failures are caught and stored rather than thrown, and
 * getException() returns the stored one.
 */
public class ExceptionCatchingInputStream extends InputStream {
    /**
     * Shared by every instance, so each poll and offer runs inside synchronized (QUEUE) to keep
     * concurrent obtain and release calls from racing.
     */
    private static final Queue<ExceptionCatchingInputStream> QUEUE = Util.createQueue(0);
    private InputStream wrapped;
    /**
     * Holds the latest caught failure. A later failure overwrites it, and a successful read does
     * not clear it; only release() does.
     */
    private IOException exception;

    /**
     * Package-private, so code outside this package gets instances only through obtain().
     */
    ExceptionCatchingInputStream() {
    }

    public static ExceptionCatchingInputStream obtain(InputStream parent) {
        ExceptionCatchingInputStream result;
        synchronized (QUEUE) {
            result = QUEUE.poll();
        }
        // poll() returns null on an empty pool, so a fresh instance is made.
        if (result == null) {
            result = new ExceptionCatchingInputStream();
        }
        result.setInputStream(parent);
        return result;
    }

    void setInputStream(InputStream parent) {
        this.wrapped = parent;
    }

    @Override
    public int available() throws IOException {
        return this.wrapped.available();
    }

    @Override
    public void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        this.wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return this.wrapped.read(buffer);
        } catch (IOException e) {
            // Looks like end of stream to the caller. Only getException() can tell a failure apart from a
            // real end.
            this.exception = e;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return this.wrapped.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            // A failed skip reports 0 bytes skipped and keeps the exception for getException().
            return 0L;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) {
        try {
            return this.wrapped.read(buffer, offset, byteCount);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override
    public int read() {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    /**
     * Null if no read or skip has failed since this instance was obtained.
     */
    public IOException getException() {
        return this.exception;
    }

    /**
     * Does not close the wrapped stream. After this call, wrapped is null, so any further read
     * throws NullPointerException, and obtain() may hand the same object to another caller.
     */
    public void release() {
        this.exception = null;
        this.wrapped = null;
        synchronized (QUEUE) {
            QUEUE.offer(this);
        }
    }
}

// Stand-in for Glide's StateVerifier (obfuscated name com.bumptech.glide.r.l.c_2): the recycled flag
// that the pools (com.bumptech.glide.r.l.a_2) set on release and clear on acquire.
package com.bumptech.glide.r.l;

public class c_2 {
    private volatile boolean recycled;

    /** setRecycled */
    public void a(boolean isRecycled) {
        recycled = isRecycled;
    }
}

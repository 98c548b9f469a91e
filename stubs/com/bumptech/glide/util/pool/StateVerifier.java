// Stand-in for Glide's StateVerifier (com.bumptech.glide.util.pool.StateVerifier): the recycled flag
// that the pools (FactoryPools) set on release and clear on acquire.
package com.bumptech.glide.util.pool;

public class StateVerifier {
    private volatile boolean recycled;

    public void setRecycled(boolean isRecycled) {
        recycled = isRecycled;
    }
}

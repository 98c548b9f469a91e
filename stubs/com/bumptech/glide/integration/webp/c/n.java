// Stand-in for Glide WebP integration's transformation wrapper for animated WebP (obfuscated name n).
package com.bumptech.glide.integration.webp.c;

import android.widget.ImageView;

import com.bumptech.glide.load.p.d.i;

public class n {
    private final i wrapped;

    public n(i wrapped) {
        this.wrapped = wrapped;
    }

    /** Applies the wrapped transformation to the animated image in the view. */
    public void a(ImageView view) {
        wrapped.a(view);
    }
}

// Stand-in for Glide WebP integration's transformation wrapper for animated WebP
// (WebpDrawableTransformation).
package com.bumptech.glide.integration.webp.decoder;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.i;

public class WebpDrawableTransformation {
    private final i wrapped;

    public WebpDrawableTransformation(i wrapped) {
        this.wrapped = wrapped;
    }

    /** Applies the wrapped transformation to the animated image in the view. */
    public void a(ImageView view) {
        wrapped.a(view);
    }
}

// Stand-in for the Glide bitmap transformation (in com.bumptech.glide.load.resource.bitmap; its class
// name is not known) that PaidActivity applies; its caller describes it as a fade, so here it fades
// the image in.
package com.bumptech.glide.load.resource.bitmap;

import android.widget.ImageView;

public class i {
    /** Fades the freshly set image in. */
    public void a(ImageView view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300);
    }
}

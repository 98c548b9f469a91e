// Stand-in for Glide WebP integration's animated WebP drawable type (WebpDrawable). This
// stand-in decodes no animated WebP, so no loaded drawable is of this type.
package com.bumptech.glide.integration.webp.decoder;

public class WebpDrawable {
}

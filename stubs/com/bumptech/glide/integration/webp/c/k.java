// Stand-in for Glide WebP integration's animated WebP drawable type (obfuscated name k). This
// stand-in decodes no animated WebP, so no loaded drawable is of this type.
package com.bumptech.glide.integration.webp.c;

public class k {
}

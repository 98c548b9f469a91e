// Stand-in for Glide's RequestBuilder: loads a drawable resource into an ImageView, then applies
// the transformations set for it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.i;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {
    private final Context context;
    private final int resId;
    private final Map<Class<?>, WebpDrawableTransformation> typed = new LinkedHashMap<>();
    private i transformation;

    RequestBuilder(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    /** t is used only when the loaded drawable is of that type. */
    public RequestBuilder optionalTransform(Class<?> type, WebpDrawableTransformation t) {
        typed.put(type, t);
        return this;
    }

    /** t is used for every drawable. */
    public RequestBuilder transform(i t) {
        transformation = t;
        return this;
    }

    /** Sets the drawable on the view and applies the matching transformations. */
    public void into(ImageView view) {
        // Loads on the calling thread before returning, unlike Glide, whose into() loads
        // asynchronously.
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        view.setImageDrawable(drawable);
        for (Map.Entry<Class<?>, WebpDrawableTransformation> e : typed.entrySet()) {
            if (e.getKey().isInstance(drawable)) {
                e.getValue().a(view);
            }
        }
        if (transformation != null) {
            transformation.a(view);
        }
    }
}

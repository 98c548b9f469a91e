// Stand-in for Glide's RequestBuilder: loads a drawable resource into an ImageView, then applies
// the transformations set for it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.integration.webp.c.n;
import com.bumptech.glide.load.p.d.i;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {
    private final Context context;
    private final int resId;
    private final Map<Class<?>, n> typed = new LinkedHashMap<>();
    private i transformation;

    RequestBuilder(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    /** optionalTransform(type, t): used only when the loaded drawable is of that type. */
    public RequestBuilder a(Class<?> type, n t) {
        typed.put(type, t);
        return this;
    }

    /** transform(t): used for every drawable. */
    public RequestBuilder a(i t) {
        transformation = t;
        return this;
    }

    /** into: sets the drawable on the view and applies the matching transformations. */
    public void a(ImageView view) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        view.setImageDrawable(drawable);
        for (Map.Entry<Class<?>, n> e : typed.entrySet()) {
            if (e.getKey().isInstance(drawable)) {
                e.getValue().a(view);
            }
        }
        if (transformation != null) {
            transformation.a(view);
        }
    }
}

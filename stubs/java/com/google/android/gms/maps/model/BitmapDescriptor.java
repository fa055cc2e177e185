/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps).
 * Why: the real Maps SDK only works through Google Play services on a device, which cannot run
 * here. It describes a marker image: a bitmap, a drawable resource, or a default pin of a hue.
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

public final class BitmapDescriptor {
    private static final int DOT_DP = 24;

    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The image to show for a marker, made for the given context. */
    Drawable toDrawable(Context context) {
        if (bitmap != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        if (resourceId != 0) {
            return ContextCompat.getDrawable(context, resourceId);
        }
        return dot(context, Color.HSVToColor(new float[]{hue, 1f, 1f}));
    }

    /** A plain coloured dot, the pin drawn when a marker has no icon of its own. */
    static Drawable dot(Context context, int color) {
        int size = Math.round(DOT_DP * context.getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setStroke(Math.max(1, size / 12), Color.WHITE);
        dot.setSize(size, size);
        return dot;
    }
}

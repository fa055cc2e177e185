/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (play-services-maps).
 * Why: the real Maps SDK only works through Google Play services on a device, which cannot run
 * here. A Marker holds its data; the GoogleMap that made it (a subclass inside GoogleMap) shows it
 * as a view.
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private Object tag;

    /** Made only by GoogleMap.addMarker. */
    protected Marker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in the MarkerOptions");
        }
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** The icon to draw: the marker's own, or the default pin. */
    protected Drawable getIconDrawable(Context context) {
        BitmapDescriptor d = icon != null ? icon : BitmapDescriptorFactory.defaultMarker();
        Drawable drawable = d.toDrawable(context);
        return drawable != null ? drawable : BitmapDescriptorFactory.defaultMarker().toDrawable(context);
    }

    protected float getAnchorU() {
        return anchorU;
    }

    protected float getAnchorV() {
        return anchorV;
    }
}

/*
 * Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (play-services-maps).
 * Why: the real Maps SDK only works through Google Play services on a device, which cannot run
 * here. This map draws no tiles. It keeps its markers, camera, map type, style and listeners, and
 * shows each marker in its FrameLayout view as a tappable ImageView (tag = the Marker, content
 * description = its title), placed from its LatLng around the camera target by a simple
 * equirectangular projection. A marker tap opens the info window (InfoWindowAdapter view, or a
 * text of title and snippet); a tap on that window calls the OnInfoWindowClickListener. It keeps
 * the my-location switch (which, as on a phone, needs the location permission) but shows no
 * my-location layer.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final FrameLayout view;
    private final List<MapMarker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MapStyleOptions mapStyle;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private MapMarker infoWindowMarker;
    private View infoWindow;

    GoogleMap(FrameLayout view) {
        this.view = view;
        view.setBackgroundColor(backgroundOf(mapType));
        view.setContentDescription("Map");
        // A tap on the map itself (not on a marker or window) closes the info window.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInfoWindow();
            }
        });
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    placeAll();
                }
            }
        });
    }

    View getView() {
        return view;
    }

    public Marker addMarker(MarkerOptions options) {
        MapMarker marker = new MapMarker(options);
        markers.add(marker);
        view.addView(marker.markerView);
        marker.place();
        return marker;
    }

    /** Removes every marker and the info window. */
    public void clear() {
        hideInfoWindow();
        for (MapMarker marker : markers) {
            view.removeView(marker.markerView);
        }
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        placeAll();
    }

    /** Moves the camera at once (the stand-in does not animate). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void setMapType(int type) {
        mapType = type;
        view.setBackgroundColor(backgroundOf(type));
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Sets the style; returns whether its JSON parsed (a JSON array). Null clears the style. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            mapStyle = null;
            return true;
        }
        try {
            new JSONArray(style.getJson());
        } catch (JSONException | NullPointerException e) {
            return false;
        }
        mapStyle = style;
        return true;
    }

    /** As on a phone, turning the layer on without fine or coarse location throws SecurityException. */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    // ---- drawing ----

    private static int backgroundOf(int type) {
        switch (type) {
            case MAP_TYPE_SATELLITE:
                return Color.rgb(0x3b, 0x4a, 0x33);
            case MAP_TYPE_HYBRID:
                return Color.rgb(0x4a, 0x55, 0x3f);
            default:
                return Color.rgb(0xec, 0xe8, 0xdf);
        }
    }

    /** Screen point of a LatLng: the camera target sits at the centre of the view. */
    private float[] toScreen(LatLng p) {
        float density = view.getResources().getDisplayMetrics().density;
        double pxPerDegree = 256 * Math.pow(2, zoom) / 360.0 * density;
        float x = (float) (view.getWidth() / 2.0 + (p.longitude - target.longitude) * pxPerDegree);
        float y = (float) (view.getHeight() / 2.0 - (p.latitude - target.latitude) * pxPerDegree);
        return new float[]{x, y};
    }

    private void placeAll() {
        for (MapMarker marker : markers) {
            marker.place();
        }
        placeInfoWindow();
    }

    private void showInfoWindow(final MapMarker marker) {
        hideInfoWindow();
        Context context = view.getContext();
        View window = null;
        View contents = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                contents = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null && contents == null) {
            contents = defaultContents(context, marker);
            if (contents == null) {
                return;
            }
        }
        InfoWindowFrame frame = new InfoWindowFrame(context);
        frame.setContentDescription("Info window");
        View inner = window != null ? window : contents;
        if (inner.getParent() instanceof ViewGroup) {
            ((ViewGroup) inner.getParent()).removeView(inner);
        }
        if (window == null) {
            // Contents get the default window frame: a white bubble.
            int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(Color.WHITE);
            bubble.setCornerRadius(pad);
            bubble.setStroke(1, Color.GRAY);
            frame.setBackground(bubble);
            frame.setPadding(pad, pad, pad, pad);
        }
        frame.addView(inner);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        view.addView(frame, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        infoWindow = frame;
        infoWindowMarker = marker;
        placeInfoWindow();
    }

    private static View defaultContents(Context context, Marker marker) {
        String title = marker.getTitle();
        String snippet = marker.getSnippet();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(snippet)) {
            return null;
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.BLACK);
        if (TextUtils.isEmpty(snippet)) {
            text.setText(title);
        } else if (TextUtils.isEmpty(title)) {
            text.setText(snippet);
        } else {
            text.setText(title + "\n" + snippet);
        }
        return text;
    }

    /** Puts the info window just above its marker, centred on it. */
    private void placeInfoWindow() {
        if (infoWindow == null) {
            return;
        }
        infoWindow.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ImageView markerView = infoWindowMarker.markerView;
        float centreX = markerView.getX() + markerView.getLayoutParams().width / 2f;
        infoWindow.setX(centreX - infoWindow.getMeasuredWidth() / 2f);
        infoWindow.setY(markerView.getY() - infoWindow.getMeasuredHeight());
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    /** An info window is one tap target, as on the real map: it takes the touches of its views. */
    private static final class InfoWindowFrame extends FrameLayout {
        InfoWindowFrame(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }
    }

    /** A marker on this map, with its view. */
    private final class MapMarker extends Marker {
        final ImageView markerView;

        MapMarker(MarkerOptions options) {
            super(options);
            markerView = new ImageView(view.getContext());
            markerView.setTag(this);
            if (!TextUtils.isEmpty(getTitle())) {
                markerView.setContentDescription(getTitle());
            }
            markerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInfoWindow(MapMarker.this);
                }
            });
            showIcon();
        }

        private void showIcon() {
            Drawable icon = getIconDrawable(view.getContext());
            markerView.setImageDrawable(icon);
            markerView.setLayoutParams(new FrameLayout.LayoutParams(
                    Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight())));
        }

        void place() {
            float[] point = toScreen(getPosition());
            FrameLayout.LayoutParams size = (FrameLayout.LayoutParams) markerView.getLayoutParams();
            markerView.setX(point[0] - getAnchorU() * size.width);
            markerView.setY(point[1] - getAnchorV() * size.height);
        }
    }
}

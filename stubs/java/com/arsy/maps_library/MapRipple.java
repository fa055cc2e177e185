/*
 * Stand-in for com.arsy.maps_library.MapRipple (the "MapRipple" map animation library).
 * Why: no package registry reachable here serves that library (and it draws on the Google map,
 * itself a stand-in here). It keeps its settings and runs a repeating animator that grows the
 * ripple radii from 0 to the distance until stopped; it draws nothing.
 */
package com.arsy.maps_library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public class MapRipple {
    private final GoogleMap map;
    private final LatLng latLng;
    private final Context context;
    private int numberOfRipples = 1;
    private double distance = 2000;
    private long rippleDuration = 4000;
    private int strokeColor = Color.BLACK;
    private int strokeWidth = 10;
    private double[] radii = new double[0];
    private ValueAnimator animator;
    private boolean running;

    public MapRipple(GoogleMap googleMap, LatLng latLng, Context context) {
        this.map = googleMap;
        this.latLng = latLng;
        this.context = context;
    }

    public MapRipple withNumberOfRipples(int numberOfRipples) {
        this.numberOfRipples = Math.max(1, numberOfRipples);
        return this;
    }

    /** The largest ripple radius, in metres. */
    public MapRipple withDistance(double distance) {
        this.distance = distance;
        return this;
    }

    public MapRipple withRippleDuration(long millis) {
        this.rippleDuration = millis;
        return this;
    }

    public MapRipple withStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MapRipple withStrokewidth(int width) {
        this.strokeWidth = width;
        return this;
    }

    /** (Re)starts the ripples with the current settings; must run on a looper thread. */
    public void startRippleMapAnimation() {
        stopRippleMapAnimation();
        final int count = numberOfRipples;
        final double maxRadius = distance;
        radii = new double[count];
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(rippleDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                // The ripples are spread evenly over one cycle.
                for (int i = 0; i < count; i++) {
                    double phase = (fraction + (double) i / count) % 1.0;
                    radii[i] = phase * maxRadius;
                }
            }
        });
        animator.start();
        running = true;
    }

    public void stopRippleMapAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        running = false;
    }

    /** True from start until stop (the animator repeats until then). */
    public boolean isAnimationRunning() {
        return running;
    }
}

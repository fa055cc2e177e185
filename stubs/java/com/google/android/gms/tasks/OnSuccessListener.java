/*
 * Stand-in for Google Play services' com.google.android.gms.tasks.OnSuccessListener
 * (play-services-tasks). Why: it comes with the fused location client, which only works through
 * Google Play services on a device and cannot run here.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}

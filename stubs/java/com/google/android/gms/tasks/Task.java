/*
 * Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services-tasks).
 * Why: it comes with the fused location client, which only works through Google Play services
 * on a device and cannot run here. The stand-in's tasks are made already complete (Tasks.forResult).
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    /** The listener is called on the main looper once the task has succeeded. */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);
}

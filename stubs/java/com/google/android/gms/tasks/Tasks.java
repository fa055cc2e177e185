/*
 * Stand-in for Google Play services' com.google.android.gms.tasks.Tasks (play-services-tasks).
 * Why: it comes with the fused location client, which only works through Google Play services
 * on a device and cannot run here. forResult makes a task that has already succeeded.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new DoneTask<>(result);
    }

    private static final class DoneTask<TResult> extends Task<TResult> {
        private final TResult result;

        DoneTask(TResult result) {
            this.result = result;
        }

        @Override
        public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
            return this;
        }
    }
}

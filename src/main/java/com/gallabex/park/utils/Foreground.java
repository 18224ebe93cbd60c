/*
 * Tracks whether any activity of the app is in the foreground, using one shared instance
 * registered for activity lifecycle callbacks. A resume sets the flag at once, but a pause only
 * clears it if no resume follows within 500 ms. This way moving from one activity to another does
 * not report background. init must register the instance before isForeground gives meaningful
 * answers.
 */
package com.gallabex.park.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static final int CHECK_DELAY = 500;

    private static Foreground instance = new Foreground();

    /**
     * Both flags start in the background state, so isForeground returns false until the first
     * resume.
     */
    private boolean foreground = false, paused = true;

    /**
     * Created with the no-argument constructor, the handler posts to the looper of the thread that
     * first loads this class.
     */
    private Handler handler = new Handler();

    private Runnable check;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static Foreground get() {
        return instance;
    }

    private Foreground() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        foreground = true;

        // Cancelling the pending check stops a late timer from clearing the flag after this
        // resume.
        if (check != null) {
            handler.removeCallbacks(check);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (check != null) {
            handler.removeCallbacks(check);
        }

        // Example: activity A pauses at 0 ms and B resumes at 200 ms; the resume cancels this
        // task, so foreground stays true. With no resume, the task runs at 500 ms and clears the
        // flag.
        handler.postDelayed(check = () -> {
            if (foreground && paused) {
                foreground = false;
            }
        }, CHECK_DELAY);

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public boolean isForeground() {
        return foreground;
    }

}

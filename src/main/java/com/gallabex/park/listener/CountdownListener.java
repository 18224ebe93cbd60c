package com.gallabex.park.listener;

/**
 * Countdown callbacks: start, each tick with seconds, completion and failure.
 */
public interface CountdownListener {

    public void onCountdownStart();
    public void onCountdown(long second);
    public void onCountdownCompleted();
    public void onCountdownFailed();
}

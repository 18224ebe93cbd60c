package com.gallabex.park.listener;

/**
 * Callback with one no-argument hook signalling that an action finished.
 */
public interface ActionListener {
    void onComplete();
}

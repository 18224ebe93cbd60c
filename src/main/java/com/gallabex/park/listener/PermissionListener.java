package com.gallabex.park.listener;

/**
 * Single callback for a granted permission; no method reports denial.
 */
public interface PermissionListener {
    void onGranted();
}

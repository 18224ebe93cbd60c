/*
 * Implemented in CameraView, where FLASH_MODE_TORCH turns the torch on and any other value turns
 * it off.
 */
package com.gallabex.park.pages.auth;

/**
 * 相机闪光灯控制，关闭为 0
 */
public interface CameraControl {
    int FLASH_MODE_TORCH = 1;

    int getFlashMode();

    void setFlashMode(int flashMode);
}

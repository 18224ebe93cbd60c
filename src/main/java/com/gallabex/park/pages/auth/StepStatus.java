/*
 * Whether a step is selected; sets its icon, colour and connector.
 */
package com.gallabex.park.pages.auth;

public enum StepStatus {
    /**
     * 已选择
     */
    SELECTED,

    /**
     * 未选择
     */
    UNSELECTED
}

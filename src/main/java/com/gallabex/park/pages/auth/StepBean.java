/*
 * Plain holder for one step: its status, title, zero-based index and a url.
 */
package com.gallabex.park.pages.auth;

public class StepBean {
    /**
     * 步骤状态
     */
    public StepStatus stepStatus;

    /**
     * 步骤标题
     */
    public String stepName;

    /**
     * 步骤
     */
    public int stepIndex;

    public String url;
}

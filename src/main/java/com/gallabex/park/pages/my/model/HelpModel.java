/*
 * A title and content pair for help and feedback entries.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * 瞬移帮助&反馈模型
 */
public class HelpModel extends BaseModel {

    public String title;
    public String content;

    public HelpModel() {
    }

    /**
     * Sets both fields. The no-argument constructor leaves them null.
     */
    public HelpModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

}

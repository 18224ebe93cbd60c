/*
 * Data holder for a work linked to a memorial, with publish state, URL, and report type and
 * content.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

public class MemorialLinkWork extends BaseModel {
    public Integer id;

    public String name;

    public Long memorialId;

    public String summary;

    public Integer workId;

    public String publicTime;

    public Integer type;

    public Integer publicStatus;

    public String url;

    public Integer reportType;

    public String reportContent;
}

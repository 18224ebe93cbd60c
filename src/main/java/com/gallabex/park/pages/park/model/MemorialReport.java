/*
 * Report entry built on MemorialRequest, with an isChecked flag that defaults to false.
 */
package com.gallabex.park.pages.park.model;

public class MemorialReport extends MemorialRequest {

    public Integer id;
    public Long userId;
    public Integer type;
    public String title;
    public String desc;
    public String picture;
    public Integer status;
    public String remark;
    public String createTime;

    public boolean isChecked;

    public MemorialReport() {
    }

    /**
     * Sets only title, desc and type, boxing type to Integer. Every other field, including
     * memorialId, stays null.
     */
    public MemorialReport(String title, String desc, int type) {
        this.title = title;
        this.desc = desc;
        this.type = type;
    }
}

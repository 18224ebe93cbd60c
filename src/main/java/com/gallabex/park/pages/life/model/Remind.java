/*
 * Data holder for a reminder event with its name, time, date, remark, background, remaining time
 * and type codes.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

public class Remind extends BaseModel {
    public Integer id;

    public Integer userId;

    public Integer remindId;

    public String eventName;

    public String remindTime;

    public String remark;

    public String background;

    public String remindDate;

    public String leftTime;

    /**
     * yearRemind and the three type codes are boxed, so any of them may be null.
     */
    public Integer yearRemind;

    public Long dateType;

    public Long remindType;

    public Long repeatType;
}

/*
 * Record with a primitive bonus that defaults to 0 and a nullable questionId.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

public class RedPacket extends BaseModel {
    public Integer id;
    public Long userId;
    public Integer questionId;
    public double bonus;
    public String message;
}

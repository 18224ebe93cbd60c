/*
 * One agree entry: its id, the miss id, time and agreeing user.
 */
package com.gallabex.park.model;

public class MissAgree extends BaseModel {
    public Long id;
    public Long missId;
    public String agreeTime;
    public User agreeUser;
}

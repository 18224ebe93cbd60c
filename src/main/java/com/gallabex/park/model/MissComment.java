/*
 * One comment: its text, commenting user and creation time string.
 */
package com.gallabex.park.model;

public class MissComment extends BaseModel {
    public String comment;
    public User commentUser;
    public String createTime;
}

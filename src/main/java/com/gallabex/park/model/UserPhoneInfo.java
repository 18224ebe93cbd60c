/*
 * Device record for a user: OS type and version, alias, push device token and group info.
 */
package com.gallabex.park.model;

public class UserPhoneInfo extends BaseModel {
    public Integer id;
    public Long userId;
    public Integer osType;
    public String osVersion;
    public String alias;
    /**
     * 推送token
     */
    public String deviceToken;
    public String groupInfo;
}

/*
 * User profile and session data: identity, profile text, validation state, phone, token and
 * counters.
 */
package com.gallabex.park.model;

public class User extends BaseModel {

    public Long userId;
    public String inviterCode;
    public String background;
    public String name;
    public String nickname;
    public String avatar;
    public String bigAvatar;
    public Integer gender;
    public Integer grade;

    public String education;
    public String work;

    public String email;
    public String validateName;
    public Integer validated;
    public String validateStatusName;

    public String cellphone;
    public String token;
    /**
     * These primitive counts default to 0 rather than null, unlike the boxed fields above.
     */
    public int myAttentionCount;
    public int myRelationCount;
    public Double totalMemoCount;
}

/*
 * Login payload: login type, phone number, password and a code.
 */
package com.gallabex.park.model;

public class LoginRequest extends BaseModel {
    public Integer loginType;
    public String cellphone;
    public String passwd;
    public String code;
}

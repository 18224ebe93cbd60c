/*
 * Carries registration and password fields: phone number, code, inviter code, passwd and
 * newPasswd.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class RegisterRequest extends BaseModel {
    public String cellphone;
    public String code;
    public String inviterCode;
    public String passwd;
    public String newPasswd;
}

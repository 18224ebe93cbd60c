/*
 * Phone number, code and a numeric code type for SMS requests.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class SmsRequest extends BaseModel {
    public String cellphone;
    public String code;
    public Integer validateCodeType;
}

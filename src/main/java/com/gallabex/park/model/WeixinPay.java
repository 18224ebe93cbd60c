/*
 * Payment parameters held as strings, including app id, prepay id, nonce, timestamp and sign.
 */
package com.gallabex.park.model;

public class WeixinPay extends BaseModel {
    public String appId;
    public String partnerid;
    public String prepayid;
    public String packaget;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String sortedParam;
}

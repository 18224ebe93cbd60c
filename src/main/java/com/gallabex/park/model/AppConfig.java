/*
 * Config entry with id, name, value, code and a forFun number.
 */
package com.gallabex.park.model;

public class AppConfig extends BaseModel{
    public Integer configId;
    public String name;
    public String value;
    public String code;
    public Integer forFun;
}

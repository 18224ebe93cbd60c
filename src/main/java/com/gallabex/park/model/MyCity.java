/*
 * City entry with province id, city id, name and zip code.
 */
package com.gallabex.park.model;

public class MyCity extends BaseModel {
    public Integer provinceId;
    public Integer cityId;
    public String cityName;
    public String zipCode;
}

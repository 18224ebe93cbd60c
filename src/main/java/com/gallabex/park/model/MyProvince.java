/*
 * Province entry linked to its country id, with id and name.
 */
package com.gallabex.park.model;

public class MyProvince extends BaseModel {
    public Integer provinceId;
    public Integer countryId;
    public String provinceName;
}

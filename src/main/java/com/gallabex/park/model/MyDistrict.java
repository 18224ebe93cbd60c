/*
 * District entry linked to its city id, with id and name.
 */
package com.gallabex.park.model;

public class MyDistrict extends BaseModel {
    public Integer cityId;
    public Integer districtId;
    public String districtName;
}

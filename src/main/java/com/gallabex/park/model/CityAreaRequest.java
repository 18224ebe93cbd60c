package com.gallabex.park.model;

/**
 * Holds province, country and city ids; any unset one stays null.
 */
public class CityAreaRequest extends BaseModel {
    public Integer provinceId;
    public Integer countryId;
    public Integer cityId;
}

/*
 * Location record that stores latitude and longitude as strings, with pictures held as a nullable
 * list of strings.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

import java.util.List;

public class MemorialAddress extends BaseModel {
    public Integer id;
    /**
     * 纬度
     */
    public String latitude;
    /**
     * 经度
     */
    public String longitude;
    public String address;
    public Long memorialId;

    public List<String> pictures;
}

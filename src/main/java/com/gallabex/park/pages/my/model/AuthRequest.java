package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

import java.util.List;

/**
 * Region IDs and the certificate type are boxed, so a field left unset stays null rather than 0.
 */
public class AuthRequest extends BaseModel {
    public String name; // 真实姓名
    public String email; // 邮箱
    public Integer certificateType; // 证件类型(0: 居民身份证 1: 护照 2:台(港)澳居民来往大陆通行证)
    public String certificateNo; // 身份证
    /**
     * birthDate is a plain string; this class checks no format.
     */
    public String birthDate; // 出生日期

    public Integer provinceId; // 省份ID
    public Integer cityId; // 城市ID
    public Integer districtId; // 区ID

    public Integer originProvinceId; // 原籍贯省份ID
    public Integer originCityId; // 原籍贯城市ID
    public Integer originDistrictId; // 原籍贯区ID

    public List<String> pictures; // 证件正反面图url
}

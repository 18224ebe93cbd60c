/*
 * PageExt extended with a keyword and nullable cemetery, area, city, country and province ids.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.PageExt;

public class KeywordPageExt extends PageExt {
    public String keyword;
    public Integer cemeteryId;
    public Integer areaId;
    public Integer cityId;
    public Integer countryId;
    public Integer provinceId;
}

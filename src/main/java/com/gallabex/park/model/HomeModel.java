/*
 * Home screen payload: tip count, banners, legends, top cemeteries and hot memorials; all fields
 * are references and stay null until set.
 */
package com.gallabex.park.model;

import com.gallabex.park.pages.park.model.BannerItem;
import com.gallabex.park.pages.park.model.Memorial;

import java.util.List;

public class HomeModel extends BaseModel {

    public Integer tipsCount;
    public List<BannerItem> banners;
    public List<Legend> legends;
    public List<Cemetery> topCemeterys;
    public List<Memorial> hotMemorials;
}

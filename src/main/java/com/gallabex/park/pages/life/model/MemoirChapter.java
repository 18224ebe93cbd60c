/*
 * Data holder for one memoir chapter with its content, payment fields, price and its display text,
 * linked memorials and pictures.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.park.model.Memorial;

import java.util.List;

public class MemoirChapter extends BaseModel {
    public Integer id;

    public String chapterName;

    public Integer memoirId;

    public Integer size;

    public String content;

    /**
     * readOnly is primitive and defaults to false, while payed and needPay are boxed and may be
     * null.
     */
    public boolean readOnly;

    public Integer payed;

    public Integer needPay;

    public Double price;

    public String priceDisplay;

    public Long priceType;

    public String createTime;

    public List<Memorial> memorials;

    public List<String> pictures;
}

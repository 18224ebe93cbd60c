/*
 * Paging request for profit records, with an ordering type and a month filter.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.PageExt;

public class ProfitRequest extends PageExt {
    public Integer type; // 0:时间倒序  1:时间升序Z
    public String month;
}

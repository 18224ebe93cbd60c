/*
 * Pairs a numeric profit type with its display label.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class ProfitTypeModel extends BaseModel {

    public int type;
    public String label;

}

/*
 * Plain data holder pairing a numeric area id with its display name.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

public class Area extends BaseModel {
    public Integer id;

    public String name;
}

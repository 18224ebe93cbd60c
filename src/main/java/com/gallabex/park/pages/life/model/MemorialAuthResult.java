/*
 * Result holding a nullable auth flag and a nullable price.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

public class MemorialAuthResult extends BaseModel {
    public Boolean hasAuth;

    public Double price;
}

/*
 * Pairs a cemetery with its list of top memorials.
 */
package com.gallabex.park.model;

import com.gallabex.park.pages.park.model.Memorial;

import java.util.List;

public class Legend extends BaseModel {
    public List<Memorial> topMemorials;
    public Cemetery cemetery;
}

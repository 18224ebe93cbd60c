/*
 * County record, the last address level; toString gives the name shown in lists and tabs.
 */
package com.gallabex.park.widget.jdaddressselector.model;

public class County {
    public int id;
    public int cityId;
    public String name;

    public County(int id, int cityId, String name) {
        this.id = id;
        this.cityId = cityId;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

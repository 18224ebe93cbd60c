/*
 * Plain city record; toString returns the name, which the address dialog's list rows and tabs
 * display.
 */
package com.gallabex.park.widget.jdaddressselector.model;

public class City {
    public int id;
    public int provinceId;
    public String name;

    public City(int id, int provinceId, String name) {
        this.id = id;
        this.provinceId = provinceId;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

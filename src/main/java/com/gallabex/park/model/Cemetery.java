/*
 * Adds name, price and hot to CemeteryRequest; toString returns just the name.
 */
package com.gallabex.park.model;

import com.gallabex.park.pages.park.model.CemeteryRequest;

public class Cemetery extends CemeteryRequest {
    public String name;
    public Double price;
    public Double hot;

    @Override
    public String toString() {
        return name;
    }
}

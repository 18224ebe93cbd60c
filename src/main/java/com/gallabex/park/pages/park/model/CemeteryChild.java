/*
 * Extends CemeteryRequest with a name, a price and a primitive hot value.
 */
package com.gallabex.park.pages.park.model;

public class CemeteryChild extends CemeteryRequest{
    public String name;//墓地的名字
    public Double price;//	墓地的单价
    public int hot;//墓地的热度
}

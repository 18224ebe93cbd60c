/*
 * Adds a cemeteryId to everything that MemorialRequest already carries.
 */
package com.gallabex.park.pages.park.model;

//TODO 查看墓地的子墓
public class CemeteryRequest extends MemorialRequest{
    public Integer cemeteryId;
}

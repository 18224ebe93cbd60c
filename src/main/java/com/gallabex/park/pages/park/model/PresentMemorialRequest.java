/*
 * MemorialRequest plus a nullable goods spu id, sku id and amount.
 */
package com.gallabex.park.pages.park.model;

public class PresentMemorialRequest extends MemorialRequest {
    public Integer goodsSpuId;
    public Integer goodsSkuId;
    public Integer goodsAmount;
}

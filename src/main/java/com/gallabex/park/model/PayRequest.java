/*
 * Payment request holding a source type and an integer money amount.
 */
package com.gallabex.park.model;

public class PayRequest extends BaseModel {
    public Integer sourceType;
    public Integer money;
}

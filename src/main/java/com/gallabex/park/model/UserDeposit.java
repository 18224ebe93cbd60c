/*
 * Balances split into total, available and frozen parts, for both money and memo count; the
 * primitive fields default to 0.
 */
package com.gallabex.park.model;

public class UserDeposit extends BaseModel {
    public Long userId;
    public Integer id;
    public double totalMoney;
    public double totalMemoCount;
    public double availableMoney;
    public double availableMemoCount;
    public String updateTime;
    public double frozenMoney;
    public double frozenMemoCount;
}

/*
 * One selectable recharge amount, with a two-decimal copy and a selection flag.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

import java.math.BigDecimal;

public class RechargeMoney extends BaseModel {

    public Integer money;
    public BigDecimal moneyRmb;
    public boolean isSelected;

    public RechargeMoney(int money) {
        this.money = money;
        // Multiplies by 100 and then divides back at scale 2 with half-up rounding, so 5 becomes
        // 5.00.
        moneyRmb = new BigDecimal(money * 100).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
    }
}

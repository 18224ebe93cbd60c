package com.gallabex.park.model;

import com.gallabex.park.pages.my.model.ProfitTypeModel;

/**
 * A trade type picker item: a ProfitTypeModel whose type is also read as value.
 */
public class TradeTypeModel extends ProfitTypeModel {
    public int value;

    public TradeTypeModel(int value, String label) {
        this.type = this.value = value;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}

package com.gallabex.park.model;

/**
 * A picker item: the label is shown, the value is sent.
 */
public class LabelValueModel extends BaseModel {
    public long value;
    public String label;

    public LabelValueModel(long value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}

/*
 * Gender options: value 1 is male and 2 is female, each with a display label.
 */
package com.gallabex.park.enums;

public enum Gender {
    MAN(1,"男"),
    FELMAN(2,"女");

    public int value;
    public String label;

    Gender(int value, String label){
        this.value = value;
        this.label = label;
    }
}

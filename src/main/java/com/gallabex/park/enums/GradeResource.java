/*
 * Maps grade ids 1 to 5 to the drawable resource ids of their level icons.
 */
package com.gallabex.park.enums;

import com.gallabex.park.R;

public enum GradeResource {
    GRADE_ONE(1, R.drawable.ic_level_one),
    GRADE_TWO(2, R.drawable.ic_level_two),
    GRADE_THREE(3, R.drawable.ic_level_three),
    GRADE_FOUR(4, R.drawable.ic_level_four),
    GRADE_FIVE(5, R.drawable.ic_level_five);

    public int id;
    public int resId;

    GradeResource(int id, int resId){
        this.id = id;
        this.resId = resId;
    }

    /**
     * Ids outside 1 to 5, such as 0 or 6, fall back to the grade one icon, so the result is always
     * one of the five drawables.
     */
    public static int getResource(int id){
        for(GradeResource item: GradeResource.values()){
            if(item.id == id){
                return item.resId;
            }
        }
        return GRADE_ONE.resId;
    }
}

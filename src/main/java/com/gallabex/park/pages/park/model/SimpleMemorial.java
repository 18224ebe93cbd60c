/*
 * Compact record with primitive rank and grade, boxed hot and isPublic, and an isSelected flag
 * that defaults to false.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

public class SimpleMemorial extends BaseModel {
    
    public Long memorialId;
    public int rank;
    public String avatar;
    public String name;
    public Double hot;
    public int grade;
    public String gradeName;

    public Integer isPublic;
    public boolean isSelected;
    public String bornDate;
    public String dieDate;
    public String mainTag;
    public String publicTime;
}

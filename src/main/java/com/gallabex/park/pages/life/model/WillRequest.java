/*
 * Request body for a will, carrying title, content, pictures, publish time, and helper and
 * profitor user ids as ArrayLists.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class WillRequest extends BaseModel {
    public Integer willId;

    public String title;

    public String content;

    public List<String> pictures;

    public ArrayList<Long> helpers;

    public ArrayList<Long> profitors;

    public String publicTime;

}

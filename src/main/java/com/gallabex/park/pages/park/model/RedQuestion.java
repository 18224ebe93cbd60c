/*
 * Question with a code and an options list of strings, which is null when absent.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

import java.util.ArrayList;

public class RedQuestion extends BaseModel {

    public Integer id;
    public String question;
    public String code;
    public ArrayList<String> options;
}

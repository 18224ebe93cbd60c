/*
 * Holds a code, a questionId and an answer, and extends BaseModel rather than PageExt.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

public class RedRequest extends BaseModel{
    public String code;
    public Integer questionId;
    public String answer;
}

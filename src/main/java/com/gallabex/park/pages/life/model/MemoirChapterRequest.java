/*
 * Request holder with a memoir id and a memoir chapter id, both nullable.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

public class MemoirChapterRequest extends BaseModel {
    public Integer memoirId;

    public Integer memoirChapterId;
}

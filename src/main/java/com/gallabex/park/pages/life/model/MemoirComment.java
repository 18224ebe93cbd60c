/*
 * Data holder for a comment on a memoir, with commenter info and the comment time as a string.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.find.model.SimpleUserInfo;

public class MemoirComment extends BaseModel {
    public Integer id;

    public Integer memoirId;

    public Integer status;

    public Integer userId;

    /**
     * creatorId is a primitive long, unlike the boxed userId, so it reads 0 when absent.
     */
    public long creatorId;

    public String commentTime;

    public String commentContent;

    public SimpleUserInfo userInfo;
}

/*
 * Request for memoir comments, adding memoir id, display type, comment text and comment id to the
 * fields inherited from PageExt.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.PageExt;

public class MemoirCommentRequest extends PageExt {
    /**
     * 回忆录id
     */
    public Integer memoirId;
    /**
     * 显示类型
     */
    public Integer displayType;
    /**
     * 评论内容
     */
    public String comment;
    /**
     * 评论id
     */
    public Integer commentId;
}

/*
 * Detail of one miss entry: content, creator, browse, agree and comment counters, pictures, and
 * agree and comment lists.
 */
package com.gallabex.park.model;

import java.util.List;

public class MissDetail extends BaseModel {
    public Long id;
    public Long memorialId;
    public String content;
    public String createTime;
    public User createUser;
    public Integer browseCount;
    public Integer agreeCount;
    public Integer commentCount;
    public Integer agreed;
    public List<String> pictures;
    public List<MissAgree> agreeList;
    public List<MissComment> commentList;
    public String commentContent;
    /**
     * Starts false and, being primitive, is never null, unlike the boxed counters above.
     */
    public boolean isCommentEdit = false;
}

package com.gallabex.park.pages.park.model;

//TODO 发表评论
public class CommentRequest extends MemorialRequest{
    /**
     * One request type serves comments, gifts and reports; unused fields stay null.
     */
    public String comment;
    public Integer goodsSkuId;//	礼物规格id
    public Integer goodsSpuId;//	礼物id
    public Integer goodsAmount;
    public Integer reportType;//举报类型
    public String reportContent;//举报内容
    public Integer commentId;//评论id
}

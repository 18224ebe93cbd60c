/*
 * Request that ties a relation to a user and a memorial. It holds the relation id, related user,
 * related memorial, remark, relation label and memorial id.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class RelationRequest extends BaseModel {
    /**
     * 关系编号
     */
    public Integer relationId;

    /**
     * 关联用户id
     */
    public Long relationUserId;

    /**
     * 关联纪念馆编号
     */
    public Long relationMemorialId;

    /**
     * 备注
     */
    public String remark;

    /**
     * 关系
     */
    public String relation;

    /**
     * 纪念馆
     */
    public Long memorialId;
}

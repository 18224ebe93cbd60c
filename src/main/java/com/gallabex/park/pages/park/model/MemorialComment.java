/*
 * Comment record that also acts as a DataSource item for the barragephoto library.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.orient.tea.barragephoto.model.DataSource;

public class MemorialComment extends BaseModel implements DataSource {

    public Integer id;
    public String createTime;
    public String comment;
    public String goodsName;
    public Long memorialId; // 人物id
    public SimpleUserInfo userInfo;
    public Integer goodsAmount;

    /**
     * Returns the constant 0 whatever the field values are, so every comment reports the same
     * type.
     */
    @Override
    public int getType() {
        return 0;
    }
}

/*
 * A plain id, name and code triple that can be built empty or with just an id and name.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class DictBean extends BaseModel {
    public Integer id;
    public String name;
    public String code;

    public DictBean() {
    }

    /**
     * The two-argument constructor leaves code null.
     */
    public DictBean(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}

/*
 * Data holder for a country's id, plus its name, English name and short name.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

public class Country extends BaseModel {
    public Integer id;

    public String name;

    public String englishName;

    public String shortName;
}

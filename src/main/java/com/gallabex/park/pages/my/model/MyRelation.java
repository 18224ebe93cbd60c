package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * 我的-我的关系.
 */
public class MyRelation extends BaseModel {
}

package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * 关注
 */
public class Follow extends BaseModel {
}

/*
 * Data model that adds no fields to BaseModel.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class Business extends BaseModel {
}

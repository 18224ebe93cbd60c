/*
 * Declares no members of its own, so all of its state comes from BaseModel.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

public class Classify extends BaseModel {
}

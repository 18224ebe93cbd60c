/*
 * Named tag with a selection flag for the UI.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class Tag extends BaseModel {

	public String name;
	public boolean isSelected;
}

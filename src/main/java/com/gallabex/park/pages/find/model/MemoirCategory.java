/*
 * Category node linked to its parent by parentId and ordered by sortValue, with a flag for UI
 * selection.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class MemoirCategory extends BaseModel {

	public Integer id;
	public Integer parentId;
	public String name;
	public Integer sortValue;
	public boolean isSelected;
}

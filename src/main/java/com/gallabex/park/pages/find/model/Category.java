/*
 * Category record with its ids, name and search keyword, plus the paging fields from PageExt.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.PageExt;

public class Category extends PageExt {

	public Integer id;
	public Integer categoryId;
	public String name;
	public String keyword;
}

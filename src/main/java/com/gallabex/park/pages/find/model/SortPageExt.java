/*
 * Keyword paging request that adds a sort type.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.pages.park.model.KeywordPageExt;

public class SortPageExt extends KeywordPageExt {

	public Integer sortType;
}

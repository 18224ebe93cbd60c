/*
 * Paging request bounded by optional minId and maxId, on top of PageExt.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.PageExt;

public class MissPageRequest extends PageExt {

	/** 临时数据时由客户端传入minId */
	public Long minId;
	public Long maxId;
}

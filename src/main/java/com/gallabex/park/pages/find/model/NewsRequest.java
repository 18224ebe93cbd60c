/*
 * Paging request filtered by newsId and activityType.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.PageExt;

public class NewsRequest extends PageExt {

	/** 1资讯新闻，2弘扬国学 */
	public Integer newsId;
	public Integer activityType;
}

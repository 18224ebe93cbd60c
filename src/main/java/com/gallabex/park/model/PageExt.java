/*
 * Paging parameters: page size and page number, both nullable.
 */
package com.gallabex.park.model;

public class PageExt extends BaseModel {
    public Integer pageSize;
    public Integer pageNum;
}

/*
 * Map record with a status, several count strings, a list of image references and a creation time.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

import java.util.List;

public class MapModel extends BaseModel {

	public Integer id;
	public Integer status;
	public String platformCount;
	public String huobiCount;
	public String piCount;
	public String otherCount;
	public List<String> applyImages;
	public String createTime;
}

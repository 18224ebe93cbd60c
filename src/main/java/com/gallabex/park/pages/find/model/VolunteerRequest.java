/*
 * Volunteer application body with contact details, birth date, gender, region ids from province
 * down to district, level and reason.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class VolunteerRequest extends BaseModel {

	public String name;
	public String cellphone;
	public String birthDate;
	/** 性别 1男 2女 */
	public Long gender;
	public String email;
	public Integer provinceId;
	public Integer cityId;
	public Integer countryId;
	public Integer districtId;
	/** 志愿者级别:1~6*/
	public Integer level;
	public String reason;
}

/*
 * Empty class that, unlike the other models, does not extend BaseModel.
 */
package com.gallabex.park.pages.park.model;

public class People  {
}

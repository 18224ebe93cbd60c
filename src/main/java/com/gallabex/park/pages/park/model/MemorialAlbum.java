/*
 * Album image entry tied to a memorialId, with a nullable position.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

public class MemorialAlbum extends BaseModel {

    public Integer id;
    public Long memorialId;
    public String imageUrl;
    public Integer position;
}

/*
 * PageExt plus a nullable memorialId, extended by the other request classes here.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.PageExt;

public class MemorialRequest extends PageExt {
    public Long memorialId;
}

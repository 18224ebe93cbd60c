/*
 * Summarizes a user's invitations as counts at several stages, plus the list of invited users.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

import java.util.ArrayList;

public class MyInvitorInfo extends BaseModel {

    public Integer invitorCount;
    public Integer bonusedUpdatedInfoInviteeCount;

    /**
     * Declared as ArrayList rather than List, so callers can use ArrayList methods directly.
     */
    public ArrayList<InvitorInfo> invitorList;
    public Integer updatedInfoInviteeCount;
    public Integer verifiedInviteeCount;

    public Integer secondaryInvitorCount;
    public Integer totalInvitorCount;

    public Integer memorialAuthCount;
}

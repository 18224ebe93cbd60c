/*
 * A history tab that sits at index 2 of its pager under a fixed title and asks the base fragment
 * for history of type 1.
 */
package com.gallabex.park.pages.market;

import androidx.fragment.app.Fragment;

public class TradeHistoryChildFragment extends TradeHistoryChildBaseFragment {
    public static TradeHistoryChildFragment newInstance() {
        return new TradeHistoryChildFragment();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getIndex() {
        return 2;
    }

    @Override
    public String getTitle() {
        return "记录";
    }

    @Override
    protected int getType() {
        // Used by the base class as TradeRequest.type.
        return 1;
    }

}

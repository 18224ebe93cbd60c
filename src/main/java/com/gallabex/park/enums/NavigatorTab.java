/*
 * Bottom navigation tabs, each holding a label, its normal and selected icon resources, and its
 * page fragment.
 */
package com.gallabex.park.enums;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.EmptyFragment;
import com.gallabex.park.pages.chat.ChatFragment;
import com.gallabex.park.pages.find.FindEntryFragment;
import com.gallabex.park.pages.market.MarketFragment;
import com.gallabex.park.pages.my.MyFragment;
import com.gallabex.park.pages.park.ParkFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**底部导航栏(公园、聊天、浏览、市场、发现、我的)*/
public enum NavigatorTab {
    /**
     * Each fragment is created once, when the enum class initialises. Every tab therefore keeps
     * one shared instance for as long as the class is loaded, and callers reuse it rather than
     * getting a new one.
     */
    PARK("公园", R.drawable.ic_park_normal, R.drawable.ic_park_active, ParkFragment.newInstance()),
    CHAT("聊天", R.drawable.ic_chat_normal, R.drawable.ic_chat_active, ChatFragment.newInstance()),
    /**
     * The browse tab is backed by an empty fragment.
     */
    BROWSE("浏览", R.drawable.ic_link, R.drawable.ic_link_active, EmptyFragment.newInstance()),
    MARKET("市场", R.drawable.ic_market_normal, R.drawable.ic_market_active, MarketFragment.newInstance()),
    FIND("发现", R.drawable.ic_find_normal, R.drawable.ic_find_active, FindEntryFragment.newInstance()),
    MY("我的", R.drawable.ic_my_normal, R.drawable.ic_my_active, MyFragment.newInstance()),
    ;

    public String label;
    public Integer normalIcon;
    public Integer selectedIcon;
    public SupportFragment fragment;

    NavigatorTab(String label, Integer normalIcon, Integer selectedIcon, SupportFragment fragment){
        this.label = label;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.fragment = fragment;
    }
}

/*
 * Feeds a pager with fragments and titles taken from a list of IFragmentPager entries. getItem and
 * getPageTitle both go through getItemObject, so a bad position gives null instead of an error.
 */
package com.gallabex.park.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.yc.framework.android.core.ui.adapter.IFragmentPager;

import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {
    public List<IFragmentPager> fragmentTabs;

    public TabAdapter(FragmentManager fm, List<IFragmentPager> fragmentTabs) {
        super(fm);
        this.fragmentTabs = fragmentTabs;
    }

    @Override
    public Parcelable saveState() {
        /** 不保存页面状态，返回null */
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        IFragmentPager item = getItemObject(position);
        return item == null ? null : item.getFragment();
    }

    /**
     * Any exception from the lookup, such as an index out of range or a null list, yields null;
     * for example, position 3 on a three-item list returns null.
     */
    public IFragmentPager getItemObject(int position) {
        try {
            return fragmentTabs.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragmentTabs == null ? 0 : fragmentTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        IFragmentPager item = getItemObject(position);
        return item == null ? null : item.getTitle();
    }
}

/*
 * Pager adapter whose page count is passed in separately instead of being read from the fragment
 * list or the titles.
 */
package com.privaria.yijiamall.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager 的页面适配器：count 为页数，必须与 fragment 数量、标题数量一致。
 */
public class MyTabViewPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;
    private final int count;

    public MyTabViewPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, int count) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A count above the list or title length makes getItem or getPageTitle throw an index
        // error at the extra positions; a smaller count hides the trailing fragments.
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

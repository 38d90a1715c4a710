/*
 * Stateful pager adapter that reads the caller's fragment list live in getItem and getCount, so
 * the pager follows the list once it is notified.
 */
package com.privaria.yijiamall.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 无标题的 fragment 页面适配器，直接使用传入的列表（列表变化后需 notifyDataSetChanged）。
 */
public class JasonViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public JasonViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages.
        return fragments.size();
    }
}

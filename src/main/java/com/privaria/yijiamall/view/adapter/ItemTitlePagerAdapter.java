/*
 * Pager adapter over a fixed list of fragments and a parallel array of titles; the page count
 * comes from the list alone.
 */
package com.privaria.yijiamall.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 商品详情页（商品/详情/评价）的页面适配器，标题按 fragment 的顺序给出。
 */
public class ItemTitlePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;
    private final String[] titles;

    public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title array shorter than the list gives empty titles for the extra pages, e.g. three
        // fragments and two titles leave page 2 untitled.
        return position < titles.length ? titles[position] : "";
    }
}

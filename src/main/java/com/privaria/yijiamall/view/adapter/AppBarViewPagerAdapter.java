/*
 * Supplies a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter. A parallel
 * list of titles serves both as page titles and as the text of custom tab views. Title i belongs
 * to fragment i, so the title list must be at least as long as the fragment list, or a title
 * lookup throws IndexOutOfBoundsException.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privaria.yijiamall.R;

import java.util.List;

/**
 * 带标题标签的ViewPager适配器
 */

public class AppBarViewPagerAdapter extends FragmentStatePagerAdapter{

    private Context mContext;
    private List<Fragment> mFragList;
    private List<String> mTitles;


    public AppBarViewPagerAdapter(FragmentManager fm, Context context,
                                  List<Fragment> fragList, List<String> titles) {
        super(fm);
        this.mContext = context;
        this.mFragList = fragList;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragList.get(position);
    }

    @Override
    public int getCount() {
        return mFragList.size();
    }

    public View getTabView(int pos){
        return classCategoryTabView(pos);
    }
    /**
     * Inflates item_tab_app_bar without a parent, puts the title for this position in its textView
     * and returns the view for use as a tab's custom view.
     */
    private View classCategoryTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_app_bar, null);
        TextView tv = view.findViewById(R.id.textView);
        tv.setText(mTitles.get(position));
        return view;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }


}

/*
 * Provides ViewPager pages from a list of strings, each page being a centred black 24sp TextView
 * showing its string, which also serves as the page title. Pages are added to the container when
 * instantiated and removed when destroyed, and the page view itself is the key object, which
 * isViewFromObject compares by identity.
 */
package com.privaria.yijiamall.view.adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

    private List<String> mDataList;

    public ExamplePagerAdapter(List<String> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // view代表每一页的视图
        TextView view = new TextView(container.getContext());
        view.setText(mDataList.get(position));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(24);

        //添加到container当中
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // After notifyDataSetChanged a page is found again by its text: if that text is still in
        // the list it takes the first matching index, so a page titled "B" in [A, B] moves to
        // index 0 when the list becomes [B]; otherwise POSITION_NONE lets the pager destroy it.
        String title = ((TextView) object).getText().toString();
        int indexOf = mDataList.indexOf(title);
        if (indexOf >= 0) {
            return indexOf;
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }

}

/*
 * Favorites screen with two tabs, favorite products and favorite stores, shown as two fragments in
 * a ViewPager linked to a TabLayout. The title and fragment lists are parallel, so index 0 is
 * products and index 1 is stores. Tab selection moves the pager, and a
 * TabLayoutOnPageChangeListener moves the tab when the page is swiped. After the first global
 * layout pass, the tab indicator is adjusted once through Utils.
 */
package com.privaria.yijiamall.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.adapter.AppBarViewPagerAdapter;
import com.privaria.yijiamall.view.fragment.RecommendFragment;
import com.privaria.yijiamall.view.fragment.StoreFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, ViewTreeObserver.OnGlobalLayoutListener {


    TabLayout mTabLayout;
    ViewPager mViewPager;
    LinearLayout llContent;

    /**
     * Same order as mTitles; the adapter pairs them by index.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitles;
    private AppBarViewPagerAdapter mPagerAdapter;
    /**
     * Set after the first onGlobalLayout call, so the indicator adjustment runs only once.
     */
    private boolean drawFinsh = false;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        initToolBar(1, String.valueOf(getResources().getText(R.string.My_favorite)), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void locationClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void richScan() {

            }
        });
        mFragmentList = new ArrayList<>();

        mTitles = new ArrayList<>();

        // Added in the same order as the fragments below: product first, store second.
        mTitles.add((String) getResources().getText(R.string.Favorite_Product));
        mTitles.add((String) getResources().getText(R.string.Favorite_store));

        RecommendFragment recommendFragment = new RecommendFragment();
        mFragmentList.add(recommendFragment);

        StoreFragment storeFragment = new StoreFragment();
        mFragmentList.add(storeFragment);

        mPagerAdapter = new AppBarViewPagerAdapter(getSupportFragmentManager(), this, mFragmentList, mTitles);


        //给ViewPager设置适配器
        mViewPager.setAdapter(mPagerAdapter);
        //TabLayout 指示器
        mTabLayout.setupWithViewPager(mViewPager);

        //设置每个Tab的自定义视图
        int tabCount = mTabLayout.getTabCount();
        TabLayout.Tab tabAt;
        // Replaces each tab's view with the adapter's custom view and tags it with its index as a
        // string, "0" or "1".
        for (int i = 0; i < tabCount; i++) {
            tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(mPagerAdapter.getTabView(i));
            }
            tabAt.setTag("" + i);
        }
        //设置TabLayout和ViewPager的关联监听
        mTabLayout.addOnTabSelectedListener(this);
        TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mTabLayout);
        //ViewPager给TabLayout设置ViewPager监听
        mViewPager.addOnPageChangeListener(tabLayoutOnPageChangeListener);
        // Opens on the products page.
        mViewPager.setCurrentItem(0);
        // onGlobalLayout fires on every layout pass of the tab layout; drawFinsh limits its work
        // to the first one.
        mTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        isTabSelected(tab, true);
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        isTabSelected(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void onGlobalLayout() {
        if (!drawFinsh) {
            Utils.setTabLayoutBottomLine(mTabLayout, 20, 20);
        }
        drawFinsh = true;
    }

    private void isTabSelected(TabLayout.Tab tab, boolean ifselect) {
    }
}

/*
 * Shows the member's own posts split into four tabs, one PublishFragment each, in a ViewPager with
 * a MagicIndicator tab strip above it. init sets up the title bar and a first pager adapter, then
 * getdate builds the four tab entries, makes one fragment per entry, replaces the pager adapter
 * with MyAdapter and builds the tab strip. mDataList and fragments are filled in the same order,
 * and both MyAdapter and the tab-strip adapter index them by position, so the two lists must stay
 * the same length.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.classfiyBean;
import com.privaria.yijiamall.view.adapter.JasonViewPagerAdapter;
import com.privaria.yijiamall.view.fragment.PublishFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的发布页面
 */
public class PublishActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private JasonViewPagerAdapter adapter;
    /**
     * One fragment per entry of mDataList, in the same order; shared by both pager adapters.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init() {
        // Only the return action does something, closing the screen; the other toolbar callbacks
        // are empty.
        initToolBar(2, String.valueOf(getResources().getText(R.string.My_release)),
                new ToolBarClickListener() {
                    @Override
                    public void returnClick() {
                        finish();
                    }

                    @Override
                    public void menuClick() {

                    }

                    @Override
                    public void locationClick() {

                    }

                    @Override
                    public void richScan() {

                    }

                    @Override
                    public void serviceClick() {

                    }

                    @Override
                    public void searchClick(EditText edt) {

                    }
                }
        );
        // getdate sets a MyAdapter over the same fragment list, so this adapter is not the one
        // left on the pager.
        adapter = new JasonViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4);
        // Must run after the pager exists, since it sets the adapter and binds the tab strip to
        // it.
        getdate();
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Tab entries; a tab's position is its index here and in fragments.
     */
    private List<classfiyBean> mDataList;

    /**
     * Builds four entries with ids "1" to "4", titled from string resources, in the order the tabs
     * appear.
     */
    private void getdate() {
        mDataList = new ArrayList<>();
        classfiyBean bean = new classfiyBean();
        bean.setId("1");
        Resources resources = getResources();
        CharSequence title = resources.getText(R.string.Title);
        bean.setName(String.valueOf(title));
        mDataList.add(bean);
        classfiyBean bean2 = new classfiyBean();
        bean2.setId("2");
        CharSequence second = resources.getText(R.string.secondhand);
        bean2.setName(String.valueOf(second));
        mDataList.add(bean2);
        classfiyBean bean3 = new classfiyBean();
        bean3.setId("3");
        CharSequence lCl = resources.getText(R.string.LCL);
        bean3.setName(String.valueOf(lCl));
        mDataList.add(bean3);
        classfiyBean bean4 = new classfiyBean();
        bean4.setId("4");
        CharSequence circle = resources.getText(R.string.Life_circle);
        bean4.setName(String.valueOf(circle));
        mDataList.add(bean4);


        for (int i = 0; i < mDataList.size(); i++) {
            // Each fragment receives its entry's id as its only argument.
            PublishFragment pageFragment = PublishFragment.newInstance(mDataList.get(i).getId());
            fragments.add(pageFragment);
        }
        // Returns the stored fragment instances rather than creating new ones.
        MyAdapter pagerAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of four on each side keeps every page alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Called after mDataList is filled, because the tab count and adjust-mode choice depend on
        // it.
        initMagicUI(magicIndicator);
        viewPager.setCurrentItem(0);
    }

    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem; it relies on mDataList matching fragments in length.
            return mDataList.get(position).getName();
        }
    }

    private void initMagicUI(final MagicIndicator magicIndicator) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With four or fewer tabs, the titles spread to fill the width instead of scrolling; here
        // that is always the case.
        if (mDataList.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Reports zero tabs if the entry list has not been built.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color shifts between gray and black as the pager swipes.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(mDataList.get(index).getName());
                // Tapping a title moves the pager to that tab.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Forwards the pager's scroll, selection and scroll-state events to the indicator so the
        // underline and colors follow swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Both ids have click listeners attached by the view binding, but neither case does anything.
     */
    @OnClick({R.id.magic_indicator, R.id.view_pager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.magic_indicator:
                break;
            case R.id.view_pager:
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        // Supplies the layout holding the indicator and the pager.
        return R.layout.activity_publish;
    }
}

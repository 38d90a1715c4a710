/*
 * Shows the user's product reviews on two tabs, not evaluated first and already evaluated second,
 * each backed by its own fragment in a ViewPager. init builds the fragments and titles and hands
 * them to AppBarViewPagerAdapter, then links the TabLayout to the pager and swaps in custom tab
 * views. Listeners keep the selected tab and the visible page in step in both directions. The tab
 * underline is adjusted once, after the first layout pass.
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
import com.privaria.yijiamall.view.fragment.AlreadyEvaluatdFragment;
import com.privaria.yijiamall.view.fragment.NotEvaluatedFragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人我的商品评价
 */
public class GerenGoodsPingjiaActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private AppBarViewPagerAdapter mPagerAdapter;
    /**
     * Parallel to mTitles: index i of each list belongs to the same page.
     */
    private List<Fragment> mFragmentList;//存放的是所有的Fragment
    private List<String> mTitles;//存放Fragment上tabLayout对应的title
    private String title = "";
    private String yipingjia = "", weipingjia = "";
    /**
     * Set after the first onGlobalLayout call so the underline adjustment runs only once.
     */
    private boolean drawFinsh = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_geren_goods_pingjia;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        title = (String) getResources().getText(R.string.Product_review);
        initToolBar(1, title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void richScan() {

            }

            @Override
            public void searchClick(EditText tv_search) {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void locationClick() {

            }
        });
        initFragment();
        initTablayout();
    }


    @Override
    public void onClick(View view) {

    }

    private void initFragment() {
        yipingjia = (String) getResources().getText(R.string.Already_evaluatd);
        weipingjia = (String) getResources().getText(R.string.not_evaluated);
        mFragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
        //Fragment标题，顺便更多也需要多少个Fragment就需求先添加多少个标题
        mTitles.add(weipingjia);
        mTitles.add(yipingjia);
        NotEvaluatedFragment notEvaluatedFragment = new NotEvaluatedFragment();
        mFragmentList.add(notEvaluatedFragment);
        AlreadyEvaluatdFragment alreadyEvaluatdFragment = new AlreadyEvaluatdFragment();
        mFragmentList.add(alreadyEvaluatdFragment);


        // The adapter also supplies the custom tab views used in initTablayout.
        mPagerAdapter = new AppBarViewPagerAdapter(getSupportFragmentManager(), this, mFragmentList, mTitles);
        mViewPager.setAdapter(mPagerAdapter);
    }

    private void initTablayout() {
        //关联到ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager has already built one tab per page by this point, so the loop covers
        // both pages.
        int tabsCount = mTabLayout.getTabCount();
        for (int j = 0; j < tabsCount; j++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(j);
            if (tab != null) {
                // Replaces the default tab look with the adapter's view for the same index.
                tab.setCustomView(mPagerAdapter.getTabView(j));
            }
            // The tag is the index as a string, e.g. "0" for the first tab.
            tab.setTag(j + "");
        }
        mTabLayout.addOnTabSelectedListener(this);
        TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mTabLayout);
        // Moves the tab selection when the pager is swiped.
        mViewPager.addOnPageChangeListener(tabLayoutOnPageChangeListener);
        mViewPager.setCurrentItem(0);
        // The underline adjustment is run from onGlobalLayout, after the tabs have been laid out.
        mTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        isTabSelected(tab, true);
        // Selecting a tab moves the pager to the page at the same index.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        isTabSelected(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void isTabSelected(TabLayout.Tab tab, boolean isSelected) {
    }

    @Override
    public void onGlobalLayout() {
        if (!drawFinsh) {
            // Skipped on later layout passes because drawFinsh is already true.
            Utils.setTabLayoutBottomLine(mTabLayout, 20, 20);
        }
        drawFinsh = true;
    }
}

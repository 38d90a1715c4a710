/*
 * Shows sales commission statistics in three swipeable tabs: this month, last month and total.
 * init builds the three fragments, calls getHuilv on each, puts them in tab order, reads matching
 * titles from string resources, and gives pages, titles and count to MyTabViewPageAdapter before
 * linking the TabLayout to the ViewPager. reduceMarginsInTabs adjusts the spacing between tab
 * views.
 */
package com.privaria.yijiamall.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.view.adapter.MyTabViewPageAdapter;
import com.privaria.yijiamall.view.fragment.SalesLastMonthFragment;
import com.privaria.yijiamall.view.fragment.SalesThisMonthFragment;
import com.privaria.yijiamall.view.fragment.SalesTotalFragment;

import java.util.ArrayList;
import java.util.List;

public class SalesCommissionsActivity extends BaseActivity{

     /**
      * The three tab titles, read from string resources in init.
      */
     String this_month_statistics;
     String last_month_statistics;
     String total;
    @BindView(R.id.viewStubReturn)
    ViewStub viewStubReturn;
    @BindView(R.id.viewStubTitle)
    ViewStub viewStubTitle;
    @BindView(R.id.viewStubMenu)
    ViewStub viewStubMenu;
    @BindView(R.id.viewStubSearch)
    ViewStub viewStubSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page order; it must match the title order in platform2.
     */
    private List<Fragment> list = new ArrayList<>();
    private SalesThisMonthFragment salesThisMonthFragment ;
    private SalesLastMonthFragment salesLastMonthFragment;
    private SalesTotalFragment salesTotalFragment;
    private MyTabViewPageAdapter myTabViewPageAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_sales_commissions;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        salesLastMonthFragment = new SalesLastMonthFragment();
        salesThisMonthFragment = new SalesThisMonthFragment();
        salesTotalFragment = new SalesTotalFragment();
        // getHuilv runs on each fragment right after construction, before any of them is handed to
        // the pager.
        salesLastMonthFragment.getHuilv();
        salesThisMonthFragment.getHuilv();
        salesTotalFragment.getHuilv();
        // Pages are added as this month, last month, total, not in construction order, so that
        // they line up with the titles.
        list.add(salesThisMonthFragment);
        list.add(salesLastMonthFragment);
        list.add(salesTotalFragment);
        // getText returns a CharSequence, and the cast to String requires these resources to be
        // plain text without styling spans.
        this_month_statistics = (String) getResources().getText(R.string.this_month_statistics);
        last_month_statistics = (String) getResources().getText(R.string.last_month_statistics);
        total = (String) getResources().getText(R.string.total3);
            String []platform2 = {this_month_statistics,last_month_statistics,total};
            // Three titles give a limit of 3, one per page.
            Integer limit = platform2.length;
            myTabViewPageAdapter = new MyTabViewPageAdapter(getSupportFragmentManager(),list , platform2, limit);
            viewpager.setAdapter(myTabViewPageAdapter);
            // The tabs are built from the adapter's page titles, and tab selection and paging stay
            // in sync.
            tabLayout.setupWithViewPager(viewpager);

    }
    /**
     * Takes the tab strip to be the TabLayout's first child. Each tab with margin layout params
     * gets marginOffset, in pixels, on both sides, so an offset of 8 leaves 16 between
     * neighbouring tabs.
     */
    public void reduceMarginsInTabs(TabLayout tabLayout, int marginOffset) {

        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < ((ViewGroup) tabStrip).getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = marginOffset;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = marginOffset;
                }
            }
            // Asks for a new layout so the changed margins take effect.
            tabLayout.requestLayout();
        }
    }


}

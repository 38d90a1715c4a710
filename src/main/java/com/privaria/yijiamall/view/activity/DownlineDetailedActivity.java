/*
 * Shows sales statistics for one downline member in three tabs: this month, last month and total.
 * init builds the toolbar title from two string resources placed around the "name" extra and reads
 * the "id" and "type" extras. It passes both to each of the three fragments, then sets matching
 * tab titles and links the tab bar to the pager. All setup happens in init, since initBundleData
 * is empty. DownlineCommissionActivity puts these extras on the intent when a list entry is
 * tapped.
 */
package com.privaria.yijiamall.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewStub;
import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.view.adapter.MyTabViewPageAdapter;
import com.privaria.yijiamall.view.fragment.DownlineLastMonthFragment;
import com.privaria.yijiamall.view.fragment.DownlineThisMonthFragment;
import com.privaria.yijiamall.view.fragment.DownlineTotalFragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级  、二级   下线
 */
public class DownlineDetailedActivity extends BaseActivity {

    private String id;

    /**
     * Holds the "type" extra, the same value that DownlineCommissionActivity sends to the server
     * as sort.
     */
    private String sort;

    private String this_month_statistics;
    private String last_month_statistics;
    private String total;
    private String sala;
    private String username;
    private String name;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private MyTabViewPageAdapter myTabViewPageAdapter;
    private List<Fragment> list = new ArrayList<>();
    private DownlineThisMonthFragment downlineThisMonthFragment;
    private DownlineLastMonthFragment expectedLastMonthFragment;
    private DownlineTotalFragment expectedTotalFragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewStubMenu)
    ViewStub viewStubMenu;
    @BindView(R.id.viewStubSearch)
    ViewStub viewStubSearch;
    @BindView(R.id.viewStubSearch1)
    ViewStub viewStubSearch1;
    @BindView(R.id.viewStubTitle)
    ViewStub viewStubTitle;
    @BindView(R.id.viewStub_return)
    ViewStub viewStubReturn;
    @BindView(R.id.viewStub_rightText)
    ViewStub viewStubRightText;

    @Override
    protected void init() {
        sala=(String)getResources().getText(R.string.sale);
        username=(String)getResources().getText(R.string.username);
        name = getIntent().getStringExtra("name");
        // The title is made by plain concatenation with no separators. A missing "name" extra puts
        // the text "null" into it.
        initToolBar(1, username + name + sala, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                DownlineDetailedActivity.this.finish();
            }

            @Override
            public void menuClick() {
            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void searchClick(EditText view) {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void locationClick() {

            }
        });

        id = getIntent().getStringExtra("id");
        sort = getIntent().getStringExtra("type");
        LLog.d("ididid 333  == " + id);
        // Every fragment gets the same id and sort through its constructor, so the three tabs
        // differ only in the period they cover.
        downlineThisMonthFragment = new DownlineThisMonthFragment(id, sort);
        expectedLastMonthFragment = new DownlineLastMonthFragment(id, sort);
        expectedTotalFragment = new DownlineTotalFragment(id, sort);
        list.add(downlineThisMonthFragment);
        list.add(expectedLastMonthFragment);
        list.add(expectedTotalFragment);
        this_month_statistics=(String)getResources().getText(R.string.this_month_statistics);
        last_month_statistics=(String)getResources().getText(R.string.last_month_statistics);
        total=(String)getResources().getText(R.string.total3);
        // The titles follow the order of list, so each tab is named for the fragment at the same
        // index.
        String[] tabTitle = new String[]{this_month_statistics, last_month_statistics, total};
        // The last argument 3 equals the number of fragments and titles passed with it.
        myTabViewPageAdapter = new MyTabViewPageAdapter(getSupportFragmentManager(), list, tabTitle, 3);
        viewpager.setAdapter(myTabViewPageAdapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_downline_detailed;
    }

    @Override
    protected void initBundleData() {
    }

}

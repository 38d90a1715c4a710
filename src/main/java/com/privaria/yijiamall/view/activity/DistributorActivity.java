/*
 * Hosts two distributor-level fragments behind a tab bar. init reads the title and sets up the
 * toolbar, where only the back action does anything. initBundleData creates both fragments, builds
 * tab titles from string resources in the same order and gives both to the pager adapter. It then
 * links the TabLayout to the ViewPager so that tabs and pages follow each other.
 */
package com.privaria.yijiamall.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.view.adapter.MyTabViewPageAdapter;
import com.privaria.yijiamall.view.fragment.LevelOneDistributorFragment;
import com.privaria.yijiamall.view.fragment.LevelTwoDistributorFragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销下线
 */
public class DistributorActivity extends BaseActivity {
    String title;
    LevelOneDistributorFragment levelOne;
    LevelTwoDistributorFragment levelOTwo;
    private MyTabViewPageAdapter myTabViewPageAdapter;
    /**
     * Pages are appended in initBundleData, so the order of this list is the order of the pages.
     */
    private List<Fragment> list = new ArrayList<>();

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    String lv_one;
    String lv_two;
    @Override
    protected void init() {
        title = (String) getResources().getText(R.string.distributor1);
        initToolBar(2, title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                DistributorActivity.this.finish();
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
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_distributor;
    }

    @Override
    protected void initBundleData() {
        levelOne = new LevelOneDistributorFragment();
        levelOTwo = new LevelTwoDistributorFragment();
        list.add(levelOne);
        list.add(levelOTwo);
        lv_one=(String)getResources().getText(R.string.Level1_Distributor);
        lv_two=(String)getResources().getText(R.string.Level2_Distributor);
        // Titles are matched to pages by index, so the level-one title must stay first, just like
        // levelOne in list.
        String[] tabTitle = new String[]{lv_one,lv_two};
        // The last argument 2 equals the number of fragments and titles passed with it.
        myTabViewPageAdapter = new MyTabViewPageAdapter(getSupportFragmentManager(), list, tabTitle, 2);
        viewpager.setAdapter(myTabViewPageAdapter);
        // Called after setAdapter so the TabLayout can build its tabs from the adapter's pages.
        tabLayout.setupWithViewPager(viewpager);
    }

}

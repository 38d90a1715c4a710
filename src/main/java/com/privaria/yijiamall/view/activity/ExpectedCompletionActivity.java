/*
 * Shows a titled toolbar above three swipeable tabs, each a fragment built with the onlyId taken
 * from the launching intent. init sets up the toolbar, where only the return action does anything,
 * and it closes the screen. initBundleData reads the tab titles from resources, builds the
 * fragments and gives both to a pager adapter that the tab layout then mirrors. The tab layout and
 * pager are filled in by the view binding, so they must be bound before initBundleData runs, or
 * setAdapter meets a null pager.
 */
package com.privaria.yijiamall.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.view.adapter.MyTabViewPageAdapter;
import com.privaria.yijiamall.view.fragment.DownLineForecastFragment;
import com.privaria.yijiamall.view.fragment.GerenshouyiFragment;
import com.privaria.yijiamall.view.fragment.MyExpectedFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpectedCompletionActivity extends BaseActivity {



    TabLayout tabLayout;
    ViewPager viewpager;
    private GerenshouyiFragment gerenshouyiFragment;
    private MyExpectedFragment myExpectedFragment;
    private DownLineForecastFragment downLineForecastFragment;
    private MyTabViewPageAdapter myTabViewPageAdapter;
    String myExpectedAccomplishment = "";
    String downlineForecast = "";
    String gerenshouyi = "";
    /**
     * Fragments in tab order; the entry at index i pairs with mTitles[i] below.
     */
    private List<Fragment>list=new ArrayList<>();
    private String onlyId;
    private String title="";
    Toolbar toolbar;
    @Override
    protected void init() {
        // getText returns a CharSequence, so this cast holds only while the resource is a plain,
        // unstyled string.
        title=(String)getResources().getText(R.string.Expected_commission);
        initToolBar(2, title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                ExpectedCompletionActivity.this.finish();

            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void locationClick() {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void menuClick() {

            }
        });
    }

    @Override
    protected void initBundleData() {
        gerenshouyi=(String)getResources().getText(R.string.My_Income);
        myExpectedAccomplishment=(String)getResources().getText(R.string.Level1_commission);
       downlineForecast=(String)getResources().getText(R.string.Level2_commission);

        // Null if the intent carries no such extra; the value goes to all three fragments
        // unchanged.
        onlyId=getIntent().getStringExtra("onlyId");
        gerenshouyiFragment=new GerenshouyiFragment(onlyId);
        myExpectedFragment=new MyExpectedFragment(onlyId);
        downLineForecastFragment=new DownLineForecastFragment(onlyId);
        list.add(gerenshouyiFragment);
        list.add(myExpectedFragment);
        list.add(downLineForecastFragment);
        // Same order as the fragments added to list above, so each tab's label matches its page.
        String[] mTitles=new String[]{
                gerenshouyi,
                myExpectedAccomplishment,
                downlineForecast,
        };
        // The literal 3 matches the size of both list and mTitles; changing the tab set means
        // changing all three together.
        myTabViewPageAdapter =new MyTabViewPageAdapter(getSupportFragmentManager(),list,mTitles,3);
        viewpager.setAdapter(myTabViewPageAdapter);
        // setupWithViewPager builds one tab per adapter page and takes each label from the
        // adapter's page title, so it has to follow setAdapter.
        tabLayout.setupWithViewPager(viewpager);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_expected_completion;
    }
}

/*
 * Shows a paged list whose tabs depend on the integer "flag" extra of the starting intent, with 1
 * as the default, and opens QiuGouPublishActivity with that same flag from the publish button.
 * init picks the toolbar title and button label for flags 1 to 4. initBundleData runs again on
 * every onResume and builds the ViewPager and its MagicIndicator tab strip: flags 1 and 2 load
 * first-level categories, flag 3 loads countries, and flag 4 shows one page with the tab strip
 * hidden. Each loaded item becomes one QiuGouShowFragment, and the item ids go to
 * SimpleViewPagerAdapter in the same order, together with the flag. Network calls are held in
 * mDisposables so that a rerun or onDestroy can cancel them.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.CountryData;
import com.privaria.yijiamall.model.QiuGouFirstCat;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.SimpleViewPagerAdapter;
import com.privaria.yijiamall.view.fragment.QiuGouShowFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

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

/**
 * 求购首页
 */
public class QiugouActivity extends BaseActivity {

    /**
     * QiugouActivity_ViewBinding assigns these view fields and sets them back to null in its
     * unbind; they are package-private so that class can write them.
     */
    MagicIndicator viewMagic;
    ViewPager viewpager;
    Button mBtnQiuGou;

    /**
     * Replaced by each successful category load; the tab adapter built in the same load reads this
     * field directly for its count and labels rather than a copy.
     */
    List<QiuGouFirstCat.DataBean> mClassifyDataList;//求购一级分类数据
    /**
     * Country list for flag 3, used the same way as mClassifyDataList.
     */
    List<CountryData.DataBean> mCountryDataList;
    private SimpleViewPagerAdapter mAdapter;
    /**
     * Holds the pending requests; it is cleared at the start of each initBundleData and disposed
     * in onDestroy.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Bound to the publish button. It reads the flag from the intent again rather than storing it,
     * so the publish screen gets the same mode this screen was opened with.
     */
    public void onClick(Button btn) {
        int flag = getIntent().getIntExtra("flag", 1);
        nextActivity(flag);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qiugou;
    }

    @Override
    protected void init() {
        // Flags outside 1 to 4 match no case, so the toolbar is not set up and the button keeps
        // its layout text.
        int flag = getIntent().getIntExtra("flag", 1);
        switch (flag) {
            case 1:
                initQiuGouTBar(getResources().getString(R.string.Title));
                mBtnQiuGou.setText(getResources().getString(R.string.publish1));
                break;
            case 2:
                initQiuGouTBar(getResources().getString(R.string.secondhand));
                mBtnQiuGou.setText(getResources().getString(R.string.publish3));
                break;
            case 3:
                initQiuGouTBar(getResources().getString(R.string.LCL));
                mBtnQiuGou.setText(getResources().getString(R.string.publish));
                break;
            case 4:
                initQiuGouTBar(getResources().getString(R.string.Life_circle));
                mBtnQiuGou.setText(getResources().getString(R.string.publish4));
                break;
        }
    }

    /**
     * Sets up toolbar style 2 with the given title; only the back action does anything, and the
     * other callbacks are empty.
     */
    private void initQiuGouTBar(String title) {
        initToolBar(2, title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                onBackPressed();
            }

            @Override
            public void locationClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void searchClick(EditText edTitle) {

            }

            @Override
            public void serviceClick() {

            }
        });
    }

    @Override
    protected void initBundleData() {
        int flag = getIntent().getIntExtra("flag", 1);
        // Clearing first cancels any request still running from an earlier onResume, so an old
        // response cannot replace the adapter after a newer one. Unlike dispose, clear leaves the
        // container usable for the add below.
        mDisposables.clear();
        //title一级菜单
        if (flag == 1 || flag == 2) {
             // Flags 1 and 2 make the same category request with argument 0; they differ only in
             // the flag handed to SimpleViewPagerAdapter here.
             mDisposables.add(RetrofitUtil.Api().firstGoods(0).subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(result -> {
                         // An unsuccessful result leaves the previous adapter and tabs in place;
                         // request errors are only printed.
                         if(result.isSuccess()) {
                             mClassifyDataList = result.getData();
                             List<Fragment> mFragmentList = new ArrayList<>();
                             List<String> mClassifyIdList = new ArrayList<>();
                             int ssize = mClassifyDataList.size();
                             // Builds two parallel lists. With 3 categories there are 3 fragments
                             // and 3 ids, and page i is paired with the id of category i.
                             for (int i = 0; i < ssize; i++) {
                                 mFragmentList.add(QiuGouShowFragment.newInstance());
                                 mClassifyIdList.add(result.getData().get(i).getId());
                             }
                             // A new adapter is made on every resume and replaces the pages built
                             // by the previous load.
                             mAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager(), mFragmentList, flag,mClassifyIdList);
                             viewpager.setAdapter(mAdapter);
                             viewMagic.setBackgroundColor(Color.WHITE);
                             // Inside the lambda, this is the activity, so the navigator gets the
                             // activity as its context.
                             CommonNavigator commonNavigator = new CommonNavigator(this);
                             commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                 @Override
                                 public int getCount() {
                                     return mClassifyDataList.size();
                                 }

                                 @Override
                                 public IPagerTitleView getTitleView(Context context, final int index) {
                                     ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                                     colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                                     // Normal and selected colors are the same, so tab text does
                                     // not change on selection; the line indicator alone marks the
                                     // current tab.
                                     colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                                     QiuGouFirstCat.DataBean dataBean = mClassifyDataList.get(index);
                                     // Store.getMoreSupportLanguage chooses the label from the
                                     // item's three name fields.
                                     colorTransitionPagerTitleView.setText( Store.getMoreSupportLanguage(mContext, dataBean.getName(), dataBean.getEnName(), dataBean.getArabName()));
                                     // index is final, so the listener jumps to the page at the
                                     // same position as the tab.
                                     colorTransitionPagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                                     return colorTransitionPagerTitleView;
                                 }

                                 @Override
                                 public IPagerIndicator getIndicator(Context context) {
                                     LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                                     // MODE_WRAP_CONTENT makes the underline as wide as the tab
                                     // text rather than the whole tab.
                                     linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                                     linePagerIndicator.setColors(Color.BLACK);
                                     return linePagerIndicator;
                                 }
                             });
                             viewMagic.setNavigator(commonNavigator);
                             // Links the tab strip to the pager, so swipes move the indicator and
                             // tab clicks move the pages.
                             ViewPagerHelper.bind(viewMagic, viewpager);
                         }
             }, Throwable::printStackTrace));
        }
        //国家
        if (flag == 3) {
            // Country request for flag 3. The handling below mirrors the category case, but it
            // reads the country list and uses getNameEng for the English name.
            mDisposables.add(RetrofitUtil.Api().getCountry().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if(result.isSuccess()) {
                            mCountryDataList = result.getData();
                            List<Fragment> mFragmentList = new ArrayList<>();
                            List<String> mClassifyIdList = new ArrayList<>();
                            int ssize = mCountryDataList.size();
                            for (int i = 0; i < ssize; i++) {
                                mFragmentList.add(QiuGouShowFragment.newInstance());
                                mClassifyIdList.add(mCountryDataList.get(i).getId());
                            }
                            mAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager(), mFragmentList, flag,mClassifyIdList);
                            viewpager.setAdapter(mAdapter);
                            viewMagic.setBackgroundColor(Color.WHITE);
                            CommonNavigator commonNavigator = new CommonNavigator(this);
                            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                @Override
                                public int getCount() {
                                    return mCountryDataList.size();
                                }

                                @Override
                                public IPagerTitleView getTitleView(Context context, final int index) {
                                    ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                                    colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                                    colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                                    CountryData.DataBean dataBean = mCountryDataList.get(index);
                                    colorTransitionPagerTitleView.setText( Store.getMoreSupportLanguage(mContext, dataBean.getName(), dataBean.getNameEng(), dataBean.getArabName()));
                                    colorTransitionPagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                                    return colorTransitionPagerTitleView;
                                }

                                @Override
                                public IPagerIndicator getIndicator(Context context) {
                                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                                    linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                                    linePagerIndicator.setColors(Color.BLACK);
                                    return linePagerIndicator;
                                }
                            });
                            viewMagic.setNavigator(commonNavigator);
                            ViewPagerHelper.bind(viewMagic, viewpager);
                        }
                    }, Throwable::printStackTrace));

        }
        // Flag 4 makes no request. It sets up one page with a null id list and hides the tab
        // strip, which is still bound to the pager.
        if(flag == 4) {
            List<Fragment> mFragmentList = new ArrayList<>();
            mFragmentList.add(QiuGouShowFragment.newInstance());
            mAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager(), mFragmentList, flag,null);
            viewpager.setAdapter(mAdapter);
            viewMagic.setVisibility(View.GONE);
            ViewPagerHelper.bind(viewMagic, viewpager);
        }
    }

    /**
     * Starts the publish screen and passes the mode on as the same "flag" extra.
     */
    private void nextActivity(int flag) {
        Intent intent = new Intent(this, QiuGouPublishActivity.class);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume rebuilds the tabs each time the screen comes back to the
        // front, for example after the publish screen closes.
        initBundleData();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending requests so that no callback touches views or the fragment
        // manager after destroy.
        mDisposables.dispose();
        super.onDestroy();
    }
}

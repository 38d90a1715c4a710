/*
 * Runs the shop's home screen. initView sets up the toolbar callbacks, then a banner fed by a
 * network request, a horizontal flash-sale list that snaps to its start, and a two-column
 * recommendation list with load-more. The view fields it uses are filled by
 * HomeFragment_ViewBinding, whose click listeners all call onViewClicked, and that method opens a
 * screen chosen by the tapped view's id. getInstance shares one object until onDestroy clears it,
 * and onDestroyView cancels the banner request.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.BannerSlide;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.ChoiceCountryActivity;
import com.privaria.yijiamall.view.activity.ClassifyActivity;
import com.privaria.yijiamall.view.activity.FlashActivity;
import com.privaria.yijiamall.view.activity.LookingActivity;
import com.privaria.yijiamall.view.activity.MaterialsActivity;
import com.privaria.yijiamall.view.activity.RichScanActivity;
import com.privaria.yijiamall.view.activity.SearchActivity;
import com.privaria.yijiamall.view.activity.SpellGroupActivity;
import com.privaria.yijiamall.view.adapter.FlashAdapter;
import com.privaria.yijiamall.view.adapter.RecommendationAdapter;
import com.privaria.yijiamall.view.widget.StartSnapHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    public final static String TAG = "HomeFragment";

    Unbinder unbinder;
    /**
     * These fields are filled by HomeFragment_ViewBinding and set back to null by its unbind.
     * initView dereferences homeBanner, flashRecyclerView and recommendationLRecycler, so the
     * binding must already have run when initView is called.
     */
    NestedScrollView headerScrollView;
    BGABanner homeBanner;
    RecyclerView flashRecyclerView;
    LRecyclerView recommendationLRecycler;
    LinearLayout flashMoreLinear;

    /**
     * Static, so every getInstance() caller gets the same fragment object once it exists, until it
     * is destroyed with its screen.
     */
    private static HomeFragment instance = null;

    private List<Integer> flashList;
    private List<Integer> recommendationList;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RecommendationAdapter recommendationAdapter;

    /**
     * Image URLs for the banner, appended in the order the server returns them and handed to the
     * banner once all are added.
     */
    private List<String> bannerList;

    /**
     * The banner request's subscription, kept so onDestroyView can cancel it. It is null until
     * initBanner has run.
     */
    private Disposable bannerDisposable;

    /**
     * Creates the fragment on the first call and returns that same object on later calls until
     * onDestroy resets the static field, after which the next call makes a new one.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    protected void initView(View view) {

        // In the toolbar callbacks, location, scan and search open other screens, menu and service
        // only show a toast, and return does nothing.
        initToolBar(4, "平台客服", new ToolBarClickListener() {
            @Override
            public void menuClick() {
                Utils.toastError(mContext, "点击了menu");
            }

            @Override
            public void returnClick() {

            }

            @Override
            public void locationClick() {

                startActivity(new Intent(mContext, ChoiceCountryActivity.class));
            }

            @Override
            public void serviceClick() {
                Utils.toastError(mContext, "点击了服务");
            }

            @Override
            public void richScan() {
                startActivity(new Intent(mContext, RichScanActivity.class));
            }

            @Override
            public void searchClick(EditText editText) {

                // 隐藏输入法
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden with the search box's window token before SearchActivity
                // starts, so it does not stay open over the new screen. getActivity() must be
                // non-null for the system service lookup.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                // 进入搜索
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        }, view);


        initBanner();
        initFlashBanner();
        initRecommendation();


    }

    /**
     * Sizes the banner to the full display width at a 2:1 ratio, then requests the slides. On a
     * display 1080 pixels wide the banner becomes 1080 by 540; with an odd width, integer division
     * drops the half pixel.
     */
    private void initBanner() {

        //设置首页轮播图大小
        int width = Utils.getDisplayWidth(mContext);
        ViewGroup.LayoutParams vlp = homeBanner.getLayoutParams();
        vlp.height = width / 2;
        vlp.width = width;
        homeBanner.setLayoutParams(vlp);

        bannerList = new ArrayList<>();

        // The request runs on the io scheduler and its result arrives on the main thread, which
        // the callbacks need because they touch the banner views.
        bannerDisposable = RetrofitUtil
                .Api()
                .getBannerSlide(1, AppHolder.getCountryId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Only a success response fills the banner; otherwise the banner keeps no
                    // data.
                    if (res.isSuccess()) {
                        for (BannerSlide.DataBean dataBean : res.getData()) {
                            bannerList.add(dataBean.getImageUrl());
                        }
                        homeBanner.setAutoPlayAble(true);
                        // Glide loads each page's URL into that page's ImageView. setData passes
                        // no caption list, so the slides show images only.
                        homeBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
                            Glide.with(getContext())
                                    .load(model)
                                    .into(itemView);
                        });
                        homeBanner.setData(bannerList, null);

                        // Tapping any slide only shows a toast; the slide's model and position are
                        // not used.
                        homeBanner.setDelegate((banner, itemView, model, position) -> {
                            Utils.toastError(mContext, "banner图");
                        });
                    }

                }, err -> {
                    // On a request error the progress dialog is dismissed and the banner stays
                    // empty.
                    dismissProgressDialog();
                });


    }

    /**
     * The flash list lays its items out in one horizontal row. The adapter gets only the context
     * here, so its items come from FlashAdapter itself.
     */
    private void initFlashBanner() {

        LinearLayoutManager flashLayoutManager = new LinearLayoutManager(mContext);
        flashLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        flashRecyclerView.setLayoutManager(flashLayoutManager);
        // 滑动停止后对齐到起始位置
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(flashRecyclerView);

        FlashAdapter flashAdapter = new FlashAdapter(mContext);
        flashRecyclerView.setAdapter(flashAdapter);


    }

    private void initRecommendation() {

        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recommendationLRecycler.setLayoutManager(manager);


        //设置加载动画样式
        recommendationLRecycler.setRefreshProgressStyle(23);
        //设置头部和底部加载颜色
        recommendationLRecycler.setHeaderViewColor(R.color.red, R.color.tv_hintColor, android.R.color.white);
        recommendationLRecycler.setFooterViewColor(R.color.red, R.color.tv_hintColor, android.R.color.white);

        recommendationList = new ArrayList<>();
        recommendationList.add(1);
        recommendationList.add(1);
        recommendationList.add(1);
        recommendationList.add(1);
        recommendationList.add(1);
        recommendationList.add(1);
        recommendationList.add(1);
        recommendationList.add(1);

        recommendationAdapter = new RecommendationAdapter(mContext);
        // The LRecyclerView takes the wrapper adapter rather than RecommendationAdapter directly,
        // since the wrapper is what adds the refresh header and load-more footer.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recommendationAdapter);
        recommendationLRecycler.setAdapter(mLRecyclerViewAdapter);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        recommendationLRecycler.setItemAnimator(animator);
        //设置是否固定大小
        recommendationLRecycler.setHasFixedSize(true);


        // Pull-to-refresh is off and load-more is on. Reaching the end of the list calls the
        // listener below, which only shows a toast.
        recommendationLRecycler.setPullRefreshEnabled(false);
        recommendationLRecycler.setLoadMoreEnabled(true);
        recommendationLRecycler.forceToRefresh();
        recommendationLRecycler.setOnLoadMoreListener(() -> {
            Utils.toastError(mContext, "加载更多");
        });
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    public void onDoubleClick() {
        Utils.toastError(mContext, "首页");
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_fragment_home;
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before super.onDestroyView, so a response that arrives
        // later does not touch a banner whose view is gone. The null check covers a destroy that
        // happens before initBanner ran.
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed fragment is not handed out again, and its views and screen are let go.
        instance = null;
    }


    /**
     * Every listener set up in HomeFragment_ViewBinding calls this method, and an id with no case
     * below is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flashMoreLinear:
                // 点击了闪购的更多
                startActivity(new Intent(mContext, FlashActivity.class));

                break;
            case R.id.materialsTv:

                Intent intent = new Intent(mContext,MaterialsActivity.class);
                intent.putExtra("flag",4);
                startActivity(intent);
                break;
            // The supermarket and mall entries both open ClassifyActivity with flag 3, while
            // materials opens MaterialsActivity with flag 4. How the flag is read is up to those
            // activities.
            case R.id.supermarketTv:
                Intent intent_super = new Intent(mContext,ClassifyActivity.class);
                intent_super.putExtra("flag",3);
                startActivity(intent_super);

                break;
            case R.id.mallTv:
                Intent intent_mall = new Intent(mContext,ClassifyActivity.class);
                intent_mall.putExtra("flag",3);
                startActivity(intent_mall);
                break;
            case R.id.buyTv:
                startActivity(new Intent(mContext, LookingActivity.class));

                break;
            case R.id.groupTv:
                startActivity(new Intent(mContext, SpellGroupActivity.class));
                break;

        }
    }
}

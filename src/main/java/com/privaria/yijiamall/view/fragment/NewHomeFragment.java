/*
 * Builds the mall home screen: a pull-to-refresh page whose toolbar grows opaque as the page
 * scrolls, with an image banner, a rotating news ticker, a horizontal flash-sale row, ad slots,
 * exchange rates and a paged two-column grid of recommended goods. initView wires every view and
 * creates the lists that the adapters share with the request callbacks. initData then starts one
 * chain of requests: homeBanner, then homeNews and parities, and on a good rate answer
 * homeFlashList, homeAD and the first page of recommendedGoodsHome. Pull-to-refresh and
 * refreshNewHome rerun that chain, while load-more only asks for the next recommendation page. The
 * recommendation answer, or any failure along the chain, closes the progress dialog and the
 * refresh spinners.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.FlashBean;
import com.privaria.yijiamall.model.HomeAD;
import com.privaria.yijiamall.model.HomeBanner;
import com.privaria.yijiamall.model.HomeNewsBean;
import com.privaria.yijiamall.model.Parities;
import com.privaria.yijiamall.model.RecommendedGoodsHome;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.ChoiceCountryActivity;
import com.privaria.yijiamall.view.activity.ClassifyActivity;
import com.privaria.yijiamall.view.activity.ContactServiceActivity;
import com.privaria.yijiamall.view.activity.FlashActivity;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.LookingActivity;
import com.privaria.yijiamall.view.activity.MaterialsActivity;
import com.privaria.yijiamall.view.activity.RichScanActivity;
import com.privaria.yijiamall.view.activity.RichTextActivity;
import com.privaria.yijiamall.view.activity.SearchActivity;
import com.privaria.yijiamall.view.activity.ShopAcitivty;
import com.privaria.yijiamall.view.activity.SpellGroupActivity;
import com.privaria.yijiamall.view.activity.peddle.Peddle2Activity;
import com.privaria.yijiamall.view.activity.peddle.Peddle3Activity;
import com.privaria.yijiamall.view.activity.peddle.PeddleActivity;
import com.privaria.yijiamall.view.adapter.FlashAdapter;
import com.privaria.yijiamall.view.adapter.HomeAD1Adapter;
import com.privaria.yijiamall.view.adapter.RecommendationAdapter;
import com.privaria.yijiamall.view.widget.GridSpacingItemDecoration;
import com.privaria.yijiamall.view.widget.MyNestedScroll;
import com.privaria.yijiamall.view.widget.StartSnapHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 首页fragment
 */
public class NewHomeFragment extends BaseFragment {

    /**
     * Top image carousel. initBanner sizes it, and the answer to the homeBanner request fills it
     * and sets its click handling.
     */
    @BindView(R.id.home_banner)
    BGABanner homeBanner;
    /**
     * Outer scroll container. Its vertical offset drives the toolbar background alpha through
     * setSystemBarAlpha.
     */
    @BindView(R.id.home_myNestedScroll)
    MyNestedScroll homeMyNestedScroll;
    /**
     * Drawn over the banner. Its background alpha follows the scroll offset, and it is hidden
     * while the refresh header is in a header state.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.flashMoreLinear)
    LinearLayout flashMoreLinear;
    /**
     * Horizontal row of flash-sale goods, backed by flashList.
     */
    @BindView(R.id.flashRecyclerView)
    RecyclerView flashRecyclerView;
    /**
     * Two-column grid for the entries of ad slot 1.
     */
    @BindView(R.id.homeAD1Recycler)
    RecyclerView homeAD1Recycler;
    /**
     * Ad slot 2, and the only ad image that initHomeAD2 resizes.
     */
    @BindView(R.id.advertising_figure5)
    ImageView advertisingFigure5;
    /**
     * Figures 6 to 9 show ad slots 3 to 6. Each keeps its last image and click listener until a
     * homeAD answer carries that slot again.
     */
    @BindView(R.id.advertising_figure6)
    ImageView advertisingFigure6;
    @BindView(R.id.advertising_figure7)
    ImageView advertisingFigure7;
    @BindView(R.id.advertising_figure8)
    ImageView advertisingFigure8;
    @BindView(R.id.advertising_figure9)
    ImageView advertisingFigure9;
    @BindView(R.id.recommendationRecycler)
    RecyclerView recommendationRecycler;
    /**
     * Holds one TextView per news item and shows one at a time. MyRunnable and the two notice
     * buttons switch between them.
     */
    @BindView(R.id.home_viewAnimator)
    ViewAnimator homeViewAnimator;
    @BindView(R.id.notice_left_img)
    ImageView noticeLeftImg;
    @BindView(R.id.notice_right_img)
    ImageView noticeRightImg;

    /**
     * Set once a refresh starts finishing and cleared whenever the header enters a header state.
     * While it is set, the header's releasing callbacks make the toolbar visible again.
     */
    private boolean isOnHeaderReleasing;

    //首页快讯的banner数据
    private List<HomeBanner.DataBean> bannerList;
    /**
     * Current enter and exit animations of the ticker. They are replaced whenever the direction of
     * travel changes.
     */
    private Animation in;
    private Animation out;
    /**
     * Posts MyRunnable on the main thread. It is created in initViewAnimator, but the 4000 ms loop
     * only starts once homeNews has filled the ticker.
     */
    private Handler myHandler;
    private MyRunnable mRunnable;
    //banner颜色渐变的数值
    private int maxDistance = 255;
    /**
     * Fragment cached by getInstance and cleared again in onDestroy.
     */
    private static NewHomeFragment instance = null;

    /**
     * Creates the fragment on first call and returns that same instance on every later call, until
     * it is destroyed with its screen.
     */
    public static NewHomeFragment getInstance() {
        if (instance == null) {
            instance = new NewHomeFragment();
        }
        return instance;
    }

    /**
     * These two views show the value of one yuan in US dollars and in AED, as set by parities.
     */
    @BindView(R.id.dollar)
    TextView dollar;
    @BindView(R.id.aed)
    TextView aed;


    @Override
    protected int attachLayoutId() {
        return R.layout.layout_new_home_fragment;
    }

    /**
     * Sets up the toolbar callbacks and then each section in turn. The request callbacks later
     * clear and refill the lists and adapters created here, so this setup has to be done before
     * initData starts homeBanner.
     */
    @Override
    protected void initView(View v) {
        // Routes the toolbar actions: service opens ContactServiceActivity, location opens
        // ChoiceCountryActivity and scan opens RichScanActivity. Return and the search field
        // itself do nothing here.
        initToolBar(4, (String) getResources().getText(R.string.Praise), new ToolBarClickListener() {
            @Override
            public void returnClick() {

            }

            @Override
            public void menuClick() {
                Utils.toastError(mContext, "点击了menu");
            }

            @Override
            public void serviceClick() {
                Intent intent11 = new Intent(NewHomeFragment.this.getContext(), ContactServiceActivity.class);
                startActivity(intent11);
            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void locationClick() {
                startActivity(new Intent(mContext, ChoiceCountryActivity.class));
            }

            @Override
            public void richScan() {
                startActivity(new Intent(mContext, RichScanActivity.class));
            }
        }, v);
        // A tap on the search area opens SearchActivity instead of searching in place.
        setSearchIntentClickListener(() -> {
            startActivity(new Intent(mContext, SearchActivity.class));
        });
        // The refresh layout is set up first because later steps and every request callback call
        // finishRefresh and finishLoadMore on it.
        initSmartRefreshLayout();
        // Starts with a fully transparent toolbar, which matches a scroll offset of zero.
        setSystemBarAlpha(0);
        initMyScrollview();
        initBanner();
        initViewAnimator();
        initFlashBanner();
        initHomeAD1();
        initHomeAD2();
        initRecommendation();
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private void initSmartRefreshLayout() {
        // These are static fields of the library classes, so the localized texts set here apply
        // wherever the library reads them from now on, not only in this fragment.
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = getResources().getString(R.string.The_drop_down_can_refresh);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.Release_instant_refresh);
        ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.Refresh_to_complete);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.Is_refreshing);
        // For the Chinese locale, the last-update line gets a text prefix in front of the same
        // month-day hour:minute pattern that the other locales use.
        if (TextUtils.equals(Store.getLanguageLocal(mContext), "zh")) {
            ClassicsHeader.REFRESH_HEADER_LASTTIME = "上次更新 M-d HH:mm";
        } else {
            ClassicsHeader.REFRESH_HEADER_LASTTIME = "M-d HH:mm";
        }
        ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.Being_loaded);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.loaded);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        // Pull-to-refresh reruns the whole chain from the banner request. parities later resets
        // pageNum to 1, so the recommendation grid is replaced rather than extended.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            isRefresh = true;
            homeBanner();
        });
        // Load-more moves to the next page before the request. An empty answer or a failure steps
        // the page back: from page 3, an empty answer sets pageNum to 2, so the next load-more
        // asks for page 3 again.
        refreshLayout.setOnLoadmoreListener(refreshLayout12 -> {
            pageNum++;
            recommendedGoodsHome();
        });
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Only after a finished refresh does the header's return movement show the
                // toolbar, so pulling and releasing without a refresh keeps it hidden.
                if (isOnHeaderReleasing) {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int offset, int headerHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Every header state, such as pulling or refreshing, hides the toolbar so that it
                // does not cover the refresh header. Any other state shows it.
                if (newState.isHeader()) {//下拉刷新距离
                    isOnHeaderReleasing = false;
                    toolbar.setVisibility(View.INVISIBLE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
                // Arms isOnHeaderReleasing, so that the header callbacks that follow show the
                // toolbar while the header slides back.
                if (newState.finishing) {
                    isOnHeaderReleasing = true;
                }
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int offset, int footerHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * 初始化滑动的scrollview
     */
    private void initMyScrollview() {
        // Because maxDistance is 255, the formula works out to about the scroll offset itself. A
        // scrollY of 100 gives an alpha of about 100, and 300 or more is capped at 255 by
        // setSystemBarAlpha.
        homeMyNestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> setSystemBarAlpha((int) (scrollY * 1.0f / maxDistance * 255)));
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        int displayWidth = Utils.getDisplayWidth(mContext);//得到手机宽度
        // 获取当前控件的布局对象
        ViewGroup.LayoutParams params = homeBanner.getLayoutParams();
        // 设置宽高
        params.height = displayWidth / 2;
        // The banner keeps a 2:1 ratio over the full screen width: on a 1080 px wide display it is
        // 540 px high.
        params.width = displayWidth;
        // 将新的宽高设置给当前控件
        homeBanner.setLayoutParams(params);
        // Shared with the banner's setData. The homeBanner answer clears and refills it in place.
        bannerList = new ArrayList<>();
    }

    /**
     * 初始化快讯滚动条
     */
    private void initViewAnimator() {
        // One Handler and one MyRunnable instance are reused for the whole life of the fragment,
        // so removeCallbacks(mRunnable) can always cancel the pending tick.
        myHandler = new Handler();
        mRunnable = new MyRunnable();
        in = AnimationUtils.loadAnimation(mContext, R.anim.anim_left_in);
        out = AnimationUtils.loadAnimation(mContext, R.anim.anim_right_out);
        homeViewAnimator.setInAnimation(in);
        homeViewAnimator.setOutAnimation(out);
        // With this set, the first child is also animated when it is first shown, not only on
        // later switches.
        homeViewAnimator.setAnimateFirstView(true);
    }

    /**
     * Builds one ticker line: a single line ending in an ellipsis, in 12 sp text. A tap opens
     * RichTextActivity with the shown text as content and the news id.
     */
    private TextView CreateTextView(String text, String id) {
        TextView ti = new TextView(mContext);
        ti.setLines(1);
        ti.setEllipsize(TextUtils.TruncateAt.END);
        ti.setTextColor(mContext.getResources().getColor(R.color.textview_small));
        ti.setTextSize(12);
        ti.setText(text);
        ti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, RichTextActivity.class).putExtra("content", text).putExtra("id", id));
            }
        });
        return ti;
    }

    /**
     * Auto-advance loop of the ticker. Each run shows the next item and posts itself again, so
     * exactly one run is pending between ticks.
     */
    class MyRunnable implements Runnable {
        @Override
        public void run() {
            in = AnimationUtils.loadAnimation(mContext, R.anim.anim_left_in);
            // The forward animations are reloaded on every tick, because the notice buttons may
            // have replaced them with other animations.
            out = AnimationUtils.loadAnimation(mContext, R.anim.anim_right_out);
            homeViewAnimator.setInAnimation(in);
            homeViewAnimator.setOutAnimation(out);
            homeViewAnimator.showNext();
            // Reschedules itself 4000 ms ahead. The loop only stops through removeCallbacks, in
            // the button handler, in homeNews or in onDestroy.
            myHandler.postDelayed(mRunnable, 4000);
        }
    }

    /**
     * The adapter gets this same list, and the click handler reads the goods id from it by
     * position. The list must therefore match the adapter's rows.
     */
    private List<FlashBean.DataBean> flashList;
    private FlashAdapter flashAdapter;

    /**
     * 初始化快讯滚动Banner
     */
    private void initFlashBanner() {
        // The list starts empty and is filled by homeFlashList.
        flashList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        flashRecyclerView.setLayoutManager(layoutManager);
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(flashRecyclerView);
        flashAdapter = new FlashAdapter(mContext);
        // Opens the goods page with isFlash set to true, so the goods screen is told that the
        // goods came from the flash row.
        flashAdapter.setOnItemClickListern(position -> {
            startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", flashList.get(position).getId()).putExtra("isFlash", true));
        });
        flashAdapter.setDataList(flashList);
        flashRecyclerView.setAdapter(flashAdapter);
    }

    private List<HomeAD.DataBean> homeAD1;
    private HomeAD1Adapter homeAD1Adapter;

    /**
     * 初始化首页广告区
     */
    private void initHomeAD1() {
        // Holds only the entries whose position is ad slot 1. homeAD clears it and refills it
        // before notifying the adapter.
        homeAD1 = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        homeAD1Recycler.setLayoutManager(gridLayoutManager);
        homeAD1Recycler.addItemDecoration(new GridSpacingItemDecoration(2, 10, 10, false));
        homeAD1Adapter = new HomeAD1Adapter(mContext);
        // A toType of "0" treats href as a goods id. A toType of "1" treats href as a shop id and
        // asks for login first. Other types do nothing on tap.
        homeAD1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (TextUtils.equals(homeAD1.get(position).getToType(), "0")) {
                    startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", homeAD1.get(position).getHref()));
                } else if (TextUtils.equals(homeAD1.get(position).getToType(), "1")) {
                    // An empty member id sends the user to LoginActivity with index "5" instead of
                    // opening the shop.
                    if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                        Intent intent1 = new Intent(mContext, LoginActivity.class);
                        intent1.putExtra("index", "5");
                        startActivity(intent1);
                    } else {
                        startActivity(new Intent(mContext, ShopAcitivty.class).putExtra("companysId", homeAD1.get(position).getHref()));
                    }
                }
            }
        });
        homeAD1Adapter.setDataList(homeAD1);
        homeAD1Recycler.setAdapter(homeAD1Adapter);
    }

    /**
     * 初始化首页广告位2
     */
    private void initHomeAD2() {
        // The ad width is the screen width less 10 dp, and the height is 4/13 of that width in
        // integer division. If 10 dp is 30 px on a 1080 px screen, the width is 1050 and the
        // height is 4200 / 13 = 323.
        int width = Utils.getDisplayWidth(mContext) - Utils.dip2px(10, mContext);
        // 获取当前控件的布局对象
        ViewGroup.LayoutParams params = advertisingFigure5.getLayoutParams();
        // 设置宽高
        params.height = width * 4 / 13;
        params.width = width;
        // 将新的宽高设置给当前imageView
        advertisingFigure5.setLayoutParams(params);
    }

    /**
     * Created at declaration and reused. The recommendation answer clears it only for page 1 and
     * otherwise appends to it.
     */
    private List<RecommendedGoodsHome.DataBean> recommendedGoodsList = new ArrayList<>();

    private RecommendationAdapter recommendationAdapter;

    /**
     * 初始化首页推荐区
     */
    private void initRecommendation() {
        // Nested scrolling is turned off so that the grid does not scroll by itself and the whole
        // page scrolls as one inside the nested scroll view.
        recommendationRecycler.setHasFixedSize(true);
        recommendationRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recommendationRecycler.setLayoutManager(gridLayoutManager);
        recommendationAdapter = new RecommendationAdapter(mContext);
        recommendationAdapter.setDataList(recommendedGoodsList);
        // The click reads the goods id from recommendedGoodsList by position. This is the same
        // list the adapter shows.
        recommendationAdapter.setOnItemClickListener(position -> {
            startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", recommendedGoodsList.get(position).getId()));
        });
        recommendationRecycler.setAdapter(recommendationAdapter);
        recommendationAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() throws NullPointerException {
        // Starts the request chain. Each further section is loaded from the callbacks of the
        // request before it.
        homeBanner();
    }

    /**
     * Latest rates from parities. They are kept so that each recommendation page can pass them to
     * its adapter.
     */
    private double dollarRate;
    private double aedRate;
    /**
     * Set to true when the user pulls to refresh.
     */
    private boolean isRefresh;
    /**
     * Number of goods in the last recommendation page, or 0 after an empty page.
     */
    private int requestPageNum = 0;
    /**
     * Page number of the recommendation request, starting at 1. Load-more raises it, and parities
     * and homeAD set it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Handles the ticker arrows and the shortcut entries. The shortcuts open their screens with
     * fixed classifyType and sort extras.
     */
    @OnClick({R.id.notice_left_img, R.id.notice_right_img, R.id.flashMoreLinear, R.id.materialsTv, R.id.buyTv,
            R.id.mallTv, R.id.supermarketTv, R.id.groupTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The pending tick is cancelled first, so the manual step is not followed at once by
            // an automatic one. The automatic loop then restarts 4000 ms after the tap.
            case R.id.notice_left_img:
                //上一条
                myHandler.removeCallbacks(mRunnable);
                in = AnimationUtils.loadAnimation(mContext, R.anim.anim_right_in);
                out = AnimationUtils.loadAnimation(mContext, R.anim.anim_left_out);
                homeViewAnimator.setInAnimation(in);
                homeViewAnimator.setOutAnimation(out);
                homeViewAnimator.showPrevious();
                myHandler.postDelayed(mRunnable, 4000);
                break;
            // Steps forward with the platform slide animations. The next automatic tick swaps back
            // to anim_left_in and anim_right_out.
            case R.id.notice_right_img:
                //下一条
                myHandler.removeCallbacks(mRunnable);
                in = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                out = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right);
                homeViewAnimator.setInAnimation(in);
                homeViewAnimator.setOutAnimation(out);
                homeViewAnimator.showNext();
                myHandler.postDelayed(mRunnable, 4000);
                break;
            case R.id.flashMoreLinear:
                startActivity(new Intent(mContext, FlashActivity.class));
                break;
            case R.id.materialsTv:
                // Materials, mall and supermarket open their lists with different classifyType and
                // sort pairs. Mall and supermarket share ClassifyActivity.
                startActivity(new Intent(mContext, MaterialsActivity.class).putExtra("classifyType", "2").putExtra("sort", "1"));
                break;
            case R.id.buyTv:
                startActivity(new Intent(mContext, LookingActivity.class));
                break;
            case R.id.mallTv:
                startActivity(new Intent(mContext, ClassifyActivity.class).putExtra("classifyType", "0").putExtra("sort", "1"));
                break;
            case R.id.supermarketTv:
                startActivity(new Intent(mContext, ClassifyActivity.class).putExtra("classifyType", "3").putExtra("sort", "2"));
                break;
            case R.id.groupTv:
                startActivity(new Intent(mContext, SpellGroupActivity.class));
                break;
        }
    }

    /**
     * First request of the chain. It asks for sort "1" banners of the current country and always
     * calls homeNews and parities from its answer. Only a failure ends the chain here.
     */
    private void homeBanner() {
        // The dialog stays open until the recommendation request ends or some request in the chain
        // fails.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("sort", "1");
        map.put("countryId", AppHolder.getCountryId());
        LLog.d("" + map);
        RetrofitUtil.Api().homeBanner(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeBanner>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeBanner homeBanner) {
                if (TextUtils.equals(homeBanner.getCode(), "000")) {
                    // The parameter of onNext has the same name as the banner field, so the field
                    // is reached through NewHomeFragment.this.
                    NewHomeFragment.this.homeBanner.setAutoPlayAble(true);
                    // The list is replaced in place. With an empty answer the list is cleared, but
                    // the adapter, data and delegate are not set again.
                    bannerList.clear();
                    bannerList.addAll(homeBanner.getData());
                    if (homeBanner.getData().size() > 0) {
                        NewHomeFragment.this.homeBanner.setAdapter((banner, itemView, model, position) -> GlideUtils.loadImageView(mContext, ((HomeBanner.DataBean) model).getImageUrl(), (ImageView) itemView, R.drawable.banner_img));
                        NewHomeFragment.this.homeBanner.setData(bannerList, null);
                        // Routes a banner tap by toType. "0" opens goods and "1" opens a shop
                        // after the login check. "2", "3" and "4" open the three Peddle screens
                        // with the banner id, and any other type does nothing.
                        NewHomeFragment.this.homeBanner.setDelegate((banner, itemView, model, position) -> {
                            HomeBanner.DataBean dataBean = (HomeBanner.DataBean) model;
                            if (TextUtils.equals(dataBean.getToType(), "0")) {
                                startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", dataBean.getHref()));
                            } else if (TextUtils.equals(dataBean.getToType(), "1")) {
                                if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                                    Intent intent1 = new Intent(mContext, LoginActivity.class);
                                    intent1.putExtra("index", "5");
                                    startActivity(intent1);
                                } else {
                                    startActivity(new Intent(mContext, ShopAcitivty.class).putExtra("companysId", dataBean.getHref()));
                                }
                            } else if (TextUtils.equals("2", dataBean.getToType())) {
                                // 跳转段子 banner跳转段子
                                PeddleActivity.open(mContext, dataBean.getId());
                            } else if (TextUtils.equals("3", dataBean.getToType())) {
                                //跳转头条
                                Peddle2Activity.open(mContext, dataBean.getId());
                            } else if (TextUtils.equals("4", dataBean.getToType())) {
                                //跳转视频 banner跳转视频
                                Peddle3Activity.open(mContext, dataBean.getId());
                            }
                        });
                    }
                }
                // Both follow-up requests run after any answer, whatever its code. They run side
                // by side, and neither waits for the other.
                homeNews();
                parities();
            }

            @Override
            public void onError(Throwable e) {
                // A failed banner request ends the chain, so this handler has to close the dialog
                // and both spinners itself.
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the news ticker with an empty parameter map and restarts its auto-advance loop.
     */
    private void homeNews() {
        HashMap<String, String> map = new HashMap<>();
        LLog.d("" + map);
        RetrofitUtil.Api().homeNews(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeNewsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeNewsBean homeNewsBean) {
                if (TextUtils.equals(homeNewsBean.getCode(), "000")) {
                    if (homeNewsBean.getData() != null) {
                        // Old lines are removed first, so a refresh replaces the ticker instead of
                        // adding to it. A non-000 code or null data keeps the old lines and leaves
                        // the loop untouched.
                        homeViewAnimator.removeAllViews();
                        // The Chinese locale shows firstTitle, and any other locale shows
                        // secondTitle. Both pass the same news id.
                        for (HomeNewsBean.DataBean data : homeNewsBean.getData()) {
                            //首页快讯banner数据
                            if (TextUtils.equals(Store.getLanguageLocal(mContext), "zh")) {
                                homeViewAnimator.addView(CreateTextView(data.getFirstTitle(), data.getId()));
                            } else {
                                homeViewAnimator.addView(CreateTextView(data.getSecondTitle(), data.getId()));
                            }
                        }
                        // Removing before posting keeps a single loop running when homeNews is
                        // called again on refresh.
                        myHandler.removeCallbacks(mRunnable);
                        myHandler.postDelayed(mRunnable, 4000);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void homeFlashList() {
        // Always asks for the first 16 flash goods of the current country. The row is not paged.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "16");
        map.put("sort", "1");
        map.put("countryId", AppHolder.getCountryId());
        LLog.d("" + map);
        RetrofitUtil.Api().flashList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FlashBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FlashBean flashBean) {
                // Code "000" replaces the list and code "001" empties it. Any other code keeps
                // what is shown.
                if (TextUtils.equals(flashBean.getCode(), "000")) {
                    flashList.clear();
                    flashList.addAll(flashBean.getData());
                    flashAdapter.setDataList(flashList);
                    flashAdapter.notifyDataSetChanged();
                } else if (TextUtils.equals(flashBean.getCode(), "001")) {
                    flashList.clear();
                    flashAdapter.setDataList(flashList);
                    flashAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads every ad slot for the current country. Each entry is matched to a slot by its exact
     * position text, and entries with any other position are skipped.
     */
    private void homeAD() {
        Map<String, String> map = new HashMap<>();
        map.put("sort", "2");
        map.put("countryId", AppHolder.getCountryId());
        LLog.d("" + map);
        RetrofitUtil.Api().homeAD(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeAD>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeAD homeAD) {
                // Only slot 1 is cleared up front. Slots 2 to 6 keep their old image and listener
                // unless this answer sets them again.
                if (TextUtils.equals(homeAD.getCode(), "000")) {
                    homeAD1.clear();
                    for (HomeAD.DataBean data : homeAD.getData()) {
                        if (TextUtils.equals(data.getPosition(), "商城首页广告位1(APP)")) {
                            //首页广告位1
                            homeAD1.add(data);
                        } else if (TextUtils.equals(data.getPosition(), "商城首页广告位2(APP)")) {
                            //首页广告位2
                            GlideUtils.loadImageView(mContext, data.getImageUrl(), advertisingFigure5, R.drawable.ad2);
                            // The listener captures this entry. If two entries name the same slot,
                            // the later one's image and listener replace the earlier one's.
                            advertisingFigure5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.equals(data.getToType(), "0")) {
                                        startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", data.getHref()));
                                    } else if (TextUtils.equals(data.getToType(), "1")) {
                                        if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                                            Intent intent1 = new Intent(mContext, LoginActivity.class);
                                            intent1.putExtra("index", "5");
                                            startActivity(intent1);
                                        } else {
                                            startActivity(new Intent(mContext, ShopAcitivty.class).putExtra("companysId", data.getHref()));
                                        }
                                    }
                                }
                            });
                        } else if (TextUtils.equals(data.getPosition(), "商城首页广告位3(APP)")) {
                            //首页广告位3
                            GlideUtils.loadImageView(mContext, data.getImageUrl(), advertisingFigure6, R.drawable.ad3);
                            advertisingFigure6.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.equals(data.getToType(), "0")) {
                                        startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", data.getHref()));
                                    } else if (TextUtils.equals(data.getToType(), "1")) {
                                        if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                                            Intent intent1 = new Intent(mContext, LoginActivity.class);
                                            intent1.putExtra("index", "5");
                                            startActivity(intent1);
                                        } else {
                                            startActivity(new Intent(mContext, ShopAcitivty.class).putExtra("companysId", data.getHref()));
                                        }
                                    }
                                }
                            });
                        } else if (TextUtils.equals(data.getPosition(), "商城首页广告位4(APP)")) {
                            //首页广告位4
                            GlideUtils.loadImageView(mContext, data.getImageUrl(), advertisingFigure7, R.drawable.ad4);
                            advertisingFigure7.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.equals(data.getToType(), "0")) {
                                        startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", data.getHref()));
                                    } else if (TextUtils.equals(data.getToType(), "1")) {
                                        if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                                            Intent intent1 = new Intent(mContext, LoginActivity.class);
                                            intent1.putExtra("index", "5");
                                            startActivity(intent1);
                                        } else {
                                            startActivity(new Intent(mContext, ShopAcitivty.class).putExtra("companysId", data.getHref()));
                                        }
                                    }
                                }
                            });
                        } else if (TextUtils.equals(data.getPosition(), "商城首页广告位5(APP)")) {
                            //首页广告位5
                            GlideUtils.loadImageView(mContext, data.getImageUrl(), advertisingFigure8, R.drawable.ad5);
                            advertisingFigure8.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.equals(data.getToType(), "0")) {
                                        startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", data.getHref()));
                                    } else if (TextUtils.equals(data.getToType(), "1")) {
                                        if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                                            Intent intent1 = new Intent(mContext, LoginActivity.class);
                                            intent1.putExtra("index", "5");
                                            startActivity(intent1);
                                        } else {
                                            startActivity(new Intent(mContext, ShopAcitivty.class).putExtra("companysId", data.getHref()));
                                        }
                                    }
                                }
                            });
                        } else if (TextUtils.equals(data.getPosition(), "商城首页广告位6(APP)")) {
                            //首页广告位6
                            GlideUtils.loadImageView(mContext, data.getImageUrl(), advertisingFigure9, R.drawable.ad5);
                            advertisingFigure9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.equals(data.getToType(), "0")) {
                                        startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", data.getHref()));
                                    } else if (TextUtils.equals(data.getToType(), "1")) {
                                        if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                                            Intent intent1 = new Intent(mContext, LoginActivity.class);
                                            intent1.putExtra("index", "5");
                                            startActivity(intent1);
                                        } else {
                                            startActivity(new Intent(mContext, ShopAcitivty.class).putExtra("companysId", data.getHref()));
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // Slot 1 entries are pushed only after the loop has collected all of them.
                    homeAD1Adapter.setDataList(homeAD1);
                    homeAD1Adapter.notifyDataSetChanged();
                }
                // Resets recommendation paging to the first page, so the next load-more continues
                // from page 2. The list is left to the page-1 answer, which replaces it: this
                // answer may come after it, and the shown goods must stay tappable.
                pageNum = 1;
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the exchange rates, stores them for the app and on success starts the last three
     * requests. It is the only step that can start the recommendation request within the chain.
     */
    private void parities() {
        HashMap<String, String> map = new HashMap<>();
        LLog.d("" + map);
        RetrofitUtil.Api().parities(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Parities>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Parities parities) {
                if (TextUtils.equals(parities.getCode(), "000")) {
                    //USD
                    dollarRate = parities.getData().get(1).getValue();
                    AppHolder.getInstance().dollarRate = dollarRate;

                    //AED
                    aedRate = parities.getData().get(0).getValue();
                    // Stored in the shared AppHolder instance as well, so other screens can read
                    // the latest rates.
                    AppHolder.getInstance().aedRate = aedRate;

                    // Converting through String.valueOf gives the short decimal form of the
                    // double, for example 0.1458 instead of the long binary expansion that new
                    // BigDecimal(double) would hold.
                    BigDecimal bigDecimal0 = new BigDecimal(String.valueOf(dollarRate));
                    BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(aedRate));

                    AppHolder.getInstance().setAedRateB(bigDecimal1);
                    AppHolder.getInstance().setDollarRateB(bigDecimal0);


                    // The rate is shown as it comes: a dollar rate of 0.1458 gives the text
                    // ￥1=$0.1458.
                    dollar.setText("￥1=$" + dollarRate);
                    aed.setText("￥1=AED" + aedRate);
                    // These three requests run side by side. Only the recommendation answer closes
                    // the dialog and the spinners.
                    homeFlashList();
                    homeAD();
                    // Resetting the page before the request makes the page-1 answer clear the
                    // grid, so a refresh replaces the goods instead of appending to them.
                    pageNum = 1;
                    recommendedGoodsHome();
                } else {
                    // No recommendation request will follow this answer, so the dialog and both
                    // spinners are closed here.
                    dismissProgressDialog();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取到首页推荐数据
     */
    private void recommendedGoodsHome() {
        // Fetches one page of recommended goods, pageSize items at pageNum. It is called from
        // parities for page 1 and from load-more for later pages.
        Map<String, String> map = new HashMap<>();
        map.put("sort", "1");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("countryId", AppHolder.getCountryId());
        // The member id is sent as it is, and it may be empty when nobody is logged in.
        map.put("userId", holder.getMemberInfo().getId());
        LLog.d("" + map);
        RetrofitUtil.Api().recommendedGoodsHome(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RecommendedGoodsHome>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecommendedGoodsHome recommendedGoodsHome) {
                // The spinners are closed before the code check, so they stop on any answer.
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (TextUtils.equals(recommendedGoodsHome.getCode(), "000")) {
                    // Page 1 replaces the list, and later pages append to it. With pageSize 10,
                    // page 2 returning 7 items grows a list of 10 to 17.
                    if (recommendedGoodsHome.getData().size() > 0) {
                        if (pageNum == 1) {
                            recommendedGoodsList.clear();
                        }
                        recommendedGoodsList.addAll(recommendedGoodsHome.getData());
                        requestPageNum = recommendedGoodsHome.getData().size();
                    } else {
                        requestPageNum = 0;
                        // Steps back after an empty page, so the next load-more asks for the same
                        // page again instead of skipping ahead.
                        pageNum--;
                    }
                    // Rates are passed again with every page, because parities may have changed
                    // them since the last one.
                    recommendationAdapter.setDataList(recommendedGoodsList);
                    recommendationAdapter.setAedRate(aedRate);
                    recommendationAdapter.setDollarRate(dollarRate);
                    recommendationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed page is handed back. From page 2 this returns pageNum to 1, so the next
                // load-more retries page 2.
                pageNum--;
            }

            @Override
            public void onComplete() {
                // Closes the dialog again when the stream ends without an error.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sets the toolbar background alpha, capping any value of 255 or more at 255. mutate() gives
     * the toolbar its own drawable state, so the alpha change does not reach other views that
     * share the same background resource.
     */
    private void setSystemBarAlpha(int a) {
        if (a >= 255) {
            toolbar.getBackground().mutate().setAlpha(255);
        } else {
            toolbar.getBackground().mutate().setAlpha(a);
        }
    }

    /**
     * Public entry for reloading the whole page. It runs the same chain as pull-to-refresh, but it
     * does not set isRefresh.
     */
    public void refreshNewHome() {
        homeBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed fragment is not handed out again, and its views and screen are let go.
        instance = null;
        // mRunnable is null only if initViewAnimator never ran. Otherwise the pending tick is
        // removed so that the ticker does not keep switching views after the fragment is gone.
        if (mRunnable != null) {
            myHandler.removeCallbacks(mRunnable);
        }
    }
}

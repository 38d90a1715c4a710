/*
 * Shows a shop category screen: a toolbar with a search box, a banner header, and a list of
 * top-level categories with their subcategories, each opening a search or listing screen. initView
 * wires the search box, toolbar buttons and adapter click handlers, then builds the header and
 * calls initBanner. initBanner requests the banner slides first and, on a successful response,
 * chains into marketClassify, which replaces the shared classifyList that the adapter displays. A
 * scroll listener accumulates vertical distance and fades the toolbar background in with it. Both
 * requests are tracked in one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.BannerSlide;
import com.privaria.yijiamall.model.MarketClassify;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.ContactServiceActivity;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.RichScanActivity;
import com.privaria.yijiamall.view.activity.SearchGoodsActivity;
import com.privaria.yijiamall.view.activity.SearchThirdActivity;
import com.privaria.yijiamall.view.activity.ShopAcitivty;
import com.privaria.yijiamall.view.adapter.ClassifyAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends BaseFragment {

    public static final String TAG = "ClassifyFragment";
    /**
     * A single instance is created lazily and reused, so the fragment keeps its fields, including
     * classifyList and the adapter, from one view creation to the next.
     */
    private static ClassifyFragment instance;

    private int          mDistance   = 0;                            // 滑动距离
    private int          maxDistance = 255;                          // 滑动到此距离时背景完全不透明
    private ClassifyAdapter classifyAdapter;
    private List<MarketClassify.DataBean> classifyList;
    /**
     * It holds the subscriptions of both network requests. clear() in onDestroyView disposes them
     * but leaves the container usable for the reused instance.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @BindView(R.id.classifyRecycler)
    LRecyclerView classifyRecycler;
    /**
     * Wraps classifyAdapter so the banner header can sit above the category rows. Header rows
     * shift positions, but the click callbacks index classifyList with positions passed in by the
     * adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Returns one shared instance, created on the first call. Fields such as classifyList
     * therefore carry over between uses of it; mDistance is reset in initView.
     */
    public static ClassifyFragment getInstance() {
        if (instance == null) {
            instance = new ClassifyFragment();
        }
        return instance;
    }

    /**
     * mDistance is a running total of dy, so it tracks the list's offset from where tracking last
     * reset in initView.
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mDistance += dy;                               //dy就是y轴滑动的距离，向上滑动dy>0;向下滑动dy<0；
            LLog.e("mDistance" + mDistance);
            // With maxDistance 255, alpha comes out about equal to mDistance. For example, 510 px
            // gives 2.0 × 255 = 510, and setSystemBarAlpha clamps that to 255, fully opaque.
            int alpha = (int) ((mDistance * 1.0f / maxDistance) * 255);
            LLog.e("alpha" + alpha);
            Color.argb(alpha, 255, 255, 255);
            setSystemBarAlpha(alpha);
        }
    };

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_fragment_classify;
    }

    @Override
    protected void initData() throws NullPointerException {
    }

    /**
     * Runs each time the view is created. Because the instance is reused, it rebuilds the list,
     * adapter and header here, and resets the scroll state at the end.
     */
    @Override
    protected void initView(View view) {
        // The lambda is handed the toolbar's search EditText and attaches two listeners to it: one
        // for a tap on its left icon and one for the keyboard's search key.
        setSearchListener(search -> {
            LLog.e("0000000000000000000000000000");
            search.setOnTouchListener((v, event) -> {
                Drawable drawable = search.getCompoundDrawables()[0]; //这里才是输入框左边的图片
                LLog.e("drawable = " + drawable);
                // With no left drawable, there is no icon area to hit, so the touch passes through
                // untouched.
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    LLog.e("111111111111111111");
                    return false;
                }

                // Only a touch that starts inside the left padding plus the icon's width counts.
                // For example, with 12 px padding and a 48 px icon, a touch at x 40 opens the
                // search, while one at x 70 does not. The current text is sent, even when empty.
                if (event.getX() < search.getPaddingLeft() + drawable.getIntrinsicWidth()) {
                    LLog.e("2222222222222222222");
                    startActivity(new Intent(mContext, SearchGoodsActivity.class).putExtra("keyWord", search.getText().toString().trim()).putExtra("classifyType", "0"));
                }
                LLog.e("3333333333333333333");
                // Returning false even after starting the search leaves the touch unconsumed, so
                // the EditText still gets focus and cursor handling.
                return false;
            });

            search.setOnEditorActionListener((v, actionId, event) -> {
                // Only the IME search action is handled. Any other action returns false, so the
                // system's default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyWord = search.getText().toString().trim();

                    // An empty or blank keyword returns false after the keyboard is already
                    // hidden, so nothing opens. The keyboard is hidden first because that happens
                    // in both cases.
                    if(keyWord.equals(""))
                    return false;
                    startActivity(new Intent(mContext, SearchGoodsActivity.class).putExtra("keyWord", keyWord).putExtra("classifyType", "0"));
                    return true;
                }
                return false;
            });
        });
        // Only the service and scan buttons start anything; the return, search, location and menu
        // callbacks do nothing on this screen.
        initToolBar(6, "", new ToolBarClickListener() {
            @Override
            public void returnClick() {

            }

            @Override
            public void searchClick(EditText search) {
            }

            @Override
            public void locationClick() {

            }

            @Override
            public void serviceClick() {
                Intent mIntent = new Intent(getContext(), ContactServiceActivity.class);
                startActivity(mIntent);
            }

            @Override
            public void richScan() {
                startActivity(new Intent(mContext, RichScanActivity.class));
            }

            @Override
            public void menuClick() {

            }
        }, view);

//获取Adapter中的listview条目下的二级菜单显示
        classifyList = new ArrayList<>();
        // classifyList is given to the adapter by reference, so marketClassify can refill the same
        // list and then notify the adapter.
        classifyAdapter = new ClassifyAdapter(mContext);
        classifyAdapter.setClassifyItemClickListern((childPosition, groupPosition) -> {
            Intent intent = new Intent(mContext, SearchThirdActivity.class);
            // groupPosition picks the top-level category in classifyList and childPosition its
            // entry in getGoodsErList. That entry's id is sent both as catId and as pid.
            intent.putExtra("catId", classifyList.get(groupPosition).getGoodsErList().get(childPosition).getId()).putExtra("pid", classifyList.get(groupPosition).getGoodsErList().get(childPosition).getId()).putExtra("classifyType", "0");
            startActivity(intent);
        });

        classifyAdapter.setClassifyParentItemClickListern(position -> {
            Intent intent = new Intent(mContext, SearchGoodsActivity.class);
            intent.putExtra("catId", classifyList.get(position).getId());
            intent.putExtra("classifyType", "0");
            startActivity(intent);
        });

        classifyAdapter.setDataList(classifyList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(classifyAdapter);
        classifyRecycler.setAdapter(mLRecyclerViewAdapter);
        classifyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh and load-more are off, so the only data load is the one chained from
        // initBanner.
        classifyRecycler.setPullRefreshEnabled(false);
        classifyRecycler.setLoadMoreEnabled(false);
        classifyRecycler.setNestedScrollingEnabled(false);
        // The header is inflated without a parent. initBanner must run before addHeaderView
        // because it looks up the banner inside this header view.
        View headerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_classify_head, null, false);
        initBanner(headerView);
        mLRecyclerViewAdapter.addHeaderView(headerView);
        // Resetting the distance and hiding the toolbar background matches the new list, which
        // starts at the top, while the reused instance may carry a distance from an earlier view.
        mDistance = 0;
        setSystemBarAlpha(0);
        classifyRecycler.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Sizes the banner to 2:1 and loads its slides. The category list is requested only after the
     * banner request returns.
     */
    @SuppressWarnings("unchecked")
    private void initBanner(View view) {
        BGABanner classifyBanner = view.findViewById(R.id.classifyBanner);
        int displayWidth = Utils.getDisplayWidth(mContext);
        ViewGroup.LayoutParams ps = classifyBanner.getLayoutParams();
        LLog.e("classifyBanner" + classifyBanner);
        LLog.e("ps" + ps);
        // The height is half the display width. On a 1080 px wide screen, the banner becomes 1080
        // × 540.
        ps.height = displayWidth / 2;
        ps.width = displayWidth;
        classifyBanner.setLayoutParams(ps);

        List<String> strings = new ArrayList<>();
        // The dialog stays up through both chained requests. It is dismissed in marketClassify's
        // callbacks, or here in the error branch if the banner request fails.
        showProgressDialog();

        mDisposables.add(RetrofitUtil.Api()
                .getBannerSlide(3, AppHolder.getCountryId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bannerSlide -> {
                    // The banner is filled only on success. In either case marketClassify still
                    // runs afterwards, since it sits outside this if.
                    if (bannerSlide.isSuccess()) {
                        List<BannerSlide.DataBean> data = bannerSlide.getData();
                        for (BannerSlide.DataBean dataBean :
                                data) {
                            strings.add(dataBean.getImageUrl());
                        }

                        classifyBanner.setAutoPlayAble(true);
                        // The adapter loads each slide's image URL from strings into its ImageView
                        // with Glide.
                        classifyBanner.setAdapter(
                                (BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
                                    Glide.with(mContext).load(model).into(itemView);
                                });
                        classifyBanner.setData(strings, null);

                        // The click delegate indexes data, the server's slide list, by the clicked
                        // position, so strings and data must stay in the same order. The loop
                        // above builds strings from data in order.
                        classifyBanner.setDelegate(
                                (BGABanner.Delegate<ImageView, String>) (banner, itemView, model, position) -> {
                                    // A slide of type "0" opens goods details, with its href sent
                                    // as goodsId.
                                    if (TextUtils.equals(data.get(position).getToType(), "0")) {
                                        Intent goShangPingDetialIntent = new Intent(mContext,
                                                GoodsInfoActivity.class
                                        ).putExtra(
                                                "goodsId",
                                                data
                                                        .get(position)
                                                        .getHref()
                                        );
                                        startActivity(
                                                goShangPingDetialIntent
                                        );

                                    } else if (TextUtils
                                            .equals(data
                                                            .get(position)
                                                            .getToType(),
                                                    "1"
                                            )) {

                                        // A slide of type "1" needs a logged-in member. With an
                                        // empty member id, the user is sent to login with index
                                        // "5"; otherwise the shop screen opens with href as
                                        // companysId. Other types do nothing.
                                        if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                                            Intent mIntent = new Intent(mContext, LoginActivity.class);
                                            mIntent.putExtra("index", "5");
                                            startActivity(mIntent);
                                        } else {
                                            Intent mIntent = new Intent(mContext, ShopAcitivty.class).putExtra("companysId", data.get(position).getHref());
                                            startActivity(mIntent);
                                        }
                                    }
                                });
                    }
                    marketClassify();
                }, throwable -> {
                    // A failed banner request stops the chain: the dialog closes, and the category
                    // list is not requested.
                    dismissProgressDialog();
                }));
    }

    private void marketClassify() {
        // The request parameters are all strings: type "0", sort "1", and the country id held by
        // AppHolder.
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("sort", "1");
        map.put("countryId", AppHolder.getCountryId());
        LLog.d("" + map);
        RetrofitUtil.Api()
                .marketClassify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketClassify>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored as soon as the request is subscribed, so
                        // onDestroyView can cancel it while it is still in flight.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(MarketClassify marketClassify) {
                        dismissProgressDialog();
                        // Only code "000" replaces the list. Any other code leaves the previous
                        // categories on screen, though the dialog is still dismissed.
                        if (TextUtils.equals(marketClassify.getCode(), "000")) {
                            classifyList.clear();
                            classifyList.addAll(marketClassify.getData());
                            // The list is cleared and refilled in place, so the adapter's
                            // reference stays valid. notifyDataSetChanged then redraws every row.
                            classifyAdapter.setDataList(classifyList);
                            classifyAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void setSystemBarAlpha(int alpha) {
        // Values above 255 are clamped to fully opaque. mutate() gives the toolbar its own copy of
        // the background state, so the alpha change does not reach other views sharing the same
        // drawable.
        if (alpha >= 255) {
            toolbar.getBackground().mutate().setAlpha(255);
        } else {
            toolbar.getBackground().mutate().setAlpha(alpha);
        }


    }

    /**
     * Only shows a short message through toastError and does nothing else.
     */
    public void onDoubleClick() {
        Utils.toastError(mContext, "分类");
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the view goes away, so their callbacks cannot
        // touch the destroyed toolbar, list or dialog.
        mDisposables.clear();
        super.onDestroyView();
    }
}

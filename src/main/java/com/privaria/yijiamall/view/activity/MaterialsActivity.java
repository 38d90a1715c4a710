/*
 * Builds a two-column grid of material categories under a banner header, with a toolbar whose
 * background fades in as the list scrolls. init wires the search field, the toolbar actions and
 * the recycler, then calls initBanner, which sizes the banner and requests slides. Only when that
 * request ends, whether it succeeds or fails, does materialsClassify fetch the categories into
 * materialsList. The adapter and the item click handler both read that list by position. Both
 * requests are registered in mDisposables, which onDestroy disposes, and scroll offsets build up
 * in mDistance before being turned into the toolbar alpha.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.BannerSlide;
import com.privaria.yijiamall.model.QiuGouFirstCat;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.APIService;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.MaterialsAdapter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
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

public class MaterialsActivity extends BaseActivity {
    /**
     * Package-private so MaterialsActivity_ViewBinding can assign it; init configures it and
     * attaches the scroll listener to it.
     */
    LRecyclerView materialsRecycler;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int flag;
    /**
     * Assigned by MaterialsActivity_ViewBinding; this class changes only its background alpha,
     * through setSystemBarAlpha.
     */
    Toolbar toolbar;
    private MaterialsAdapter materialsAdapter;
    /**
     * The single list instance handed to the adapter; materialsClassify refills it in place, and
     * the item click handler reads it at the position the adapter reports.
     */
    private List<QiuGouFirstCat.DataBean> materialsList;

    /**
     * Running sum of vertical scroll deltas in pixels since the listener was attached; nothing
     * here resets it.
     */
    private int mDistance = 0;


    /**
     * 透明度最大距离
     */
    private int maxDistance = 255;

    /**
     * Holds the banner and category requests so onDestroy can cancel whichever are still pending.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void init() {
        flag = getIntent().getIntExtra("flag", 1);
        // The callback hands over the toolbar's search field, and two listeners are attached to
        // it: a tap on its left icon and the keyboard's search key each open SearchGoodsActivity
        // with the trimmed text and classifyType "2".
        setSearchListener(text -> {
            LLog.e("0000000000000000000000000000");
            text.setOnTouchListener((v, event) -> {
                // Index 0 of getCompoundDrawables is the left drawable, the only one this hit test
                // looks at.
                Drawable drawable = text.getCompoundDrawables()[0];
                LLog.e("drawable = " + drawable);
                //如果左边没有图片，不再处理
                if (drawable == null) {
                    return false;
                }
                //如果不是按下事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    LLog.e("111111111111111111");
                    return false;
                }
                // The icon area spans the left padding plus the icon's own width, measured from
                // the view's left edge: with 12 px padding and a 48 px icon, touches with x under
                // 60 count. This path sends the keyword even when it is empty, unlike the keyboard
                // path below.
                if (event.getX() < (text.getPaddingLeft() + drawable.getIntrinsicWidth())) {
                    LLog.e("2222222222222222222");
                    startActivity(new Intent(mContext, SearchGoodsActivity.class).putExtra("keyWord", text.getText().toString().trim()).putExtra("classifyType", "2"));
                }

                LLog.e("3333333333333333333");
                // Returning false even after launching lets the field keep its normal touch
                // handling, such as taking focus and placing the cursor.
                return false;
            });
            text.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //判断关键词是为空
                    String text1 = text.getText().toString().trim();
                    // An empty or whitespace-only keyword returns false, so the action is not
                    // consumed and no search screen opens; a real keyword is consumed with true.
                    if (text1.equals("")) {
                        return false;
                    } else {
                        startActivity(new Intent(mContext, SearchGoodsActivity.class).putExtra("keyWord", text1).putExtra("classifyType", "2"));
                    }
                    return true;
                }
                return false;
            });
        });
        // Back finishes this screen, and scan and service open their own screens. Tapping the
        // search box hides the keyboard before opening SearchActivity, while location and menu do
        // nothing.
        initToolBar(5, "", new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void locationClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void richScan() {
                startActivity(new Intent(mContext,RichScanActivity.class));
            }

            @Override
            public void searchClick(EditText search) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                startActivity(new Intent(mContext, SearchActivity.class));
            }

            @Override
            public void serviceClick() {
                Intent intent = new Intent(MaterialsActivity.this, ContactServiceActivity.class);
                startActivity(intent);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        materialsRecycler.setLayoutManager(gridLayoutManager);

        materialsList = new ArrayList<>();
        materialsAdapter = new MaterialsAdapter(mContext);
        materialsAdapter.setDataList(materialsList);
        // The position indexes materialsList directly, and the same category id goes out as both
        // catId and pid.
        materialsAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(MaterialsActivity.this, SearchThirdActivity.class);
            intent.putExtra("catId",materialsList.get(position).getId());
            intent.putExtra("classifyType","2");
            intent.putExtra("sort","1");
            intent.putExtra("pid",materialsList.get(position).getId());
            intent.putExtra("type","materials");

            startActivity(intent);
        });
        // The wrapping adapter is what allows a header view. With pull-to-refresh and load-more
        // switched off, the list changes only when materialsClassify runs.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(materialsAdapter);
        materialsRecycler.setAdapter(mLRecyclerViewAdapter);
        materialsRecycler.setPullRefreshEnabled(false);
        materialsRecycler.setLoadMoreEnabled(false);
        materialsRecycler.setHasFixedSize(true);
        // Inflated without a parent and added as a header before initBanner, which looks up the
        // banner inside it and starts the network requests.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_materials_head, null, false);
        mLRecyclerViewAdapter.addHeaderView(headerView);
        initBanner(headerView);

        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.dp_10).setColorResource(R.color.white).build();
        materialsRecycler.addItemDecoration(divider);

        // Starts with a fully transparent toolbar background, matching mDistance at 0 before any
        // scroll.
        setSystemBarAlpha(0);
        materialsRecycler.addOnScrollListener(mOnScrollListener);
    }

    private void initBanner(View headerView) {
        BGABanner classifyBanner = headerView.findViewById(R.id.classifyBanner);
        int displayWidth = Utils.getDisplayWidth(mContext);
        ViewGroup.LayoutParams ps = classifyBanner.getLayoutParams();
        LLog.e("classifyBanner" + classifyBanner);
        LLog.e("ps" + ps);
        // Width to height is 2:1, so a 1080 px display gives a 1080 × 540 banner; integer division
        // drops the half pixel on odd widths.
        ps.height = displayWidth / 2;
        ps.width = displayWidth;
        classifyBanner.setLayoutParams(ps);

        // Filled with image URLs in the same order as data1, so a banner position also indexes
        // data1 in the delegate below.
        List<String> strings = new ArrayList<>();
        APIService apiService = RetrofitUtil.Api();
        mDisposables.add(apiService.getBannerSlide(4,holder.getCountryId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bannerSlide -> {
                    // When the response is not a success, the banner gets no data, but the
                    // categories are still requested below.
                    if (bannerSlide.isSuccess()) {
                        List<BannerSlide.DataBean> data1 = bannerSlide.getData();
                        for (BannerSlide.DataBean dataBean : data1) {
                            strings.add(dataBean.getImageUrl());
                        }
                        classifyBanner.setAutoPlayAble(true);
                        // Each page is an ImageView whose model is one URL from strings, loaded
                        // with Glide.
                        classifyBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) ->
                                Glide.with(this).load(model).into(itemView));
                        classifyBanner.setData(strings, null);
                        classifyBanner.setDelegate((banner, itemView, model, position) -> {
                            // toType "0" opens a product with href as goodsId. toType "1" opens a
                            // shop with href as companysId, or the login screen with index "5"
                            // when the stored member id is empty. Any other toType does nothing.
                            if (TextUtils.equals(data1.get(position).getToType(), "0")) {
                                Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                                intent.putExtra("goodsId", data1.get(position).getHref());
                                startActivity(intent);
                            } else if (TextUtils.equals(data1.get(position).getToType(), "1")) {

                                if (TextUtils.isEmpty(holder.getMemberInfo().getId())){
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    intent.putExtra("index", "5");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, ShopAcitivty.class);
                                    intent.putExtra("companysId", data1.get(position).getHref());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    // Categories load after the banner call ends, whether it emitted or failed.
                    materialsClassify();
                }, throwable -> {
                    // On failure the progress dialog is dismissed and the categories are still
                    // fetched, so the grid does not depend on the banner.
                    dismissProgressDialog();
                    materialsClassify();
                }));

    }

    /**
     * Fetches first-level categories with argument 2. Only code "000" replaces the list, so any
     * other response leaves the previous categories on screen.
     */
    private void materialsClassify() {
        Map<String, String> map = new HashMap<>();
        RetrofitUtil.Api().firstGoods(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QiuGouFirstCat>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroy disposes this request too.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(QiuGouFirstCat getGoodsClassify) {
                        // The dialog is dismissed on any response, before the code is checked.
                        dismissProgressDialog();
                        if (TextUtils.equals(getGoodsClassify.getCode(), "000")) {
                            // Clearing and refilling keeps materialsList the same object the
                            // adapter and click handler hold; repeated calls replace the items
                            // rather than append.
                            materialsList.clear();
                            materialsList.addAll(getGoodsClassify.getData());
                            materialsAdapter.setDataList(materialsList);
                            materialsAdapter.notifyDataSetChanged();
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

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mDistance += dy;
            LLog.e("mDistance" + mDistance);
            // 颜色渐变
            int alpha = (int) ((mDistance * 1.0F / maxDistance) * 255f);
            LLog.e("alpha" + alpha);
            Color.argb(alpha, 255, 255, 255);
            setSystemBarAlpha(alpha);
        }
    };

    /**
     * Values of 255 or more are clamped to 255, full opacity for Drawable.setAlpha. mutate() gives
     * the toolbar its own drawable state, so the change does not reach other drawables loaded from
     * the same resource.
     */
    private void setSystemBarAlpha(int alpha) {
        if (alpha >= 255) {
            toolbar.getBackground().mutate().setAlpha(255);
        } else {
            toolbar.getBackground().mutate().setAlpha(alpha);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super so pending banner and category callbacks are cancelled along with
        // the activity.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_materials;
    }

    @Override
    protected void initBundleData() {

    }
}

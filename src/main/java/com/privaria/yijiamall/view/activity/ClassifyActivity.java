/*
 * Category browsing screen. A header banner is filled from a slide request, and that request's
 * success callback then loads the first- and second-level category list filtered by classifyType,
 * sort and the AppHolder country id. Tapping a category opens a search screen with its id. The
 * toolbar's search box opens SearchGoodsActivity either from a tap on its left icon or from the
 * keyboard search action. The toolbar background fades from transparent to opaque as the list
 * scrolls. The progress dialog shown in initBanner is dismissed either by the banner error handler
 * or by the category response.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.BannerSlide;
import com.privaria.yijiamall.model.HomeBanner;
import com.privaria.yijiamall.model.MarketClassify;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ClassifyAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyActivity extends BaseActivity {

    /**
     * Bound by ClassifyActivity_ViewBinding; its background alpha is driven by the scroll
     * listener.
     */
    Toolbar toolbar;
    /**
     * Passed unchanged to the category request and to every search screen started from here.
     */
    private String classifyType;//分类类型
    private ClassifyAdapter classifyAdapter;
    /**
     * Cleared and refilled in place by marketClassify; both click listeners index into it by group
     * and child position.
     */
    private List<MarketClassify.DataBean> classifyList;
    LRecyclerView classifyRecycler;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private BGABanner classifyBanner;
    private String sort;//排序
    private List<HomeBanner.DataBean> bannerList;
    /**
     * Running sum of vertical scroll deltas; scrolling up subtracts, so it falls back toward 0 at
     * the top.
     */
    private int mDistance = 0;
    /**
     * Scroll distance in pixels at which the toolbar becomes fully opaque.
     */
    private int maxDistance = 255;
    private String type;

    @Override
    protected void init() {
        // The callback receives the toolbar's EditText and attaches touch and editor-action
        // handlers to it.
        setSearchListener(editText -> {
                LLog.e("0000000000000000000000000000");
                editText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Index 0 of getCompoundDrawables() is the left drawable; without one,
                        // touches are ignored here.
                        final Drawable drawable = editText.getCompoundDrawables()[0];
                        LLog.e("drawable = " + drawable);
                        if (drawable == null) {
                            return false;
                        }
                        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                            LLog.e("111111111111111111");
                            return false;
                        }
                        // A press counts as a tap on the left icon when x falls inside the left
                        // padding plus the icon width; for example padding 16 and icon width 48
                        // match any x below 64. Returning false still lets the EditText handle the
                        // touch normally.
                        if (motionEvent.getX() < editText.getPaddingLeft() + drawable.getIntrinsicWidth()) {
                            LLog.e("2222222222222222222");
                            startActivity(new Intent(mContext, SearchGoodsActivity.class).putExtra("keyWord", editText.getText().toString().trim()).putExtra("classifyType", classifyType));
                        }
                        LLog.e("3333333333333333333");
                        return false;
                    }
                });
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The keyboard is hidden before the text is checked, so an empty query
                        // still closes it while returning false and starting nothing.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            ((InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            String content = editText.getText().toString().trim();
                            if (content.equals("")) {
                                return false;
                            }
                            startActivity(new Intent(mContext, SearchGoodsActivity.class).putExtra("keyWord", content).putExtra("classifyType", classifyType));
                            return true;
                        }
                        return false;
                    }
                });
        });
        initToolBar(5, "", new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void serviceClick() {
                Intent intent = new Intent(ClassifyActivity.this, ContactServiceActivity.class);
                startActivity(intent);
            }

            @Override
            public void locationClick() {
            }

            @Override
            public void menuClick() {
            }

            @Override
            public void searchClick(EditText editText) {
            }

            @Override
            public void richScan() {
                startActivity(new Intent(mContext, RichScanActivity.class));
            }
        });

        classifyList = new ArrayList<>();
        classifyAdapter = new ClassifyAdapter(mContext);
        // Second-level click: the child's id is sent as both catId and pid, together with sort.
        classifyAdapter.setClassifyItemClickListern((childPosition, groupPosition) -> {
                //二级分类
                Intent intent = new Intent(mContext, SearchThirdActivity.class);
                intent.putExtra("catId", classifyList.get(groupPosition).getGoodsErList().get(childPosition).getId());
                intent.putExtra("classifyType", classifyType);
                intent.putExtra("pid", classifyList.get(groupPosition).getGoodsErList().get(childPosition).getId());
                intent.putExtra("sort", sort);
                startActivity(intent);
        });
        // First-level click: sends only the group's id and classifyType, without sort.
        classifyAdapter.setClassifyParentItemClickListern(groupPosition -> {
                //一级分类
                Intent intent = new Intent(mContext, SearchGoodsActivity.class);
                intent.putExtra("catId", classifyList.get(groupPosition).getId());
                intent.putExtra("classifyType", classifyType);
                startActivity(intent);
        });
        // The wrapper adapter is what allows addHeaderView below; pull-to-refresh and load-more
        // are then turned off.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(classifyAdapter);
        classifyRecycler.setAdapter(mLRecyclerViewAdapter);
        classifyRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        //禁用下拉刷新功能
        classifyRecycler.setPullRefreshEnabled(false);
        //禁用上拉加载更多功能
        classifyRecycler.setLoadMoreEnabled(false);
        classifyRecycler.setNestedScrollingEnabled(false);
        //banner
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_classify_head, null, false);
        // Starts the banner request, which in turn triggers the category request.
        initBanner(headerView);
        mLRecyclerViewAdapter.addHeaderView(headerView);
        // Starts with a fully transparent toolbar to match mDistance 0.
        setSystemBarAlpha(0);
        classifyRecycler.addOnScrollListener(mOnScrollListener);
    }


    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //计算当前的距离
            mDistance += dy;
            LLog.e("mDistance" + mDistance);
            // Maps distance to alpha: mDistance 100 gives 100/255*255 = 100, and 510 gives 510,
            // which setSystemBarAlpha caps at 255.
            int alpha = (int) ((mDistance * 1.0f / maxDistance) * 255) ;
            LLog.e("alpha" + alpha);
            Color.argb(alpha, 255, 255, 255);
            setSystemBarAlpha(alpha);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initBundleData() {
        classifyType = getIntent().getStringExtra("classifyType");
        sort = getIntent().getStringExtra("sort");
    }

    private void initBanner(View headerView) {
        bannerList = new ArrayList<>();
        // A local variable, so the classifyBanner field is not assigned here.
        BGABanner classifyBanner = headerView.findViewById(R.id.classifyBanner);
        int displayWidth = Utils.getDisplayWidth(mContext);
        ViewGroup.LayoutParams layoutParams = classifyBanner.getLayoutParams();
        // Sizes the banner at the full screen width and half that height, for a 2:1 strip.
        layoutParams.height = displayWidth / 2;
        layoutParams.width = displayWidth;
        classifyBanner.setLayoutParams(layoutParams);

        final List<String> imagesUrl = new ArrayList<>();
        showProgressDialog();
        RetrofitUtil.Api().getBannerSlide(3, AppHolder.getCountryId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(slideData -> {
            if (slideData.isSuccess()) {
                List<BannerSlide.DataBean> adImageBeans = slideData.getData();//获取到广告图片id
                for (BannerSlide.DataBean dataBean : adImageBeans) {
                    String imageUrl = dataBean.getImageUrl();
                    imagesUrl.add(imageUrl);
                }
                classifyBanner.setAutoPlayAble(true);

                // Each banner model is an image URL string, which Glide loads into the item's
                // ImageView.
                classifyBanner.setAdapter((banner, itemView, model, position) -> {
                    Glide.with(ClassifyActivity.this).load(model).into((ImageView) itemView);
                });
                classifyBanner.setData(imagesUrl, null);
                classifyBanner.setDelegate((banner, itemView, model, position) -> {
                    // toType "0" opens goods details with href as the goods id. toType "1" opens
                    // the shop with href as companysId, or opens LoginActivity with index "5" when
                    // the member id is empty. Any other toType does nothing.
                    if (TextUtils.equals(adImageBeans.get(position).getToType(), "0")) {
                        startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", adImageBeans.get(position).getHref()));
                    } else if (TextUtils.equals(adImageBeans.get(position).getToType(), "1")) {
                        if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("index", "5");
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(mContext, ShopAcitivty.class).putExtra("companysId", adImageBeans.get(position).getHref()));
                        }
                    }
                });
            }
            //请求一,二级分类
            marketClassify();
        }, e -> {
            dismissProgressDialog();
        });
    }

    /**
     * mutate() gives this toolbar its own drawable state, so changing its alpha does not change
     * other views sharing that background.
     */
    private void setSystemBarAlpha(int alpha) {
        if (alpha >= 255) {
            toolbar.getBackground().mutate().setAlpha(255);
        } else {
            toolbar.getBackground().mutate().setAlpha(alpha);
        }

    }

    /**
     * Sends type, sort and countryId. On code "000" it replaces the list contents and refreshes
     * the adapter. It dismisses the progress dialog that initBanner showed, whatever the code.
     */
    private void marketClassify() {
        Map map = new HashMap<>();
        map.put("type", classifyType);
        map.put("sort", sort);
        map.put("countryId", AppHolder.getCountryId());
        LLog.d("" + map);
        RetrofitUtil.Api().marketClassify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketClassify>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MarketClassify marketClassification) {
                        dismissProgressDialog();
                        if (TextUtils.equals(marketClassification.getCode(), "000")) {
                            classifyList.clear();
                            classifyList.addAll(marketClassification.getData());
                            classifyAdapter.setDataList(classifyList);
                            classifyAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

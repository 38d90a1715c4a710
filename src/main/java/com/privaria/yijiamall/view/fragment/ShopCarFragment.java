/*
 * Shows the signed-in user's shopping cart as a paged list of stores, each holding cart items, and
 * keeps a running total of the checked items in three currencies. On first load, initData asks the
 * server for exchange rates (parities) and then for cart page 1 (getShopCar); later pages are
 * added on load-more. Every mutation (checking, quantity change, delete) edits the shared
 * dataBeanList in place, recomputes the sum over all checked items, and pushes the list back to
 * ShopCarParentAdapter. Checkout starts only when the checked items belong to exactly one store.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privaria.yijiamall.MainActivity;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.Parities;
import com.privaria.yijiamall.model.ShopCarBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.LogUtil;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.ChoiceCountryActivity;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.MakeSureOrderActivity;
import com.privaria.yijiamall.view.activity.ShopAcitivty;
import com.privaria.yijiamall.view.adapter.ShopCarChildAdapter;
import com.privaria.yijiamall.view.adapter.ShopCarParentAdapter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseFragment's hooks (attachLayoutId, initView, initData) and on the inherited holder,
 * mContext and progress-dialog helpers; every network callback is observed on the Android main
 * thread, so the list and views are touched from one thread.
 */
public class ShopCarFragment extends BaseFragment {
    @BindView(R.id.titleShopCar)
    TextView titleShopCar;

    @BindView(R.id.shopCarCheckBox)
    CheckBox shopCarCheckBox;

    @BindView(R.id.shopCarRmbTv)
    TextView shopCarRmbTv;
    @BindView(R.id.shopCarAEDTv)
    TextView shopCarAEDTv;
    /**
     * Shows the freight line built in getShopCar: the yuan amount followed by its dollar and AED
     * conversions.
     */
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.shopCarDollorTv)
    TextView shopCarDollorTv;

    @BindView(R.id.shopCarLRecycler)
    LRecyclerView shopCarLRecycler;

    /**
     * Made visible only for a signed-in user whose first cart page came back empty.
     */
    @BindView(R.id.shopCarTv)
    TextView shopCarTv;

    @BindView(R.id.shopCarLogin)
    TextView shopCarLogin;
    /**
     * Login prompt, shown together with emptyShopCarCt only when no user id is known.
     */
    @BindView(R.id.loginShopCarLinear)
    LinearLayout loginShopCarLinear;

    /**
     * Holds the cart list and totals; hidden both for a signed-out user and for an empty cart.
     */
    @BindView(R.id.shopCarcst)
    ConstraintLayout shopCarcst;

    @BindView(R.id.emptyShopCarCt)
    ConstraintLayout emptyShopCarCt;

    @BindView(R.id.menuShopCar)
    ImageView menuShopCar;

    @BindView(R.id.shopCarReturn)
    ImageView shopCarReturn;

    public static final String TAG = "ShopCarFragment";
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Set only through refreh, which then re-runs initData.
     */
    private String type; //非空时刷新购物车不显示进度框
    /**
     * One-based page sent as pageNum; reset to 1 on pull-to-refresh and after a delete leaves a
     * zero total, raised on load-more, and stepped back when a later page fails.
     */
    private int mCurrentPage=1;
    /**
     * Sent as pageSize and compared with the size of the last page to decide whether load-more may
     * fetch again.
     */
    private int rowCountPerPage=10; //每页消息记录总数
    /**
     * Actually holds how many stores the last successful response returned; it starts at 0, so
     * load-more before any reply marks the list as finished.
     */
    private int parentRowCountPerPage=0; //每页消息记录总数
    /**
     * Created once in onCreate and shared by the adapter, all listeners and the checkout intent;
     * stores and items are edited in place rather than copied.
     */
    List<ShopCarBean.DataBean> dataBeanList;
    /**
     * Read from the "type" fragment argument in onCreate.
     */
    private String from;//为"ac"时显示返回按钮
    /**
     * Freight text from the first store of the latest page, passed as the "freight" extra to the
     * order screen; it stays null until a non-empty page arrives.
     */
    private String freightG;

    private static ShopCarFragment instance;
    /**
     * Lazily creates one shared fragment and returns it on every later call; it sets no arguments,
     * so whoever adds it must supply the bundle that onCreate reads.
     */
    public static ShopCarFragment getInstance() {
        if (instance == null) {
            instance = new ShopCarFragment();
        }
        return instance;
    }

    /**
     * Created once and kept across initData calls, so listeners are re-registered on the same
     * adapter each time data is reloaded.
     */
    ShopCarParentAdapter shopCarParentAdapter;

    String countryName="";
    public void setCountry(String country) {
        countryName = country;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_fragment_shopcar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The list is built here rather than in initData, so refreh keeps the loaded stores and
        // the guard at the end of initData can see them.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        from = (String) bundle.get("type");
        dataBeanList = new ArrayList<>();
    }

    @Override
    protected void initView(View rootView) {
        // Only the "ac" value shows the back arrow; INVISIBLE keeps its space in the title bar.
        if (TextUtils.equals(from, "ac")) {
            shopCarReturn.setVisibility(View.VISIBLE);
        } else {
            shopCarReturn.setVisibility(View.INVISIBLE);
        }
        titleShopCar.setText(getResources().getString(R.string.shopcar));

    }

    String countryId ="";
    String userId = "";
    /**
     * Chooses between the login prompt and the cart, wires every adapter callback to the shared
     * list, and starts the first load only when the list is still empty; refreh calls it again,
     * rebuilding the recycler wrapper each time.
     */
    @Override
    protected void initData() throws NullPointerException {
        //非空检查
        if (holder != null) {
            // holder.getMemberInfo() is read without a null check, so a holder without member info
            // would throw here.
            userId = holder.getMemberInfo().getId();
        }
        LLog.e("userId = " + userId);


        // An empty or missing user id is treated as signed out; nothing is requested from the
        // server in that case.
        if (TextUtils.isEmpty(userId)) {
            //未登录时展示去登录页面
            shopCarcst.setVisibility(View.GONE);
            emptyShopCarCt.setVisibility(View.VISIBLE);
            shopCarTv.setVisibility(View.GONE);
            loginShopCarLinear.setVisibility(View.VISIBLE);


        } else {
            emptyShopCarCt.setVisibility(View.GONE);
            loginShopCarLinear.setVisibility(View.GONE);
            shopCarcst.setVisibility(View.VISIBLE);
            shopCarTv.setVisibility(View.GONE);


            // A new layout manager is attached on every call, replacing any previous one.
            LinearLayoutManager shopCarLinearLayoutManager = new LinearLayoutManager(mContext);
            shopCarLRecycler.setLayoutManager(shopCarLinearLayoutManager);

            //设置适配器
            if (shopCarParentAdapter == null) {
                shopCarParentAdapter = new ShopCarParentAdapter(getContext());
            }


            // Tapping a store header opens that store's page with its id as "companysId".
            shopCarParentAdapter.setOnClickStoreLintener(new ShopCarParentAdapter.OnClickStoreLintener() {
                @Override
                public void storeClick(int parentPosition) {
                    if (checkList(parentPosition)) {
                        startActivity(new Intent(mContext, ShopAcitivty.class).putExtra("companysId", dataBeanList.get(parentPosition).getId()));
                    }

                }
            });

            //商品点击
            shopCarParentAdapter.setOnItemClickListener(new ShopCarChildAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int childPosition, int parentPosition) {
                    // The child position indexes the store's cart list, so one store tap and one
                    // item tap need both positions; only the parent position is range-checked.
                    if (checkList(parentPosition)) {
                        startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", dataBeanList.get(parentPosition).getCartList().get(childPosition).getGoodsId()));
                    }

                }
            });


            //父类的点击监听器
            shopCarParentAdapter.setOnCheckClickListener(new ShopCarParentAdapter.OnCheckClickListener() {
                // Store checkbox: copies the box state to the store and all of its items, then
                // recomputes the grand total across every store, not just this one.
                @Override
                public void onCheck(CheckBox box, int parentPosition, TextView price) {
                    if (checkList(parentPosition)) {
                        ShopCarBean.DataBean dataBean = dataBeanList.get(parentPosition);
                        // Restarted at zero on each tap, since the total is rebuilt from the flags
                        // rather than adjusted by the changed store.
                        BigDecimal rmbBigDecimal1 = new BigDecimal("0");
                        //判断父类checbox 是否选中
                        if (box.isChecked()) {
                            //全选状态
                            dataBean.setChecked(true);

                            //设置子类状态
                            for (ShopCarBean.DataBean.CartListBean cartListBean : dataBean.getCartList()) {
                                cartListBean.setChecked(true);
                            }

                        } else {
                            //全不选状态
                            dataBean.setChecked(false);
                            //设置子类状态
                            for (ShopCarBean.DataBean.CartListBean cartListBean : dataBean.getCartList()) {
                                cartListBean.setChecked(false);
                            }
                        }

                        // For example, items priced 12.5 × 3 and 4 × 2, both checked, give 37.5 +
                        // 8 = 45.5; an unchecked item adds nothing.
                        for (ShopCarBean.DataBean carBean : dataBeanList) {
                            for (ShopCarBean.DataBean.CartListBean cartListBean : carBean.getCartList()) {
                                if (cartListBean.isChecked() == true) {
                                    // Price and quantity go through String.valueOf into
                                    // BigDecimal so the sum keeps their decimal digits. Every
                                    // checked item is counted here, whatever its store flag says.
                                    rmbBigDecimal1 = rmbBigDecimal1.add(new BigDecimal(String.valueOf(cartListBean.getGoods().getPrice())).multiply(new BigDecimal(String.valueOf(cartListBean.getGoodsNum()))));
                                }
                            }
                        }

                        // Writing the same object back is a no-op for content, since dataBean was
                        // taken from this list and already edited in place.
                        dataBeanList.set(parentPosition, dataBean);
                        shopCarParentAdapter.setDataList(dataBeanList);
                        shopCarParentAdapter.notifyDataSetChanged();
                        mLRecyclerViewAdapter.notifyDataSetChanged();

                        //总价、美元、迪拉姆 格式化
                        String rmbPrice = Utils.get3Double(Double.valueOf(String.valueOf(rmbBigDecimal1)));
                        // The dollar and AED amounts are derived from the already formatted yuan
                        // string, not from the exact sum; with "45.50" and a dollarRate of "0.14"
                        // the product is 6.3700 before Utils.get3Double. Both rates must have been
                        // set by parities.
                        String dollorPrice = Utils.get3Double(Double.valueOf(String.valueOf((new BigDecimal(rmbPrice).multiply(new BigDecimal(dollarRate))))));
                        String dilamPrice = Utils.get3Double(Double.valueOf(String.valueOf((new BigDecimal(rmbPrice).multiply(new BigDecimal(aedRate))))));
                        shopCarRmbTv.setText("￥" + rmbPrice);
                        shopCarAEDTv.setText("AED" + dilamPrice);
                        shopCarDollorTv.setText("$" + dollorPrice);
                    }

                }
            });


            //子类 点击监听器
            shopCarParentAdapter.setOnAddReduceClickListener(new ShopCarChildAdapter.OnAddReduceClickListener() {

                // Plus button: asks the server for the current count + 1; the shown count and the
                // model change only when the server answers "000".
                @Override
                public void add(TextView textView, int childPosition, int parentPosition, CheckBox checkBox, TextView textView1) {
                    if (checkList(parentPosition)) {
                        // The current count is taken from the TextView text, not from the model,
                        // so it must hold a plain integer.
                        int num = Integer.valueOf(textView.getText().toString().trim());
                        String cartID = dataBeanList.get(parentPosition).getCartList().get(childPosition).getId();
                        updateCartNum(cartID, String.valueOf(num + 1), textView, childPosition, parentPosition, checkBox, textView1);
                    }

                }

                @Override
                public void reduce(TextView textView, int childPosition, int parentPosition, CheckBox checkBox, TextView textView1) {
                    // Minus button: a count of 1 is never sent lower, so the quantity cannot reach
                    // 0 through this path; removal goes through delete.
                    if (checkList(parentPosition)) {
                        int oldNum = Integer.valueOf(textView.getText().toString().trim());
                        if (oldNum > 1) {
                            String cartID = dataBeanList.get(parentPosition).getCartList().get(childPosition).getId();
                            updateCartNum(cartID, String.valueOf(oldNum - 1), textView, childPosition, parentPosition, checkBox, textView1);
                        }
                    }

                }

                @Override
                public void onCheck(CheckBox box, int childPosition, int parentPosition, TextView price) {
                    if (checkList(parentPosition)) {
                        //判断子类checbox 是否选中
                        if (box.isChecked()) {
                            // Only this item's flag changes here; store flags are rebuilt in the
                            // loop below.
                            dataBeanList.get(parentPosition).getCartList().get(childPosition).setChecked(true);
                        } else {
                            dataBeanList.get(parentPosition).getCartList().get(childPosition).setChecked(false);
                        }

                        BigDecimal rmbBigDecimal = new BigDecimal("0");
                        for (ShopCarBean.DataBean dataBean : dataBeanList) {
                            // A store stays checked only if every one of its items is checked:
                            // with three items and two checked it becomes unchecked; a store with
                            // no items stays checked.
                            boolean isCheckd = true;
                            for (ShopCarBean.DataBean.CartListBean cartListBean : dataBean.getCartList()) {

                                if (cartListBean.isChecked()) {
                                    // As in the store handler, every checked item is counted here
                                    // whatever its store flag says.
                                    rmbBigDecimal = rmbBigDecimal.add(new BigDecimal(String.valueOf(cartListBean.getGoods().getPrice())).multiply(new BigDecimal(String.valueOf(cartListBean.getGoodsNum()))));
                                } else {
                                    isCheckd = false;
                                }
                            }
                            //当店铺内商品全选中，店铺结算左边【选中】
                            if (isCheckd == false) {
                                dataBean.setChecked(false);
                            } else {
                                dataBean.setChecked(true);
                            }
                        }

                        for (ShopCarBean.DataBean dataBean : dataBeanList) {

                        }
                        // The whole list is rebound because a single item tap can flip its store's
                        // flag.
                        shopCarParentAdapter.setDataList(dataBeanList);
                        shopCarParentAdapter.notifyDataSetChanged();
                        mLRecyclerViewAdapter.notifyDataSetChanged();

                        //总价、美元、迪拉姆 格式化
                        String rmbPrice = Utils.get3Double(Double.valueOf(String.valueOf(rmbBigDecimal)));
                        String dollorPrice = Utils.get3Double(Double.valueOf(String.valueOf((new BigDecimal(rmbPrice).multiply(new BigDecimal(dollarRate))))));
                        String dilamPrice = Utils.get3Double(Double.valueOf(String.valueOf((new BigDecimal(rmbPrice).multiply(new BigDecimal(aedRate))))));
                        shopCarRmbTv.setText("￥" + rmbPrice);
                        shopCarAEDTv.setText("AED" + dilamPrice);
                        shopCarDollorTv.setText("$" + dollorPrice);
                    }

                }

                // Delete: the item leaves the local list only after the server confirms the
                // removal.
                @Override
                public void delete(int childPosition, int parentPositon, TextView price) {
                    if (checkList(parentPositon)) {
                        String cartID = dataBeanList.get(parentPositon).getCartList().get(childPosition).getId();
                        deleteGoods(cartID, price, childPosition, parentPositon);
                    }

                }
            });

            // A fresh LRecyclerViewAdapter wraps the parent adapter on every initData call; the
            // listeners here notify whichever wrapper is current.
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(shopCarParentAdapter);
            shopCarLRecycler.setAdapter(mLRecyclerViewAdapter);

            //下拉刷新是否可用
            shopCarLRecycler.setPullRefreshEnabled(true);
            //上拉加载更多是否可用
            shopCarLRecycler.setLoadMoreEnabled(true);

            shopCarLRecycler.setItemAnimator(new DefaultItemAnimator());

            /**
             * RecyclerView 刷新
             */
            shopCarLRecycler.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh restarts at page 1, which makes getShopCar clear the list
                    // before adding the reply.
                    mCurrentPage = 1;
                    getShopCar();

                }
            });

            /**
             * RecyclerView 加载
             */
            shopCarLRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
                // With rowCountPerPage 10: a last page of 10 stores fetches page 2, while a page
                // of 7 stops paging at once.
                @Override
                public void onLoadMore() {
                    // The next page is requested only when the last page came back full;
                    // otherwise the list is marked as having no more. The page is raised only
                    // when it is fetched.
                    if (parentRowCountPerPage == rowCountPerPage) {
                        mCurrentPage = mCurrentPage + 1;
                        getShopCar();
                    }else {
                        shopCarLRecycler.setNoMore(true);
                    }
                }
            });
            // Rates and cart are fetched only when nothing is loaded yet, so a refreh with stores
            // already listed rebinds the views without calling the server.
            if (!TextUtils.isEmpty(userId) && dataBeanList.size() <= 0) {
                parities();
            }
        }
    }

    /**
     * Shows a toast with the cart label.
     */
    public void onDoubleClick() {
        Utils.toastError(mContext,"购物车");
    }

    /**
     * Handles the menu, login, back and settle buttons bound by ButterKnife.
     */
    @OnClick({R.id.menuShopCar, R.id.shopCarLogin, R.id.shopCarToSettleTv,R.id.shopCarReturn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menuShopCar:
                showPopupWindow(menuShopCar);
                break;
            case R.id.shopCarLogin:
                // The "activityName" extra tells the login screen it was opened from the cart.
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("activityName", "shopCar"));
                break;
            case R.id.shopCarReturn:
                // Back arrow finishes the host activity; it is visible only when from is "ac".
                getActivity().finish();
                break;
            case R.id.shopCarToSettleTv:

                // Checkout reuses the totals exactly as shown, so the order screen gets the same
                // formatted strings the user saw.
                String shopCarRmbText = shopCarRmbTv.getText().toString().trim();
                String dollorText = shopCarDollorTv.getText().toString().trim();
                String dilamText = shopCarAEDTv.getText().toString().trim();
                final ShopCarBean shopCarBean1 = new ShopCarBean();
                shopCarBean1.setData(dataBeanList);
                // Counts stores that have at least one checked item; the whole list, checked or
                // not, goes to the order screen inside shopCarBean1.
                int orderNum = 0;   //保存订单个数
                for (ShopCarBean.DataBean dataBean : shopCarBean1.getData()) {
                    boolean isCheck = false;
                    for (ShopCarBean.DataBean.CartListBean cartListBean : dataBean.getCartList()) {
                        if (cartListBean.isChecked() == true) {
                            isCheck = true;
                        }
                    }
                    if (isCheck == true) {
                        orderNum++;
                    }
                }
                LLog.e("checkNum = " + orderNum);
                // Exactly one store with checked items starts the order; none shows "please select
                // goods" and two or more show the one-store-per-checkout message.
                if (orderNum == 1) {
                    startActivity(new Intent(getActivity(), MakeSureOrderActivity.class).putExtra("goodsList", shopCarBean1)
                            .putExtra("price", shopCarRmbText).putExtra("dPrice", dollorText).putExtra("aPrice", dilamText)
                            .putExtra("type","shopCar").putExtra("freight",freightG)
                    );
                } else if (orderNum == 0) {
                    Utils.toastError(mContext,"请选择商品");
                } else {
                    Utils.toastError(mContext,"一次只能结算一个店铺");
                }
                break;
        }
    }


    /*************************************************************************************************************************************************************************************************************************************************************************************
     ************************************************************************************************************************************************************************************************************************************************************************************
     * 接口
     **************************************************************************************************************************************************************************************************************************************************************************************
     ***************************************************************************************************************************************************************************************************************************************************************************************/

    /**
     * 获取购物车
     */
    public void getShopCar() {
        // Totals reset to zero before each load, because a reload discards the check state that
        // produced them.
        shopCarRmbTv.setText("￥0.00");
        shopCarAEDTv.setText("AED0.00");
        shopCarDollorTv.setText("$0.00");
        // A non-empty type (set by refreh) skips the progress dialog; the dialog is dismissed in
        // both onNext and onError.
        if (TextUtils.isEmpty(type)) {

            showProgressDialog();
        }
        // Request carries the user id, page number, page size and the country id held by
        // AppHolder.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        map.put("countryId", AppHolder.getCountryId());
        LLog.e("map = " + map);

        RetrofitUtil.Api()
                .getShopCar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCarBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ShopCarBean shopCarBean) {
                        dismissProgressDialog();
                        // Code "000" marks success; any other code keeps the list as it was and,
                        // for a later page, rolls the page number back.
                        if ("000".equals(shopCarBean.getCode())) {
                            // Page 1 replaces the list and any later page appends to it, so a
                            // refresh also drops all check marks.
                            if (mCurrentPage == 1) {
                                dataBeanList.clear();
                            }

                            dataBeanList.addAll(shopCarBean.getData());
                            // Records this page's store count for the load-more decision; it is
                            // reset on every successful reply, including an empty one.
                            parentRowCountPerPage = shopCarBean.getData().size();
                            if (shopCarBean.getData() != null && !shopCarBean.getData().isEmpty()) {
                                String freight = shopCarBean.getData().get(0).getFreight();
                                // Only the first store's freight is used; with freight "10" and
                                // holder.dollarRate 0.14 the dollar part is 1.40 before
                                // Utils.get4Double. These rates come from holder, not from the
                                // fields set by parities.
                                freightG = freight + " $" + Utils.get4Double(new BigDecimal(String.valueOf(freight)).multiply(new BigDecimal(String.valueOf(holder.dollarRate)))) + " AED" + Utils.get4Double(new BigDecimal(String.valueOf(freight)).multiply(new BigDecimal(String.valueOf(holder.aedRate))));
                                textView4.setText("¥" + freightG);
                            }else {
                                // An empty page shows zero freight in all three currencies and
                                // leaves freightG at its previous value.
                                textView4.setText("¥0" +" $0" + " AED0");
                            }
                            LLog.e("dataBeanList.size() = " + dataBeanList.size());
                            //空购物车
                            if (mCurrentPage == 1 && dataBeanList.size() == 0) {
                                // The empty-cart panel is shown only when page 1 itself is empty;
                                // an empty later page keeps the existing list on screen.
                                emptyShopCarCt.setVisibility(View.VISIBLE);
                                shopCarTv.setVisibility(View.VISIBLE);
                                loginShopCarLinear.setVisibility(View.GONE);
                                shopCarcst.setVisibility(View.GONE);
                            } else {
                                emptyShopCarCt.setVisibility(View.GONE);
                                shopCarTv.setVisibility(View.GONE);
                                shopCarcst.setVisibility(View.VISIBLE);
                                // A short later page ends paging; a full one only ends the load-more.
                                if (mCurrentPage == 1) {
                                    shopCarLRecycler.refreshComplete(dataBeanList.size());
                                } else if (parentRowCountPerPage < rowCountPerPage) {
                                    shopCarLRecycler.setNoMore(true);
                                } else {
                                    shopCarLRecycler.refreshComplete(dataBeanList.size());
                                }
                                shopCarParentAdapter.setDataList(dataBeanList);
                                shopCarParentAdapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Stepping back keeps the next load-more on the page that failed
                            // instead of skipping it.
                            if (mCurrentPage > 1) {
                                mCurrentPage--;
                            }
                            shopCarLRecycler.refreshComplete(dataBeanList.size());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // Same rollback as a non-success code, so a network failure on page 3
                        // leaves mCurrentPage at 2.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }

                        shopCarLRecycler.refreshComplete(dataBeanList.size());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 更改购物车数量
     *
     * @param cartId
     * @param num
     */
    private void updateCartNum(final String cartId, final String num, final TextView shopCarNum, final int childPsition, final int parentPosition, final CheckBox shopCarChildCb, final TextView textView2) {
        // Sends the new quantity for one cart line; on success it updates the count TextView and
        // the item's goodsNum, then recomputes the total of all checked items.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // An empty cartId or num is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(cartId)) {
            map.put("cartId", cartId);
        }
        if (!TextUtils.isEmpty(num)) {
            map.put("num", num);
        }
        LLog.d("" + map);

        RetrofitUtil.Api()
                .updateCartNum((map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        dismissProgressDialog();
                        try {
                            String result = response.string();

                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // Only a "000" code changes anything; other codes leave both the
                            // TextView and the model unchanged, and the progress dialog was
                            // already dismissed above.
                            if (TextUtils.equals("000", code)) {
                                //更新数字
                                shopCarNum.setText(String.valueOf(num));
                                //更新集合中数据
                                dataBeanList.get(parentPosition).getCartList().get(childPsition).setGoodsNum(Integer.valueOf(num));

                                //计算总价
                                BigDecimal bigDecimal1 = new BigDecimal("0");
                                // Store check flags are not rebuilt here, since a quantity change
                                // does not alter any checkbox.
                                for (ShopCarBean.DataBean dataBean : dataBeanList) {
                                    for (ShopCarBean.DataBean.CartListBean cartListBean : dataBean.getCartList()) {
                                        // Every checked item is counted, whatever the checkbox of
                                        // the item that changed says.
                                        if (cartListBean.isChecked() == true) {
                                            bigDecimal1 = bigDecimal1.add(new BigDecimal(String.valueOf(cartListBean.getGoods().getPrice())).multiply(new BigDecimal(String.valueOf(cartListBean.getGoodsNum()))));
                                        }
                                    }
                                }

                                // The list is rebound so the changed item's row and its store show
                                // the new count and prices.
                                shopCarParentAdapter.setDataList(dataBeanList);
                                shopCarParentAdapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();

                                //总价、美元、迪拉姆 格式化
                                String rmb = Utils.get3Double(Double.valueOf(String.valueOf(bigDecimal1)));
                                // As in the checkbox handlers, the conversion starts from the
                                // formatted yuan string, so both rates must already be loaded.
                                String dollor = Utils.get3Double(Double.valueOf(String.valueOf((new BigDecimal(rmb).multiply(new BigDecimal(dollarRate))))));
                                String dilam = Utils.get3Double(Double.valueOf(String.valueOf((new BigDecimal(rmb).multiply(new BigDecimal(aedRate))))));
                                shopCarRmbTv.setText("￥" + rmb);
                                shopCarAEDTv.setText("AED" + dilam);
                                shopCarDollorTv.setText("$" + dollor);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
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

    /*******************
     * 获取最新的ADE 美元 汇率
     */
    private String dollarRate;
    /**
     * Both rates are kept as strings so they can feed new BigDecimal directly; they stay null
     * until parities succeeds, and every total conversion depends on them.
     */
    private String aedRate;

    /**
     * Fetches the exchange rates with an empty request and, on success, passes them to the parent
     * adapter and then loads the cart, so the cart always arrives after its rates.
     */
    private void parities() {
        HashMap<String, String> map = new HashMap<>();
        LLog.d("" + map);
        RetrofitUtil.Api()
                .parities((map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Parities>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Parities parities) {

                        if (TextUtils.equals(parities.getCode(), "000")) {
                            // Entry 1 of the rate list is taken as the dollar rate and entry 0 as
                            // the AED rate, so the reply must contain at least two entries in that
                            // order.
                            dollarRate = String.valueOf(parities.getData().get(1).getValue());
                            LLog.e("dollarRate = " + dollarRate);
                            aedRate = String.valueOf(parities.getData().get(0).getValue());
                            LLog.e("aedRate = " + aedRate);
                            // The adapter gets the raw values, not the strings, for its per-row
                            // conversions.
                            shopCarParentAdapter.setUSD_Huilv(parities.getData().get(1).getValue());
                            shopCarParentAdapter.setADE_huilv(parities.getData().get(0).getValue());
                            // Cart loading is chained here, so a failed or non-"000" rate reply
                            // leaves the cart unloaded.
                            getShopCar();


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog in case one is showing; none is opened for this
                        // request.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 删除购物车
     *
     * @param cartId
     */
    private void deleteGoods(String cartId, final TextView price, final int childPosition, final int parentPosition) {
        // Removes one cart line on the server; on success it drops the item locally, clears the
        // flag of any store that now has an unchecked item, and recomputes the checked total.
        HashMap<String, String> map = new HashMap<>();
        map.put("cartId", cartId);

        LLog.d("" + map);

        RetrofitUtil.Api()
                .delete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String result = response.string();

                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (TextUtils.equals(code, "000")) {

                                // Removal by index shifts later items down, so positions held by
                                // other rows are only valid after the rebind that follows.
                                dataBeanList.get(parentPosition).getCartList().remove(childPosition);
                                BigDecimal bigDecimal4 = new BigDecimal("0");
                                for (ShopCarBean.DataBean dataBean : dataBeanList) {
                                    // Stores are only ever unchecked here: a store whose remaining
                                    // items are all checked keeps its old flag, and a store left
                                    // with no items keeps its old flag too.
                                    boolean isCheckd = true;
                                    for (ShopCarBean.DataBean.CartListBean cartListBean : dataBean.getCartList()) {
                                        if (cartListBean.isChecked() == true) {
                                            bigDecimal4 = bigDecimal4.add(new BigDecimal(String.valueOf(cartListBean.getGoods().getPrice())).multiply(new BigDecimal(String.valueOf(cartListBean.getGoodsNum()))));
                                        } else {
                                            isCheckd = false;
                                        }
                                    }
                                    //店铺内有未选中的商品时，取消店铺选中
                                    if (isCheckd == false) {
                                        dataBean.setChecked(false);
                                    }
                                }
                                for (ShopCarBean.DataBean data : dataBeanList) {
                                    LLog.e("isCheck = " + data.isChecked());
                                }
                                //选中商品总价为0时重新加载购物车
                                if (bigDecimal4.compareTo(new BigDecimal("0")) == 0) {
                                    // A zero checked total reloads from page 1, which also drops
                                    // emptied stores and resets every check mark; otherwise the
                                    // edited list is rebound.
                                    mCurrentPage = 1;
                                    getShopCar();
                                } else {
                                    shopCarParentAdapter.setDataList(dataBeanList);
                                    shopCarParentAdapter.notifyDataSetChanged();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                }
                                //总价、美元、迪拉姆 格式化
                                String rmbPrice = Utils.get3Double(Double.valueOf(String.valueOf(bigDecimal4)));
                                // The labels are written after getShopCar has already reset them,
                                // so with a zero total they read zero in all three currencies.
                                String dollorPrice = Utils.get3Double(Double.valueOf(String.valueOf((new BigDecimal(rmbPrice).multiply(new BigDecimal(dollarRate))))));
                                String dilamPrice = Utils.get3Double(Double.valueOf(String.valueOf((new BigDecimal(rmbPrice).multiply(new BigDecimal(aedRate))))));
                                shopCarRmbTv.setText("￥" + rmbPrice);
                                shopCarAEDTv.setText("AED" + dilamPrice);
                                shopCarDollorTv.setText("$" + dollorPrice);
                            } else {
                                // Any code other than "000" leaves the list untouched and shows a
                                // delete-failed toast.
                                Utils.toastError(mContext,"删除失败");
                            }

                            LogUtil.e("135", jsonObject.toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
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

    /*************************************************************************************************************************************************************************************************************************************************************************************
     ************************************************************************************************************************************************************************************************************************************************************************************
     * Utils
     **************************************************************************************************************************************************************************************************************************************************************************************
     ***************************************************************************************************************************************************************************************************************************************************************************************/
    public void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_popwindow1, null);

        // The four entries of the inflated menu layout: home, category, country and account.
        LinearLayout  searchHomeLinear = contentView.findViewById(R.id.searchHomeLinear1);
        LinearLayout searchClassifyLinear = contentView.findViewById(R.id.searchClassifyLinear1);
        LinearLayout searchCountryLinear = contentView.findViewById(R.id.searchCountryLinear1);
        LinearLayout searchMineLinear = contentView.findViewById(R.id.searchMineLinear1);

        // Width is a fixed 300 px; passing true makes the window focusable so it takes touches
        // first.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                300, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 在底部显示
        popupWindow.showAsDropDown(view,  -200, 20);

        // Home and category both reopen MainActivity with a "type" extra naming the tab to show.
        searchHomeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MainActivity.class).putExtra("type", "home"));
                popupWindow.dismiss();
            }
        });

        searchClassifyLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MainActivity.class).putExtra("type", "classify"));
                popupWindow.dismiss();
            }
        });
        searchCountryLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ChoiceCountryActivity.class).putExtra("type", "shopCar"));
                popupWindow.dismiss();
            }
        });
        searchMineLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user goes to the login screen with index "5" and the menu stays
                // open; a signed-in user goes to the account tab and the menu closes.
                if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("index", "5");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, MainActivity.class).putExtra("type", "user"));
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * 避免下标越界
     * @param i
     * @return
     */
    private boolean checkList(int i) {
        // Accepts a parent position only when it is below the list size; each adapter callback
        // calls it before indexing dataBeanList, so a position left over after the list shrank is
        // ignored.
        if (dataBeanList.size() > i)
            return true;
        return false;

    }

    /**
     * 刷新view
     *
     * @param type
     */
    public void refreh(String type) {
        // Storing a non-empty type makes the reload run without the progress dialog; the value
        // stays set for every later getShopCar call as well.
        this.type = type;
        initData();
    }
}

/*
 * Shows the signed-in member's orders as a paged list with pull-to-refresh and load-more. The list
 * can be filtered by an order-status code, which comes from the "typeo" extra or from a drop-down
 * opened by tapping the title. getOrderList posts userId, typeo, pageNum and pageSize, and its
 * response handler gathers pages into dataBeanList2, which the inner OrderListAdapter draws. The
 * refresh, load-more, resume and filter paths all share mCurrentPage and parentRowCountPerPage
 * with that handler. Each row shows its total in three currencies and a button whose action
 * depends on the status; the delete and confirm-receipt calls reload page 1 when they succeed.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.CommonBean;
import com.privaria.yijiamall.model.OfflinePaymentSwitchBean;
import com.privaria.yijiamall.model.OrderListBean;
import com.privaria.yijiamall.model.classfiyBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.OrderListChildAdapter;
import com.privaria.yijiamall.view.adapter.terPopAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds three groups of fields: views bound by ButterKnife, paging state, and localized status
 * labels that are reused for the title and for the filter pop-up.
 */
public class OrderListActivity  extends BaseActivity {

    @BindView(R.id.orderRecy)
    LRecyclerView orderRecy;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_meau)
    ImageView imgMeau;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds only the rows of the latest response and is replaced on every successful reply; rows
     * gathered across pages live in dataBeanList2.
     */
    List<OrderListBean.DataBean> dataBeanList;

    /**
     * Size of the last page received, 0 when it was empty. Load-more asks for another page only when this is
     * at least rowCountPerPage. For example, a last page of 7 rows stops paging, while a page of
     * 10 rows allows another request.
     */
    private int parentRowCountPerPage;

    /**
     * orderAdapter draws the rows and is wrapped by mLRecyclerViewAdapter; the pop-up window, its
     * layout and its ListView are built again each time the title is tapped.
     */
    private OrderListAdapter orderAdapter;
    private PopupWindow mPopWin;
    private RelativeLayout layout;
    private ListView list_order;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initBundleData() {
    }

    /**
     * One-based page number sent as pageNum. It is reset to 1 on refresh, on resume, on a filter
     * change and after a successful delete or receipt. Load-more raises it, and a failed request
     * steps it back down.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize and compared with parentRowCountPerPage to decide whether another page may
     * exist.
     */
    private int rowCountPerPage = 10;
    private List<String> orderList;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    String userId;
    /**
     * Kept as strings because each row builds a BigDecimal from them, and the detail screen
     * receives them as extras.
     */
    private String USD_Huilv, ADE_huilv;;
    public View mEmpty;
    /**
     * Onelist holds the filter entries, where the id is a typeo code and the name is a label; it
     * is refilled each time the pop-up opens. index1 is the position of the last chosen entry and
     * is used to highlight it again.
     */
    private ArrayList<classfiyBean> Onelist = new ArrayList<>();
    private int index1;

    /**
     * The status filter sent with every request, where an empty string means all orders. init
     * overwrites it with the intent extra.
     */
    String typeo ="";
    /**
     * Labels read from string resources; they fill the title and the pop-up entries.
     */
    private String all_orders;
    private String daifukuan;
    private String daifahuo;
    private String daishouhuo;
    private String yiwancheng;
    private String tuikuantuihuo;
    private String daipingjia;
    private String yiquxiao;
    /**
     * Reads the user id, the filter and the two exchange rates from holder and the intent, sets
     * the title, builds the list, makes the first request and registers the paging listeners.
     */
    @Override
    protected void init() {
        userId = holder.getMemberInfo().getId();
        typeo = getIntent().getStringExtra("typeo");
        USD_Huilv = String.valueOf(holder.dollarRate);
        ADE_huilv = String.valueOf(holder.aedRate);
        daifukuan = (String) getResources().getText(R.string.No_payment);
        daifahuo = (String) getResources().getText(R.string.No_delivery);
        daishouhuo = (String) getResources().getText(R.string.No_receiving);
        tuikuantuihuo = (String) getResources().getText(R.string.Refunds);
        // Only codes 1, 2, 3 and 7 change the title here; for an empty string or any other code
        // the layout's own title stays.
        if (TextUtils.equals("1", typeo)){
            tvTitle.setText(daifukuan);
        }else if (TextUtils.equals("2", typeo)){
            tvTitle.setText(daifahuo);
        }else if (TextUtils.equals("3", typeo)){
            tvTitle.setText(daishouhuo);
        }else if (TextUtils.equals("7", typeo)){
            tvTitle.setText(tuikuantuihuo);
        }
        // The second setLayoutManager call replaces the first, so the list ends up using
        // BaseLinearLayoutManager.
        orderAdapter = new OrderListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        orderRecy.setLayoutManager(manager);
        orderRecy.setLayoutManager(new BaseLinearLayoutManager(this));
        orderRecy.setRefreshProgressStyle(22);  //设置下拉刷新Progress的样式
        orderRecy.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        orderRecy.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);

        // The wrapper goes to the LRecyclerView, so every data change must notify both
        // orderAdapter and this wrapper, as getOrderList does.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);

        orderRecy.setAdapter(mLRecyclerViewAdapter);
        orderRecy.setItemAnimator(new DefaultItemAnimator());
        orderRecy.setHasFixedSize(true);
        getOrderList(typeo);
        // 设置下拉刷新和上拉加载更多监听
        orderRecy.setOnLoadMoreListener(() -> {
            // The page is raised before the size check. After a full page of 10 rows, page 2 is
            // requested; after a page of 7 rows, the footer switches to no-more instead.
            mCurrentPage ++;
            if (parentRowCountPerPage >= rowCountPerPage) {
                LLog.d( "userId == " + userId);
                LLog.d( "pageNum == " + mCurrentPage);
                LLog.d( "pageSize == " + rowCountPerPage);
                getOrderList(typeo);
            } else {
                orderRecy.setNoMore(true);
            }




        });

        // Pull-to-refresh restarts at page 1, and the response handler then clears the gathered
        // rows before adding new ones.
        orderRecy.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            getOrderList(typeo);
        });

    }

    /**
     * Each time the screen comes back to the front, page 1 is reloaded and the no-more flag is
     * cleared, so orders changed on screens started from here show their current state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCurrentPage = 1;
        orderRecy.setNoMore(false);
        getOrderList(typeo);
    }

    /**
     * 显示popu dialog
     */
    // 订单状态筛选的弹窗
    private void showPopupWindow(int width) {
        // 一个自定义的布局，作为显示的内容

        layout = (RelativeLayout) LayoutInflater.from(OrderListActivity.this).inflate(R.layout.item_orderlist_pop, null);

        list_order = layout.findViewById(R.id.lv_model_ter);
        // Onelist is set when declared and never reassigned, so this check always passes and the
        // entries are rebuilt on every opening.
        if ( Onelist != null ){
            ter_popadapter();

        }

        // 创建一个PopuWidow对象

        mPopWin = new PopupWindow(layout, width, tvTitle.getWidth()*7, true);

        // A background drawable is set because a PopupWindow needs one for outside-touch dismissal
        // on older Android versions.
        mPopWin.setBackgroundDrawable(new BitmapDrawable());

        // The constructor asked for a focusable window; this call turns focus off before the
        // window is shown.
        mPopWin.setFocusable(false);
        mPopWin.showAsDropDown(tvTitle);

        // The outside-touch flag changes after showing, and update() applies the changed flags to
        // the window already on screen.
        mPopWin.setOutsideTouchable(true);
        mPopWin.update();


    }
    // 订单状态列表的adapter
    private void ter_popadapter() {
        daifukuan = (String) getResources().getText(R.string.No_payment);
        daifahuo = (String) getResources().getText(R.string.No_delivery);
        daishouhuo = (String) getResources().getText(R.string.No_receiving);
        yiwancheng = (String) getResources().getText(R.string.completed);
        tuikuantuihuo = (String) getResources().getText(R.string.Refunds);
        daipingjia = (String) getResources().getText(R.string.no_evaluation);
        yiquxiao = (String) getResources().getText(R.string.yiquxiao);
        all_orders = (String) getResources().getText(R.string.all_orders);

        // Cleared first so that repeated openings do not pile up duplicate entries.
        Onelist.clear();
        classfiyBean classJiFenBean1 = new classfiyBean();
        classJiFenBean1.setId("");
        classJiFenBean1.setName(all_orders);
        Onelist.add(classJiFenBean1);

        classfiyBean classJiFenBean2 = new classfiyBean();
        classJiFenBean2.setId("1");
        classJiFenBean2.setName(daifukuan);
        Onelist.add(classJiFenBean2);

        classfiyBean classJiFenBean3 = new classfiyBean();
        classJiFenBean3.setId("2");
        classJiFenBean3.setName(daifahuo);
        Onelist.add(classJiFenBean3);

        classfiyBean classJiFenBean7 = new classfiyBean();
        classJiFenBean7.setId("3");
        classJiFenBean7.setName(daishouhuo);
        Onelist.add(classJiFenBean7);

        classfiyBean classJiFenBean4 = new classfiyBean();
        classJiFenBean4.setId("5");
        classJiFenBean4.setName(daipingjia);
        Onelist.add(classJiFenBean4);

        classfiyBean classJiFenBean5 = new classfiyBean();
        classJiFenBean5.setId("4");
        classJiFenBean5.setName(yiwancheng);
        Onelist.add(classJiFenBean5);

        classfiyBean classJiFenBean6 = new classfiyBean();
        classJiFenBean6.setId("7");
        classJiFenBean6.setName(tuikuantuihuo);
        Onelist.add(classJiFenBean6);

        classfiyBean classJiFenBean8 = new classfiyBean();
        classJiFenBean8.setId("6");
        classJiFenBean8.setName(yiquxiao);
        Onelist.add(classJiFenBean8);

        // A new adapter is built on each opening. index1 starts at 0, so the first opening
        // highlights the all-orders entry whatever typeo came in the intent.
        final terPopAdapter adapter = new terPopAdapter(this, Onelist);
        list_order.setAdapter(adapter);
        adapter.setSelectedPosition(index1);

        list_order//
                .setOnItemClickListener(new AdapterView.OnItemClickListener()
                {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id)
                    {
                        // A tap changes the filter and reloads from page 1. For example, position
                        // 4 sets typeo to "5", and the title then shows that entry's label.
                        adapter.setSelectedPosition(position);
                        index1 = position;
                        typeo = Onelist.get(position).getId();
                        mCurrentPage = 1;
                        getOrderList(typeo);
                        adapter.notifyDataSetChanged();
                        // 关闭popwindow

                        mPopWin.dismiss();
                        tvTitle.setText(Onelist.get(position).getName());
                    }
                });

    }



    /**
     * Handles the back arrow, the menu icon and the title, which opens the status filter.
     */
    @OnClick({R.id.back, R.id.img_meau,R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_meau:
                // Shows the shared menu pop-up from Utils, anchored on the menu icon.
                Utils.showPopupWindow(imgMeau,mContext);
                break;
            case R.id.tv_title:
                final int height =  orderRecy.getHeight();
                showPopupWindow(tvTitle.getWidth());
                break;
        }
    }


    /**
     * The parameter hides the field of the same name, but every caller passes the field. pageNum
     * is read from mCurrentPage at the moment of the call. A progress dialog is shown here and
     * closed in onNext or onError.
     */
    public void getOrderList(String typeo) {


        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("typeo", typeo);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        LLog.d( "map ==" + map);
        RetrofitUtil.Api().getOrderList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Observer<OrderListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderListBean bean) {
                dismissProgressDialogBase();
                // "000" marks success. Data that is null, an empty page and a non-empty page each
                // take their own branch below, and any other code falls to the error branch.
                if ("000".equals(bean.getCode())) {
                    dataBeanList = new ArrayList<>();
                    if (bean.getData() != null){
                        dataBeanList = bean.getData();
                        if (dataBeanList.size()>0){
                            // On page 1 the gathered rows are cleared before the new page is
                            // added, so a refresh replaces the list instead of adding to it.
                            if (mCurrentPage==1){
                                dataBeanList2.clear();
                            }


                            // With a page size of 10, any page of up to 10 rows takes this branch.
                            // Page 1 ends the refresh with rowCountPerPage as the count, and later
                            // pages clear the no-more flag.
                            if (dataBeanList.size()<=rowCountPerPage){
                                if (mCurrentPage == 1) {
                                    orderRecy.refreshComplete(rowCountPerPage);
                                } else {
                                    orderRecy.setNoMore(false);
                                }
                            }
                            // Recorded here for non-empty pages. An empty page records 0, so the
                            // load-more check stops paging.
                            parentRowCountPerPage = dataBeanList.size();
                            // Adds the page to the gathered rows, gives the whole list to the
                            // adapter and notifies both the adapter and its wrapper.
                            dataBeanList2.addAll(dataBeanList);
                            orderAdapter.setDataList(dataBeanList2);
                            orderAdapter.notifyDataSetChanged();
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                        }else{
                            // An empty later page keeps the rows already shown, while an empty
                            // page 1 clears everything. The refresh ends with the count of
                            // gathered rows, which is 0 in the page-1 case.
                            parentRowCountPerPage = 0;
                            if (mCurrentPage == 1) {
                                dataBeanList.clear();
                                dataBeanList2.clear();
                            }
                            orderAdapter.setDataList(dataBeanList2);
                            orderRecy.setEmptyView(mEmpty);
                            orderAdapter.notifyDataSetChanged();
                            orderRecy.refreshComplete(dataBeanList2.size());
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                        }

                    }else{
                        // Data that is null is treated the same way as an empty page.
                        parentRowCountPerPage = 0;
                        if (mCurrentPage == 1) {
                            dataBeanList.clear();
                            dataBeanList2.clear();
                        }
                        orderAdapter.setDataList(dataBeanList2);
                        orderRecy.setEmptyView(mEmpty);
                        orderAdapter.notifyDataSetChanged();
                        orderRecy.refreshComplete(dataBeanList2.size());
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }


                } else {
                    // On a failure code, page 1 clears the list and later pages keep their rows.
                    // The server's message is shown, and the page number steps back: a failed page
                    // 3 leaves mCurrentPage at 2, so the next load-more asks for page 3 again.
                    if (mCurrentPage == 1) {
                        dataBeanList2.clear();
                    }
                    orderAdapter.setDataList(dataBeanList2);
                    orderAdapter.notifyDataSetChanged();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    orderRecy.setEmptyView(mEmpty);
                    Utils.toastError(OrderListActivity.this, bean.getMessage());
                    if (orderRecy != null) {
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        orderRecy.refreshComplete(rowCountPerPage);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error leaves the rows as they were and steps the page number back in
                // the same way as a failure code.
                dismissProgressDialog();
                if (orderRecy != null) {
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                    orderRecy.refreshComplete(rowCountPerPage);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Every row gathered across pages. getOrderList clears it on page 1 and adds to it for later
     * pages, and it is the list given to orderAdapter.
     */
    List<OrderListBean.DataBean> dataBeanList2 = new ArrayList<>();


    /**
     * Draws one order per row from mDataList, which the response handler fills with dataBeanList2,
     * and nests the order's items in a child RecyclerView.
     */
    public class OrderListAdapter extends ListBaseAdapter<OrderListBean.DataBean> {
        /**
         * If set, this listener goes to each nested adapter, but rows that have items swap it for
         * the detail-opening listener in onBindItemHolder.
         */
        private OrderListChildAdapter.ClassifyChildItemClickListern classifyChildItemClickListern;
        /**
         * Rewritten on every bind, so it holds the item list of the row bound most recently.
         */
        private List<OrderListBean.DataBean.OrderItemsBean> childList = new ArrayList<>();
        Context context;
        public OrderListAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_orderlist_item;
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        /**
         * Fills the store name, item count, totals in three currencies and a status button for one
         * row, then sets up its nested item list.
         */
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            String a_total_of = (String) mContext.getResources().getText(R.string.a_total_of);
            String left = (String) mContext.getResources().getText(R.string.left);
            String goods = (String) mContext.getResources().getText(R.string.goods);

            RecyclerView childRecy = holder.getView(R.id.classifyChildRecycler);
            TextView disbursementsPay = holder.getView(R.id.disbursements_pay);
            TextView disbursementsPay2 = holder.getView(R.id.disbursements_pay2);
            TextView disbursementsPay3 = holder.getView(R.id.disbursements_pay3);
            TextView ordertype = holder.getView(R.id.order_type);
            TextView tvpay = holder.getView(R.id.tv_pay);
            TextView storename = holder.getView(R.id.store_name);
            TextView storenum = holder.getView(R.id.store_num);

            // The first order item supplies the shop name and company id for the whole row.
            childList = mDataList.get(position).getOrderItems();
            if (mDataList.get(position).getOrderItems()!=null){
                storename.setText(mDataList.get(position).getOrderItems().get(0).getShaoperName());
            }
             // Opens the shop page for the first item's company; does nothing when the order has
             // no items.
             storename.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     if (mDataList.get(position).getOrderItems() == null) return;
                     Intent intent = new Intent(OrderListActivity.this, ShopAcitivty.class);
                     intent.putExtra("companysId", mDataList.get(position).getOrderItems().get(0).getCompanyId());
                     startActivity(intent);
                 }
             });
            // Joins the count label, the order's item total and two more labels; a total of 3
            // reads as those labels with 3 in the middle.
            storenum.setText(a_total_of + mDataList.get(position).getZongNum() + left + goods);
            // Converts with BigDecimal: a total of 100 and a rate of 0.14 give 14.00, which
            // Utils.get4Double then formats for display.
            String dPrice  = Utils.get4Double(new BigDecimal(mDataList.get(position).getTotalCost()).multiply(new BigDecimal(USD_Huilv)));

            String aPrice = Utils.get4Double(new BigDecimal(mDataList.get(position).getTotalCost()).multiply(new BigDecimal(ADE_huilv)));
            String price = Utils.get3Double(mDataList.get(position).getTotalCost());

            disbursementsPay.setText("￥" + price);
            disbursementsPay2.setText("$" + dPrice);
            disbursementsPay3.setText("AED" + aPrice);

            // Status codes match the pop-up ids. 1 pays, 2 and 7 open details, 3 confirms receipt,
            // 4 and 6 delete, and 5 opens details for evaluation. For any other code the label and
            // button are not set here.
            if (TextUtils.equals("1",mDataList.get(position).getStatus())){
                ordertype.setText(R.string.No_payment);
                tvpay.setText(R.string.To_pay);
                // The formatted amounts computed above go to the pay screen as extras, but the
                // screen starts only after offlinePaymentSwitch gets a success reply and adds the
                // "state" extra.
                tvpay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDataList.get(position).getOrderItems() == null) return;
                        mDataList.get(position).getTotalCost();

                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("orderId", mDataList.get(position).getOrderItems().get(0).getOrderId());
                        intent.putExtra("shopName", mDataList.get(position).getOrderItems().get(0).getShaoperName());
                        intent.putExtra("price", price);
                        intent.putExtra("dPrice", dPrice);
                        intent.putExtra("aPrice", aPrice);
                        intent.putExtra("freight", mDataList.get(position).getOrderItems().get(0).getFreight());
                        intent.putExtra("orderPrice", mDataList.get(position).getOrderItems().get(0).getMarketbalePrice());
                        intent.putExtra("orderNum", mDataList.get(position).getOrderNum());
                        intent.putExtra("countryName", mDataList.get(position).getOrderItems().get(0).getCountryId());
                        offlinePaymentSwitch(mDataList.get(position).getOrderItems().get(0).getCompanyId(),mDataList.get(position).getOrderItems().get(0).getCountryId(),intent);
                    }
                });
            }else if (TextUtils.equals("2",mDataList.get(position).getStatus())){
                ordertype.setText(R.string.No_delivery);
                tvpay.setText(R.string.check_order);
                // Opens order details, keyed by the first item's orderId, with the status,
                // country, shop name and payment extras.
                tvpay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDataList.get(position).getOrderItems() == null) return;

                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("status", mDataList.get(position).getStatus());
                        intent.putExtra("orderId",mDataList.get(position).getOrderItems().get(0).getOrderId());

                        intent.putExtra("countryName",mDataList.get(position).getOrderItems().get(0).getCountryId());
                        intent.putExtra("shoperName",mDataList.get(position).getOrderItems().get(0).getShaoperName());
                        intent.putExtra("payMent",mDataList.get(position).getPayMent());
                        context.startActivity(intent);
                    }
                });
             }else if (TextUtils.equals("3",mDataList.get(position).getStatus())){
                ordertype.setText(R.string.No_receiving);
                tvpay.setText(R.string.confirm_receiving);
                // Confirms receipt using the order's own id, not the first item's orderId.
                tvpay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        receiveGoods(mDataList.get(position).getId());
                    }
                });
            }else if (TextUtils.equals("4",mDataList.get(position).getStatus())){
                ordertype.setText(R.string.completed);
                tvpay.setText(R.string.delete_order);
                // Deletes a completed order by its id; the list reloads from deleteOrder's reply.
                tvpay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(mDataList.get(position).getId());
                    }
                });
            }else if (TextUtils.equals("5",mDataList.get(position).getStatus())){
                ordertype.setText(R.string.no_evaluation);
                tvpay.setText(R.string.To_evaluate);
                tvpay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDataList.get(position).getOrderItems() == null) return;
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("status", mDataList.get(position).getStatus());
                        LLog.d("getOrderId == " + mDataList.get(position).getOrderItems().get(0).getOrderId());
                        intent.putExtra("orderId",mDataList.get(position).getOrderItems().get(0).getOrderId());
                        intent.putExtra("countryName",mDataList.get(position).getOrderItems().get(0).getCountryId());
                        intent.putExtra("shoperName",mDataList.get(position).getOrderItems().get(0).getShaoperName());
                        intent.putExtra("payMent",mDataList.get(position).getPayMent());
                        context.startActivity(intent);
                    }
                });
            }else if (TextUtils.equals("6",mDataList.get(position).getStatus())){
                ordertype.setText(R.string.yiquxiao);
                tvpay.setText(R.string.delete_order);
                tvpay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(mDataList.get(position).getId());
                    }
                });
            }else if (TextUtils.equals("7",mDataList.get(position).getStatus())){
                ordertype.setText(R.string.Refunds);
                tvpay.setText(R.string.check_order);
                tvpay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDataList.get(position).getOrderItems() == null) return;
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("status", mDataList.get(position).getStatus());
                        intent.putExtra("orderId",mDataList.get(position).getOrderItems().get(0).getOrderId());
                        intent.putExtra("countryName",mDataList.get(position).getOrderItems().get(0).getCountryId());
                        intent.putExtra("shoperName",mDataList.get(position).getOrderItems().get(0).getShaoperName());
                        intent.putExtra("payMent",mDataList.get(position).getPayMent());
                        context.startActivity(intent);
                    }
                });
            }

            // Each bind makes a new layout manager and a new child adapter, passing the order's
            // group type to the child adapter.
            childRecy.setLayoutManager(new LinearLayoutManager(mContext));
            OrderListChildAdapter adapter = new OrderListChildAdapter(mContext,mDataList.get(position).getGroupType());
            if (classifyChildItemClickListern != null) {
                adapter.setClassifyChildItemClickListern(classifyChildItemClickListern);
            }
            if (mDataList.get(position).getOrderItems() != null) {
                adapter.setDataList(childList);
                childRecy.setAdapter(adapter);
                // A tap on any nested item opens details for the whole order; position1 is not
                // used. Return details come from the first orderReturn entry, and notCause is
                // filled only when returnType is "1", otherwise it is sent as "".
                adapter.setClassifyChildItemClickListern(new OrderListChildAdapter.ClassifyChildItemClickListern() {
                    @Override
                    public void childItemClick(int position1) {
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("orderId",mDataList.get(position).getOrderItems().get(0).getOrderId());
                        intent.putExtra("status", mDataList.get(position).getStatus());
                        intent.putExtra("USD_Huilv",USD_Huilv);
                        intent.putExtra("ADE_huilv",ADE_huilv);
                        String rowCause = "";
                        String rowNotCause = "";
                        String rowReturnType = "";
                        if (mDataList.get(position).getOrderReturn() != null && mDataList.get(position).getOrderReturn().size() > 0){
                            rowCause = mDataList.get(position).getOrderReturn().get(0).getCause();
                            rowReturnType = mDataList.get(position).getOrderReturn().get(0).getReturnType();
                            if (TextUtils.equals("1",rowReturnType)){
                                rowNotCause = mDataList.get(position).getOrderReturn().get(0).getNotCause();
                            }
                        }
                        intent.putExtra("cause",rowCause);
                        intent.putExtra("notCause",rowNotCause);
                        intent.putExtra("returnType",rowReturnType);
                        intent.putExtra("shoperName",mDataList.get(position).getOrderItems().get(0).getShaoperName());
                         intent.putExtra("countryName",mDataList.get(position).getOrderItems().get(0).getCountryId());
                        intent.putExtra("countryName",mDataList.get(position).getOrderItems().get(0).getCountryId());
                        intent.putExtra("payMent",mDataList.get(position).getPayMent());

                        // The cast works only when the item list object is Serializable, as an
                        // ArrayList is.
                        intent.putExtra("itemList", (Serializable) mDataList.get(position).getOrderItems());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        /**
         * Stores a listener that onBindItemHolder gives to each new child adapter.
         */
        public void setClassifyItemClickListern(OrderListChildAdapter.ClassifyChildItemClickListern classifyItemClickListern) {
            this.classifyChildItemClickListern = classifyItemClickListern;
        }


    }
    /**
     * Deletes an order. On "000" the list reloads from page 1. Any other code shows a toast, and
     * network errors are logged and also show a toast.
     */
    public void deleteOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        RetrofitUtil.Api().deleteOrder(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        Log.d("11111111","22222222");
                        Log.d("dataBeanList == 3333", bean.getCode());
                        if ("000".equals(bean.getCode())) {
                           Toast.makeText(getApplicationContext(),"删除成功！",Toast.LENGTH_SHORT).show();
                            // Clears the no-more flag before reloading, so load-more works again
                            // after the list shrinks.
                            orderRecy.setNoMore(false);
                            mCurrentPage = 1;
                            getOrderList(typeo);
                        }else{
                            Toast.makeText(getApplicationContext(),"删除失败！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, e -> {
                    LLog.d( e.getMessage());
                    Toast.makeText(getApplicationContext(),"删除失败！",Toast.LENGTH_SHORT).show();
                });
    }


    /**
     * Posts the order id to mark it received. On "000" it shows a toast and reloads page 1; any
     * other code or a network error shows a failure toast and leaves the list as it is.
     */
    public void receiveGoods(String orderId){
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        RetrofitUtil.Api().receiveGoods(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        Log.d("11111111","22222222");
                        Log.d("dataBeanList == 3333", bean.getCode());
                        if ("000".equals(bean.getCode())) {
                            Toast.makeText(getApplicationContext(),"确认收货成功！",Toast.LENGTH_SHORT).show();
                            mCurrentPage = 1;
                            getOrderList(typeo);
                        }else{
                            Toast.makeText(getApplicationContext(),"确认收货失败！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, e -> {
                    LLog.d( e.getMessage());
                    Toast.makeText(getApplicationContext(),"确认收货失败！",Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Posts the order id, payStatus "6" and the user id, where 6 is the code the list shows as the
     * cancelled label. On "000" it reloads page 1; both outcomes are shown through
     * Utils.toastError.
     */
    public void updateStatus(String orderId){
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("payStatus", "6");
        map.put("userId", userId);

        RetrofitUtil.Api().updateStatus(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        Log.d("dataBeanList == 3333", bean.getCode());
                        if ("000".equals(bean.getCode())) {
                            Utils.toastError(getApplicationContext(),"取消订单成功！");
                            mCurrentPage = 1;
                            getOrderList(typeo);
                        }else{
                            Utils.toastError(getApplicationContext(),"取消订单失败！");
                        }
                    }
                }, e -> {
                    LLog.d( e.getMessage());
                    Utils.toastError(getApplicationContext(),"取消订单失败！");
                });
    }


    /**
     * 判断 国家和公司是否线下付款
     * @param companyId
     * @param countryId
     *
     */
    private void offlinePaymentSwitch(String companyId, String countryId , Intent intent) {
        Map<String, String> map = new HashMap<>();
        map.put("companyId",companyId);
        map.put("countryId",countryId);

        RetrofitUtil.Api().offlinePaymentSwitch(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OfflinePaymentSwitchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OfflinePaymentSwitchBean bean) {
                        dismissProgressDialog();
                        if (TextUtils.equals(bean.getCode(),"000")){
                            String state = bean.getStatus();
                            LLog.e("state = " + state);
                            intent.putExtra("state", state);
                            startActivity(intent);
                        }else{
                            Utils.toastError(OrderListActivity.this, "支付失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Utils.toastError(OrderListActivity.this, "支付失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

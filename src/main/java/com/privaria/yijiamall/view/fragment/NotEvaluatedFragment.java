package com.privaria.yijiamall.view.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.GerenGoodsPingjiaBean;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.adapter.GerenWeipingjiaAdpater;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未评价  0: the order items still to review, each with a "go evaluate" button.
 */
public class NotEvaluatedFragment extends BaseFragment {
    /**
     * 1-based page number sent as pageNum, reset to 1 on refresh.
     */
    private int mCurrentPage = 1;
    public LRecyclerView mRecyclerView;
    public GerenWeipingjiaAdpater mAdapter;
    public LRecyclerViewAdapter mViewAdapter;
    private int rowCountPerPage = 10;
    public View empty_layout;
    private String userId;
    /**
     * Row count of the last page; load-more asks for another page only after a full one.
     */
    private int parentRowCountPerPage;
    private List<GerenGoodsPingjiaBean.DataBean> list2 = new ArrayList<>();
    private boolean resumedOnce;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_not_evaluated;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            reload();
        }
    }

    /**
     * Coming back from the review screen drops the item just reviewed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumedOnce && mRecyclerView != null) {
            reload();
        }
        resumedOnce = true;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        empty_layout = view.findViewById(R.id.empty_layout);
        empty_layout.setVisibility(View.GONE);
        mAdapter = new GerenWeipingjiaAdpater(mContext, "0");
        mAdapter.setHuilv(AppHolder.getInstance().dollarRate, AppHolder.getInstance().aedRate);
        mAdapter.getHuilv();
        mRecyclerView.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        mRecyclerView.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        mViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mViewAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            if (parentRowCountPerPage >= rowCountPerPage) {
                getWeipingjia();
            } else {
                mRecyclerView.setNoMore(true);
            }
        });
        mRecyclerView.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            getWeipingjia();
        });
        // As on the evaluated tab: group-buy first, then flash sale, else the plain detail page.
        mViewAdapter.setOnItemClickListener((v, position) -> {
            GerenGoodsPingjiaBean.DataBean bean = list2.get(position);
            Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
            intent.putExtra("goodsId", bean.getGoodsId());
            if ("1".equals(bean.getIsPintuan())) {
                BigDecimal groupPrice = new BigDecimal(String.valueOf(bean.getDealPrice()))
                        .multiply(new BigDecimal(String.valueOf(Double.valueOf(bean.getActivityPrice()))))
                        .multiply(new BigDecimal(String.valueOf(bean.getCountryBili())));
                intent.putExtra("group", true);
                intent.putExtra("groupNum", bean.getActivityPeopleNum());
                intent.putExtra("bulkprice", Double.valueOf(Utils.get4Double(groupPrice)));
            } else if ("1".equals(bean.getIsQianggou())) {
                intent.putExtra("isFlash", true);
            }
            startActivity(intent);
        });
    }

    @Override
    protected void initData() throws NullPointerException {
        userId = AppHolder.getInstance().getMemberInfo().getId();
        getWeipingjia();
    }

    private void reload() {
        mCurrentPage = 1;
        mRecyclerView.setNoMore(false);
        getWeipingjia();
    }

    /**
     * Fetches page mCurrentPage of the items not yet reviewed (shop/mypinglun, type "0"). Page 1
     * replaces the rows, later pages append.
     */
    public void getWeipingjia() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", "0");
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        map.put("countryId", AppHolder.getCountryId());
        RetrofitUtil.Api().getMyPingjia(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(bean -> {
                    if (!"000".equals(bean.getCode())) {
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        mRecyclerView.refreshComplete(rowCountPerPage);
                        return;
                    }
                    List<GerenGoodsPingjiaBean.DataBean> list = bean.getData() == null
                            ? new ArrayList<>() : bean.getData();
                    if (mCurrentPage == 1) {
                        list2.clear();
                    }
                    parentRowCountPerPage = list.size();
                    list2.addAll(list);
                    mAdapter.setDataList(list2);
                    mAdapter.notifyDataSetChanged();
                    mViewAdapter.notifyDataSetChanged();
                    if (mCurrentPage == 1) {
                        mRecyclerView.refreshComplete(rowCountPerPage);
                    } else {
                        mRecyclerView.setNoMore(list.isEmpty());
                    }
                    empty_layout.setVisibility(list2.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    // Undo the page step so the next load-more retries the same page.
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                    mRecyclerView.refreshComplete(rowCountPerPage);
                });
    }
}

/*
 * Sets up an LRecyclerView showing a DistributorAdpater wrapped in an LRecyclerViewAdapter, with
 * pull-to-refresh and load-more both switched off.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.adapter.DistributorAdpater;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LevelThreeDistributorFragment extends BaseFragment {
    LRecyclerView recycler;
    DistributorAdpater distributorAdpater;
    List<String> list;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_level_three_distributor;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() throws NullPointerException {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);
        list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("11");
        }
        // The adapter is created only once per fragment object and reused if initData runs again,
        // while the wrapper is rebuilt on every run.
        if (distributorAdpater == null) {
            distributorAdpater = new DistributorAdpater(getContext());
        }
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(distributorAdpater);
        recycler.setAdapter(mLRecyclerViewAdapter);
        // With both gestures off, the list does no paging of its own.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadMoreEnabled(false);
        recycler.forceToRefresh();

        recycler.setItemAnimator(new DefaultItemAnimator());
        // The listener only shows a toast with a fixed text and loads nothing.
        recycler.setOnLoadMoreListener(() -> {
            Utils.toastError(mContext, "加载更多");
        });
    }
}

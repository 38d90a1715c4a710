/*
 * Lists the fans of the account named by the intent's onlyId. initBundleData sets up a vertical
 * recycler whose adapter is wrapped in an LRecyclerViewAdapter, with pull-to-refresh and load-more
 * turned off. init reads onlyId, starts getFans and sets up the toolbar, whose return action
 * closes the screen. getFans runs the request on an I/O thread and handles the reply on the main
 * thread. It fills the adapter on success, or shows the empty layout when the reply carries no
 * data.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.FansBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.FansAspater;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansActivity extends BaseActivity{
    LRecyclerView recycler;
    private String onlyId="";
    private String title="";
    /**
     * Rebuilt on each successful reply, so the adapter receives a fresh list rather than entries
     * appended to the old one.
     */
    private List<FansBean.DataBean>dataBeanList;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    FansAspater fansAspater;
    List<String>list;

    /**
     * Bound from the layout; it is made visible only when the server reports success with no data.
     */
    RelativeLayout empty_layout;
    @Override
    protected void init() {
        // onlyId must be read before getFans, which puts it into the request map.
        onlyId=getIntent().getStringExtra("onlyId");
        title=(String)getResources().getText(R.string.Fans);
        getFans();
        initToolBar(2, title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                FansActivity.this.finish();

            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void locationClick() {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void menuClick() {

            }
        });
    }


    @Override
    protected void initBundleData() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        recycler.setLayoutManager(linearLayoutManager);
        fansAspater = new FansAspater(this);
        // The recycler is given the wrapper rather than fansAspater, which is why the success path
        // notifies both of them after the data changes.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(fansAspater);
        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadMoreEnabled(false);
        recycler.forceToRefresh();
        recycler.setItemAnimator(new DefaultItemAnimator());
        // This listener only shows a toast and requests no further page.
        recycler.setOnLoadMoreListener(() -> Utils.toastError(mContext,"加载更多"));

    }


    /**
     * Opens the progress dialog first; both the success path and the error path dismiss it.
     */
    private void getFans(){
        showProgressDialog();
        Map<String ,String> map=new HashMap<>();
        map.put("onlyId",onlyId);
        RetrofitUtil.Api().getFensituan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FansBean>() {
                    @Override
                    public void accept(FansBean fansBean) throws Exception {
                        dismissProgressDialog();
                        // TextUtils.equals is null-safe, so a reply with no code counts as a
                        // mismatch. For any code other than 000, nothing changes on screen except
                        // the dialog closing.
                        if(TextUtils.equals("000",fansBean.getCode())){
                            dataBeanList = new ArrayList<>();
                            if(fansBean.getData()!=null){
                                dataBeanList.addAll(fansBean.getData());
                                fansAspater.setDataList(dataBeanList);
                                fansAspater.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            }else{
                                // setEmptyView tells the recycler which view to show while it has
                                // no items.
                                empty_layout.setVisibility(View.VISIBLE);
                                recycler.setEmptyView(empty_layout);
                            }
                        }
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    // A failure is only logged, and whatever the list showed before stays as it
                    // was.
                    LLog.d(throwable.getMessage());

                });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_downline_commission;
    }
}

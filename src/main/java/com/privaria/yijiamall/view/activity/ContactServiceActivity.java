/*
 * Shows a single, non-paged list of contact-service entries fetched once from the server. init
 * reads the title, starts the request through getFans and builds the toolbar, whose only working
 * action is back. initBundleData builds the recycler with pull-refresh and load-more both turned
 * off. The request runs on an io thread and delivers on the main thread, where a success response
 * replaces the adapter's list. The Disposable from the request is kept so onDestroy can cancel a
 * request that is still running.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.ContactServiceBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ContactServiceAspater;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactServiceActivity extends BaseActivity {

    @BindView(R.id.recycler)
    LRecyclerView recycler;
    private String title = "";
    ContactServiceAspater contactServiceAspater;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private List<ContactServiceBean.DataBean> dataBeanList;
    List<String> list;
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        // disposable stays null until getFans has subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        title = (String) getResources().getText(R.string.contact_service);
        getFans();
        initToolBar(1, title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                ContactServiceActivity.this.finish();
            }

            @Override
            public void menuClick() {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void searchClick(EditText view) {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void locationClick() {

            }
        });
    }

    @Override
    protected int getContentViewId() {
        // Shares its layout with DownlineCommissionActivity, and only the recycler view from it is
        // bound here.
        return R.layout.activity_downline_commission;
    }

    @Override
    protected void initBundleData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(mLayoutManager);
        contactServiceAspater = new ContactServiceAspater(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(contactServiceAspater);
        recycler.setAdapter(mLRecyclerViewAdapter);
        // With both pull-refresh and load-more off, the list fills only from the single getFans
        // response.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadMoreEnabled(false);
        recycler.forceToRefresh();
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setOnLoadMoreListener(() ->Utils.toastError(mContext,"加载更多"));
    }

    private void getFans() {

        showProgressDialog();
        // The request carries an empty parameter map, so the server gets no query values.
        HashMap<String, String> map = new HashMap<>();
        disposable = RetrofitUtil.Api().getKefu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactServiceBean>() {
                               @Override
                               public void accept(ContactServiceBean bean) throws Exception {
                                   // Only code "000" counts as success. Any other code leaves the
                                   // list as it was.
                                   dismissProgressDialog();
                                   if (TextUtils.equals("000", bean.getCode())) {
                                       // A new list on each success means the data replaces what
                                       // was shown rather than being appended to it.
                                       dataBeanList = new ArrayList<>();
                                       // A success response with null data leaves the adapter
                                       // showing its previous list.
                                       if (bean.getData() != null) {
                                           dataBeanList.addAll(bean.getData());
                                           contactServiceAspater.setDataList(dataBeanList);
                                           contactServiceAspater.notifyDataSetChanged();
                                           // Both adapters are notified because the
                                           // LRecyclerViewAdapter wraps the inner adapter and
                                           // keeps its own item positions.
                                           mLRecyclerViewAdapter.notifyDataSetChanged();

                                       }
                                   }
                               }
                           },
                        (Throwable e) -> {
                            // Failures are logged and the progress dialog is dismissed.
                            dismissProgressDialog();
                            LLog.d(e.getMessage());
                        });
    }
}

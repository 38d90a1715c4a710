/*
 * Shows a paged list of downline commission entries, in one of three views chosen by the "type"
 * extra, and opens a detail screen for a tapped entry. initBundleData reads the extras, builds the
 * recycler and adapter, loads page 1 through getOneLevel, and wires pull-to-refresh, load-more and
 * item clicks. getOneLevel asks for one page of 20 entries. Successful pages build up in
 * levelOneList2, which is the list the adapter shows and the click handler reads. The listeners
 * and the response handler share mCurrentPage and parentRowCountPerPage, and the page is stepped
 * back after a failed request.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.LevelOneBean;
import com.privaria.yijiamall.model.LevelTwoBean;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.OneDownlineCommissionAdpater;
import com.privaria.yijiamall.view.adapter.TwoDownlineCommissionAdpater;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownlineCommissionActivity extends BaseActivity {

    private String title;
    OneDownlineCommissionAdpater oneDownlineCommissionAdpater;
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    TwoDownlineCommissionAdpater twoDownlineCommissionAdpater;
    private String type;

    /**
     * levelOneList holds only the latest page from the server, not the accumulated entries.
     */
    private List<LevelOneBean.DataBean> levelOneList, gerenBeanList = new ArrayList<>();
    /**
     * Accumulates every page received since the last page-1 load. Both the adapter and the
     * item-click lookup index into this list.
     */
    private List<LevelOneBean.DataBean> levelOneList2 = new ArrayList<>();
    private List<LevelOneBean.DataBean> gerenBeanList2;
    private List<LevelTwoBean.DataBean> levelTwoList;
    private List<LevelTwoBean.DataBean> levelTwoList2 = new ArrayList<>();
    private String onlyId;
    /**
     * The 1-based page to request. It is raised before a load-more and lowered again when that
     * request fails.
     */
    private int mCurrentPage = 1;
    private int rowCountPerPage = 20;
    /**
     * Size of the last non-empty page received, or 0 after an empty one. Load-more only requests
     * another page when this reaches rowCountPerPage.
     */
    private int parentRowCountPerPage = 0;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;

    @Override
    protected void init() {
        initToolBar(2, title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                DownlineCommissionActivity.this.finish();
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
        return R.layout.activity_downline_commission;
    }

    @Override
    protected void initBundleData() {
        type = getIntent().getStringExtra("type");
        onlyId = getIntent().getStringExtra("onlyId");

        if (oneDownlineCommissionAdpater == null) {
            oneDownlineCommissionAdpater = new OneDownlineCommissionAdpater(this);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLayoutManager);
        // This second call replaces the manager set just above, so BaseLinearLayoutManager is the
        // one in effect.
        recycler.setLayoutManager(new BaseLinearLayoutManager(this));

        recycler.setRefreshProgressStyle(22);
        recycler.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        recycler.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(oneDownlineCommissionAdpater);
        recycler.setAdapter(mLRecyclerViewAdapter);

        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);
        // The same type string is also sent as "sort" in getOneLevel. A value other than "0", "1"
        // or "2" leaves title unchanged.
        if (TextUtils.equals("0", type)) {
            title = (String) getResources().getText(R.string.My_Income);
        } else if (TextUtils.equals("1", type)) {
            title = (String) getResources().getText(R.string.Level_1);
        } else if (TextUtils.equals("2", type)) {
            title = (String) getResources().getText(R.string.Level_2);
        }
        getOneLevel();
        recycler.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response clear levelOneList2 before adding, so a
                // refresh replaces the list instead of appending to it.
                mCurrentPage = 1;
                getOneLevel();
            }
        });

        recycler.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentPage = mCurrentPage + 1;
                // A full last page suggests more may follow. For example, a last page of 20 leads
                // to a fetch of the next page, while a last page of 13 stops load-more with
                // setNoMore.
                if (parentRowCountPerPage >= rowCountPerPage) {
                    getOneLevel();

                } else {

                    recycler.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter shows every loaded page, so look up the item in the accumulated list
                Intent mIntent = new Intent(DownlineCommissionActivity.this, DownlineDetailedActivity.class);
                // position indexes levelOneList2, which holds every loaded page in the same order
                // the adapter shows them.
                mIntent.putExtra("id", levelOneList2.get(position).getId());
                mIntent.putExtra("name", levelOneList2.get(position).getTruename());
                mIntent.putExtra("type", type);
                startActivity(mIntent);
            }
        });


    }

    public void getOneLevel() {
        Map<String, String> map = new HashMap<>();
        // onlyId and type come straight from the intent extras read in initBundleData.
        map.put("onlyId", onlyId);
        map.put("sort", type);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        // Composing with bindToLifecycle ends the subscription along with the activity's
        // lifecycle, so no Disposable is kept here.
        RetrofitUtil.Api().getLevelOne(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<LevelOneBean>bindToLifecycle())
                .subscribe(new Observer<LevelOneBean>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(LevelOneBean bean) {
                                   // Only "000" is success. Other codes leave the list untouched
                                   // and step the page back, as onError does.
                                   if ("000".equals(bean.getCode())) {
                                       levelOneList = new ArrayList<>();
                                       if (bean != null) {
                                           levelOneList = bean.getData();
                                           // A page with entries is merged into the list. A null
                                           // or empty page goes to the branch below.
                                           if (levelOneList != null && levelOneList.size() > 0) {
                                               // On page 1 the earlier entries are dropped, so a
                                               // refresh starts from an empty list.
                                               if (mCurrentPage == 1) {
                                                   levelOneList2.clear();
                                               }
                                               if (levelOneList.size() <= rowCountPerPage) {
                                                   if (mCurrentPage == 1) {
                                                       recycler.refreshComplete(rowCountPerPage);
                                                   } else {
                                                       recycler.setNoMore(false);
                                                   }
                                               }

                                               // The next load-more decision uses this size. For
                                               // example, 20 here allows another fetch, while 7
                                               // ends paging.
                                               parentRowCountPerPage = levelOneList.size();
                                               levelOneList2.addAll(levelOneList);
                                               // The adapter always receives the accumulated list,
                                               // not just the latest page.
                                               oneDownlineCommissionAdpater.setDataList(levelOneList2);
                                               oneDownlineCommissionAdpater.notifyDataSetChanged();
                                               mLRecyclerViewAdapter.notifyDataSetChanged();

                                           } else {
                                               // An empty first page clears the display. An empty
                                               // later page keeps the entries already shown.
                                               if (mCurrentPage == 1) {
                                                   levelOneList2.clear();
                                                   oneDownlineCommissionAdpater.setDataList(levelOneList2);
                                                   oneDownlineCommissionAdpater.notifyDataSetChanged();
                                                   mLRecyclerViewAdapter.notifyDataSetChanged();
                                               }
                                               // Setting this to zero makes the next load-more call
                                               // setNoMore instead of sending a request.
                                               parentRowCountPerPage = 0;
                                               recycler.setEmptyView(empty_layout);
                                               recycler.refreshComplete(levelOneList2.size());

                                           }
                                       } else {
                                           recycler.setEmptyView(empty_layout);
                                           if (recycler != null) {
                                               if (mCurrentPage > 1) {
                                                   mCurrentPage--;
                                               }
                                               recycler.refreshComplete(rowCountPerPage);
                                           }

                                       }

                                   } else if (recycler != null) {
                                       // Steps back so the failed page is requested again. For
                                       // example, load-more raises the page to 3, the request
                                       // fails, the page drops to 2, and the next load-more asks
                                       // for 3 again. Page 1 is never lowered.
                                       if (mCurrentPage > 1) {
                                           mCurrentPage--;
                                       }
                                       recycler.refreshComplete(rowCountPerPage);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {

                                   // A network or parse failure gets the same page rollback as a
                                   // non-"000" code.
                                   if (recycler != null) {
                                       if (mCurrentPage > 1) {
                                           mCurrentPage--;
                                       }
                                       recycler.refreshComplete(rowCountPerPage);
                                   }
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }
}

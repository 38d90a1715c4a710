/*
 * Shows one tab of the member's own posts as a paged list with pull-to-refresh and load-more, and
 * lets a row's button delete that post. The "state" argument becomes type, which is passed to the
 * adapter and sent with every list request. Refresh and load-more set pageNum. getmypublishList
 * sends pageNum with the member id, and its callback then replaces the shared list on page 1,
 * appends to it on later pages, or lowers pageNum again when a later page is empty or refused. A
 * delete with code "000" reloads page 1 through the same path.
 */
package com.privaria.yijiamall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.CommonBean;
import com.privaria.yijiamall.model.MypublishList;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.MypublishAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的发布用于显示单个Fragment
 */
public class PublishFragment extends BaseFragment {
    /**
     * Bound views; the recycler and empty_view swap visibility depending on whether page 1
     * returned any rows.
     */
    @BindView(R.id.fragment_recycle)
    RecyclerView fragmentRecycle;
    @BindView(R.id.tv_error_layout)
    TextView tvErrorLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    private static PublishFragment fragment;
    /**
     * Page to request next, starting at 1; refresh resets it, load-more raises it, and the
     * response callback may lower it again.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page, sent as a string field.
     */
    private int pageSize = 10;
    private int requestPageNum = 0;
    /**
     * List type read from the "state" argument in onCreate, sent as the "type" request field and
     * handed to the adapter.
     */
    private String type;
    private String userId;
    private MypublishAdapter mypublishAdapter;
    /**
     * Rows shown so far across all loaded pages; the adapter is given this list, and row clicks
     * index into it by position.
     */
    private List<MypublishList.DataBean> recommendedGoodsList = new ArrayList<>();
    private String moblie;

    /**
     * Stores the "state" string in the arguments for onCreate to read back; a fragment built
     * without these arguments fails in onCreate, since getArguments() is then null.
     */
    public static PublishFragment newInstance(String state) {
        PublishFragment fragment = new PublishFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("state");
    }

    @Override
    protected void initData() throws NullPointerException {
    }

    @Override
    protected void initView(View view) {
        // The adapter and refresh layout are set up before Refresh() starts the first request,
        // because its callback writes to both. Each request reads the member id from AppHolder
        // itself, so userId being assigned after this call does not change the first request.
        initRecommendation();
        initSmartRefreshLayout();
        Refresh();

        //获取用户id
        userId = AppHolder.getInstance().getMemberInfo().getId();
    }

    private void initRecommendation() {
        // Mobile number of the current member, handed to the adapter together with type.
        moblie = AppHolder.getInstance().getMemberInfo().getMobile();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        fragmentRecycle.setLayoutManager(mLinearLayoutManager);
        mypublishAdapter = new MypublishAdapter(mContext, moblie,type);
        mypublishAdapter.setDataList(recommendedGoodsList);
        // The adapter reports a row position, which is used as an index into recommendedGoodsList
        // to find the post id to delete, so positions must follow that list's order.
        mypublishAdapter.setItemClickListern(new MypublishAdapter.OnItemClickListener() {
            @Override
            public void onBtnClick(int numberId) {
                deleteMypublish(recommendedGoodsList.get(numberId).getId());
            }
        });
        fragmentRecycle.setAdapter(mypublishAdapter);
        mypublishAdapter.notifyDataSetChanged();
    }
     private void initSmartRefreshLayout() {
         // Header and footer both use the Translate spinner style for pull-to-refresh and
         // load-more.
         refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
         refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
         // Pull-to-refresh goes back to page 1, so the callback clears the list before adding
         // rows.
         refreshLayout.setOnRefreshListener(refreshlayout -> {
             pageNum = 1;
             getmypublishList(AppHolder.getInstance().getMemberInfo().getId(),type);
         });
         // Load-more raises the page first; if that page comes back empty or fails, the callback
         // lowers it again, so the next load-more asks for the same page.
         refreshLayout.setOnLoadmoreListener(refreshlayout -> {
             pageNum++;
             getmypublishList(AppHolder.getInstance().getMemberInfo().getId(),type);
         });
     }
    /**
     * Loads page 1 again; used for the first load and after a successful delete.
     */
    private void Refresh() {
        pageNum = 1;
        getmypublishList(AppHolder.getInstance().getMemberInfo().getId(),type);
    }
    /**
     * Sends userId, type, pageNum and pageSize as string fields, e.g. pageNum=2 and pageSize=10
     * for the second page, and the parameters are logged before sending.
     */
    private void getmypublishList(String userId,String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("type",type);
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        LLog.d(""+map);
        // Network work runs on the io scheduler and results come back on the main thread, because
        // the callbacks touch views and the adapter.
        RetrofitUtil.Api().mypublish(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MypublishList>() {
                                                            @Override
                                                            public void onSubscribe(Disposable d) {

                                                            }

                                                            @Override
                                                            public void onNext(MypublishList data) {
                                                                // Both indicators are closed whichever of refresh or
                                                                // load-more started the request.
                                                                dismissProgressDialog();
                                                                refreshLayout.finishRefresh();
                                                                refreshLayout.finishLoadMore();
                                                                // Only code "000" counts as success. Any other code
                                                                // leaves the list and the views as they are, and steps
                                                                // back a page raised by load-more.
                                                                if (TextUtils.equals(data.getCode(), "000")) {
                                                                    // A null data list is handled like an empty page.
                                                                    if (data.getData() != null) {
                                                                        if (data.getData().size() > 0) {
                                                                            // Page 1 replaces what was shown and later pages
                                                                            // append. Example: page 1 with 10 rows gives 10,
                                                                            // then page 2 with 4 rows gives 14.
                                                                            if (pageNum == 1) {
                                                                                recommendedGoodsList.clear();
                                                                            }
                                                                            recommendedGoodsList.addAll(data.getData());
                                                                            requestPageNum = data.getData().size();
                                                                            mypublishAdapter.setDataList(recommendedGoodsList);
                                                                            mypublishAdapter.notifyDataSetChanged();
                                                                            fragmentRecycle.setVisibility(View.VISIBLE);
                                                                            empty_view.setVisibility(View.GONE);
                                                                        } else {
                                                                            // An empty later page lowers pageNum, e.g. from 3 to
                                                                            // 2, and the rows already shown stay visible. An
                                                                            // empty page 1 hides the recycler and shows
                                                                            // empty_view; the list contents are only hidden, not
                                                                            // cleared.
                                                                            if (pageNum > 1) {
                                                                                pageNum--;
                                                                            } else {
                                                                                fragmentRecycle.setVisibility(View.GONE);
                                                                                empty_view.setVisibility(View.VISIBLE);
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // Same handling as an empty page.
                                                                        if (pageNum > 1) {
                                                                            pageNum--;
                                                                        } else {
                                                                            fragmentRecycle.setVisibility(View.GONE);
                                                                            empty_view.setVisibility(View.VISIBLE);
                                                                        }
                                                                    }
                                                                } else if (pageNum > 1) {
                                                                    pageNum--;
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                // Progress and both indicators are closed here as
                                                                // well, because under RxJava onComplete does not
                                                                // follow an error.
                                                                dismissProgressDialog();
                                                                refreshLayout.finishRefresh();
                                                                refreshLayout.finishLoadMore();
                                                                // Steps back a page raised by load-more, as a refused
                                                                // answer does; page 1 stays page 1.
                                                                if (pageNum > 1) {
                                                                    pageNum--;
                                                                }
                                                            }

                                                            @Override
                                                            public void onComplete() {
                                                                dismissProgressDialog();
                                                            }
                                                        }
                );
    }

    // 删除
    private void deleteMypublish(String id) {
        // Deletes one post by id. On code "000" the list is requested again from page 1 with
        // the type.
        Map<String, String> map = new HashMap<>();
        // The post id is the only field sent.
        map.put("id",id);
        RetrofitUtil.Api().deleteMypublish(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(CommonBean bean) {
                                   dismissProgressDialog();
                                   // A toast reports both outcomes; on any code other than "000"
                                   // the list is left as it is.
                                   if (TextUtils.equals("000", bean.getCode())) {
                                       Utils.toastError(getContext(), "删除成功");
                                       Refresh();
                                   } else {
                                       Utils.toastError(getContext(), "删除失败");
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // A failed request only closes the progress dialog, with no
                                   // message and no reload.
                                   dismissProgressDialog();
                               }

                               @Override
                               public void onComplete() {
                                   dismissProgressDialog();
                               }
                           }
                );
    }
    @Override
    protected int attachLayoutId() {
        // Layout resource for the base class; it has to contain the four ids bound to the fields
        // above.
        return R.layout.fragment_publish;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

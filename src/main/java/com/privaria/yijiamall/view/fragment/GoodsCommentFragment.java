/*
 * Shows a product's reviews as a paged, pull-to-refresh list under a header of five filter
 * buttons. The count request runs first and labels the buttons with their counts. Whether it
 * succeeds or fails, it checks the first button, and that check event starts the first list
 * request. Each filter change resets to page 1, clears the list and refetches with that filter's
 * appraiseType code. Pull-to-refresh reloads page 1, and load-more asks for the next page only
 * while the last page came back full. mCurrentPage, requestPageNum, appraiseType and commentList
 * are shared by the UI listeners and the response handlers, which are observed on the main thread.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.GoodsInfo;
import com.privaria.yijiamall.model.GoodsInfoCommentNum;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.photo.ImagePagerActivity;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.GoodsCommentAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：商品評價
 */
public class GoodsCommentFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned by GoodsCommentFragment_ViewBinding, and initLRecyclerView dereferences it at once,
     * so the binding has to run before initView.
     */
    LRecyclerView goodsInfoCommentLrecycler;
    //条目
    private TagAdapter mAdapter;
    //当前加载页码
    private int mCurrentPage = 1;
    //每页显示数 defaultRowCountPerPage = 10
    private int rowCountPerPage = 10;
    //当返回的值小余10的时候就停止加载
    private int requestPageNum;
    //条目标题
    private List<String> commentTypeList;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private GoodsCommentAdapter goodsCommentAdapter;
    /**
     * Holds every page loaded for the current filter. The same list is passed to the adapter after
     * each change, and it is cleared in place when the filter changes or a page-1 response
     * arrives.
     */
    private List<GoodsInfo.DataBean.PinglunListBean> commentList;
    //商品id
    private String goodsId;
    private String appraiseType = "";//空全部，2好评，3中评，4差评，5有图
    private RadioButton goodsInfoCommentRb1;
    private RadioButton goodsInfoCommentRb2;
    private RadioButton goodsInfoCommentRb3;
    private RadioButton goodsInfoCommentRb4;
    private RadioButton goodsInfoCommentRb5;
    private RadioGroup goodsInfoCommentRg;
    private TextView goodsInfoCommentName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LLog.e("bundle2 = " + getArguments());
        // Needs an arguments bundle. A missing goodsId leaves the field null, and both requests
        // then leave out the goodsId parameter.
        goodsId = (String) getArguments().get("goodsId");
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_goods_comment_fragmetn;
    }

    @Override
    protected void initView(View view) {
        commentTypeList = new ArrayList<>();
        initLRecyclerView();
    }

    @Override
    protected void initData() throws NullPointerException {
        // Only the count request starts here; the first list page follows from its callback
        // checking the first filter button.
        goodsInfoCommentNum();
    }

    //初始化lrecycler
    private void initLRecyclerView() {
        commentList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        goodsInfoCommentLrecycler.setLayoutManager(layoutManager);
        goodsInfoCommentLrecycler.setRefreshProgressStyle(23);
        goodsCommentAdapter = new GoodsCommentAdapter(mContext);
        // The adapter hands back the clicked comment's picture list and the tapped index. Each
        // entry is cast to PingPicListBean and its URL copied into an array of the same length, so
        // three pictures tapped at index 1 open the pager on the second URL.
        goodsCommentAdapter.goToPhtotoView((images, position) -> {
            String[] imgUrlList = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                imgUrlList[i] = ((GoodsInfo.DataBean.PinglunListBean.PingPicListBean) images.get(i)).getPicUrl();
            }
            imageBrower(position, imgUrlList);
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(goodsCommentAdapter);
        // Inflated without a parent, so the root's XML layout params are not applied. The next
        // line sets full-width, wrap-height params by hand so the header spans the list.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_goodsinfo_comment_header, null, true);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        initHeader(headerView);
        // The header takes the first position ahead of the comment rows; its filter buttons are
        // wired in initHeader before it is added.
        mLRecyclerViewAdapter.addHeaderView(headerView);
        goodsInfoCommentLrecycler.setAdapter(mLRecyclerViewAdapter);
        goodsInfoCommentLrecycler.setPullRefreshEnabled(true);
        goodsInfoCommentLrecycler.setLoadMoreEnabled(true);
        // Refresh only resets the page number. The old rows stay on screen until the page-1
        // response clears and replaces them.
        goodsInfoCommentLrecycler.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            goodsInfo();
        });
        goodsInfoCommentLrecycler.setOnLoadMoreListener(() -> {
            // The page is advanced before the fullness check. If the last response held 10 rows
            // (10 >= 10), the next page is requested. If it held 7, the list is marked as having
            // no more and no request is sent.
            mCurrentPage++;
            if (requestPageNum >= rowCountPerPage) {
                goodsInfoCommentLrecycler.setNoMore(false);
                goodsInfo();
            } else {
                goodsInfoCommentLrecycler.setNoMore(true);
            }
        });
    }

    //条目头部
    private void initHeader(View view) {
        goodsInfoCommentRb1 = view.findViewById(R.id.goodsInfoCommentRb1);
        goodsInfoCommentRb2 = view.findViewById(R.id.goodsInfoCommentRb2);
        goodsInfoCommentRb3 = view.findViewById(R.id.goodsInfoCommentRb3);
        goodsInfoCommentRb4 = view.findViewById(R.id.goodsInfoCommentRb4);
        goodsInfoCommentRb5 = view.findViewById(R.id.goodsInfoCommentRb5);
        goodsInfoCommentRg = view.findViewById(R.id.goodsInfoCommentRg);
        goodsInfoCommentName = view.findViewById(R.id.goodsInfoCommentName);
        // Each button reports both checks and unchecks to onCheckedChanged, which acts only on
        // checks.
        goodsInfoCommentRb1.setOnCheckedChangeListener(this);
        goodsInfoCommentRb2.setOnCheckedChangeListener(this);
        goodsInfoCommentRb3.setOnCheckedChangeListener(this);
        goodsInfoCommentRb4.setOnCheckedChangeListener(this);
        goodsInfoCommentRb5.setOnCheckedChangeListener(this);
    }

    //商品评论数
    private void goodsInfoCommentNum() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        LLog.d("" + map);
        // The response labels each filter button as its text plus the count in parentheses, so the
        // localized "all" string with 42 reviews reads "all(42)".
        RetrofitUtil.Api().goodsInfoCommentNum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<GoodsInfoCommentNum>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsInfoCommentNum baseEntry) {
                        dismissProgressDialog();
                        if (TextUtils.equals(baseEntry.getCode(), "000")) {
                            // Only the first element of data is read, and it supplies all five
                            // counts.
                            goodsInfoCommentRb1.setText(Store.getString(mContext, R.string.all) + "(" + baseEntry.getData().get(0).getAllCount() + ")");
                            goodsInfoCommentRb2.setText(Store.getString(mContext, R.string.high_praise) + "(" + baseEntry.getData().get(0).getHaopingCount() + ")");
                            goodsInfoCommentRb3.setText(Store.getString(mContext, R.string.average) + "(" + baseEntry.getData().get(0).getZhongpingCount() + ")");
                            goodsInfoCommentRb4.setText(Store.getString(mContext, R.string.bad) + "(" + baseEntry.getData().get(0).getChapingCount() + ")");
                            goodsInfoCommentRb5.setText(Store.getString(mContext, R.string.there_are_pictures) + "(" + baseEntry.getData().get(0).getTupianCount() + ")");
                        }
                        // Fires onCheckedChanged for Rb1 and loads page 1 with every comment type.
                        // On error Rb1 is checked as well, so the list page is still requested.
                        goodsInfoCommentRb1.setChecked(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        goodsInfoCommentRb1.setChecked(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //切換
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only a change to checked starts a load. The unchecks caused by setChecked(false) and
        // clearCheck below also arrive here and fall through without requesting anything.
        switch (buttonView.getId()) {
            case R.id.goodsInfoCommentRb1:
                if (isChecked) {
                    // The fifth button is deselected by hand here, and in the Rb5 case the group
                    // is cleared by hand, so this code keeps the two kinds of selection exclusive.
                    goodsInfoCommentRb5.setChecked(false);
                    appraiseType = "";
                    // Paging state is reset before the request: noMore is lifted, the page goes
                    // back to 1, and the old filter's rows are dropped so they don't mix with the
                    // new ones.
                    goodsInfoCommentLrecycler.setNoMore(false);
                    mCurrentPage = 1;
                    commentList.clear();
                    goodsInfo();
                }
                break;
            case R.id.goodsInfoCommentRb2:
                if (isChecked) {
                    goodsInfoCommentRb5.setChecked(false);
                    appraiseType = "2";
                    goodsInfoCommentLrecycler.setNoMore(false);
                    mCurrentPage = 1;
                    commentList.clear();
                    goodsInfo();
                }
                break;
            case R.id.goodsInfoCommentRb3:
                if (isChecked) {
                    goodsInfoCommentRb5.setChecked(false);
                    appraiseType = "3";
                    goodsInfoCommentLrecycler.setNoMore(false);
                    mCurrentPage = 1;
                    commentList.clear();
                    goodsInfo();
                }
                break;
            case R.id.goodsInfoCommentRb4:
                if (isChecked) {
                    goodsInfoCommentRb5.setChecked(false);
                    appraiseType = "4";
                    goodsInfoCommentLrecycler.setNoMore(false);
                    mCurrentPage = 1;
                    commentList.clear();
                    goodsInfo();
                }
                break;
            case R.id.goodsInfoCommentRb5:
                if (isChecked) {
                    goodsInfoCommentRg.clearCheck();
                    appraiseType = "5";
                    goodsInfoCommentLrecycler.setNoMore(false);
                    mCurrentPage = 1;
                    commentList.clear();
                    goodsInfo();
                }
                break;
        }

    }

    //请求数据
    private void goodsInfo() {
        // Builds the list request from the shared paging and filter state. appraiseType is always
        // sent, as an empty string for the unfiltered view, while goodsId and userId are sent only
        // when non-empty.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        if (!TextUtils.isEmpty(holder.getMemberInfo().getId())) {
            map.put("userId", holder.getMemberInfo().getId());
        }
        // The third page of a filter, for example, sends pageNum "3" and pageSize "10".
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        map.put("appraiseType", appraiseType);
        map.put("countryId", AppHolder.getCountryId());
        LLog.d("" + map);
        RetrofitUtil.Api().goodsInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<GoodsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsInfo baseEntry) {
                        dismissProgressDialog();
                        if (TextUtils.equals(baseEntry.getCode(), "000")) {
                            // The product name is chosen by Store.getMoreSupportLanguage from the
                            // name, enName and arabName fields.
                            goodsInfoCommentName.setText(Store.getMoreSupportLanguage(mContext, baseEntry.getData().getName(), baseEntry.getData().getEnName(), baseEntry.getData().getArabName()));
                            // A page-1 response replaces the list; later pages append.
                            // requestPageNum keeps the size of the last page for the load-more
                            // check (0 after an empty page).
                            if (baseEntry.getData().getPinglunList().size() > 0) {
                                if (mCurrentPage == 1) {
                                    commentList.clear();
                                }
                                requestPageNum = baseEntry.getData().getPinglunList().size();
                                commentList.addAll(baseEntry.getData().getPinglunList());
                                //刷新显示数据
                                goodsCommentAdapter.setDataList(commentList);
                                goodsCommentAdapter.notifyDataSetChanged();
                                // The wrapper is notified too, since it is the adapter set on the
                                // list.
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page rolls the page back and sets requestPageNum
                                // to 0, which stops load-more. An empty first page clears the
                                // list and sets requestPageNum to 0 as well.
                                if (mCurrentPage > 1) {
                                    mCurrentPage--;
                                    requestPageNum = 0;
                                } else {
                                    commentList.clear();
                                    requestPageNum = 0;
                                    //刷新显示数据
                                    goodsCommentAdapter.setDataList(commentList);
                                    goodsCommentAdapter.notifyDataSetChanged();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                        // Ends the refresh or load-more indicator in every onNext case, so it is
                        // cleared even when the code is not 000.
                        goodsInfoCommentLrecycler.refreshComplete(rowCountPerPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        goodsInfoCommentLrecycler.refreshComplete(rowCountPerPage);
                        // A failed later page undoes the increment made by load-more, so the next
                        // load-more asks for the same page again. A failed first page stays at 1.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //跳转查看照片
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
}

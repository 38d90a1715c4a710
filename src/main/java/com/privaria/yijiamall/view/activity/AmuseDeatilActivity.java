/*
 * Shows one post identified by the wantBuyId extra: its title, text and pictures, a paged list of
 * comments with pull-to-refresh and load-more, and a panel for adding a comment. init sets up both
 * lists and the refresh layout before firing the detail and first comment requests, because their
 * responses write into those adapters. pageNum is shared state: the refresh and load-more
 * listeners change it before calling amuseCommentsList, and the response handlers clear, append or
 * roll it back. A successful new comment hides the panel and reloads from page one.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AmuseCommentBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.LogUtil;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.AmuseCommentAdapter;
import com.privaria.yijiamall.view.adapter.ToBuyPicAdapter;
import com.privaria.yijiamall.view.widget.FillLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AmuseDeatilActivity extends BaseActivity {
    @BindView(R.id.yuleTv_title)
    TextView yuleTvTitle;
    @BindView(R.id.toBuyRecycler)
    RecyclerView toBuyRecycler;
    @BindView(R.id.yuleTv_content)
    TextView yuleTvContent;
    @BindView(R.id.commentImg)
    ImageView commentImg;
    @BindView(R.id.amuseAddEdit)
    EditText amuseAddEdit;
    @BindView(R.id.amuseAddTv)
    TextView amuseAddTv;
    @BindView(R.id.amuseAddLinear)
    LinearLayout amuseAddLinear;
    @BindView(R.id.commentListRecycler)
    RecyclerView commentListRecycler;
    @BindView(R.id.amuseCloseImg)
    ImageView amuseCloseImg;
    @BindView(R.id.amuseRefreshLayout)
    SmartRefreshLayout amuseRefreshLayout;
    private ToBuyPicAdapter toBuyPicAdapter;
    private AmuseCommentAdapter amuseCommentAdapter;


    /**
     * Read in initBundleData and sent by the detail, comment list and add comment requests.
     */
    private String wantBuyId;
    /**
     * Accumulates every loaded page; created in initCommentRecycler and handed whole to the
     * adapter after each response.
     */
    private List<AmuseCommentBean.DataBean> amuseCommentList;


    /**
     * pageNum counts from 1 and asks for pageSize (10) comments each time; requestPageNum records
     * how many items the last page held, 0 when it was empty.
     */
    private int requestPageNum = 0, pageNum = 1, pageSize = 10;

    @Override
    protected void initBundleData() {
        wantBuyId = getIntent().getStringExtra("wantBuyId");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_amuse_deatil;
    }


    @Override
    protected void init() {
        initToolBar(2, getResources().getString(R.string.Details6), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                onBackPressed();
            }

            @Override
            public void menuClick() {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void locationClick() {

            }

            @Override
            public void searchClick(EditText editText) {

            }
        });

        initPicRecycler();
        initCommentRecycler();
        initSmart();

        getDeatil();

        amuseCommentsList();
    }

    private void initPicRecycler() {
        // Nested scrolling is off for both lists, so they do not join nested scroll gestures with
        // the layout holding them.
        toBuyRecycler.setHasFixedSize(true);
        toBuyRecycler.setNestedScrollingEnabled(false);
        FillLinearLayoutManager fillLinearLayoutManager = new FillLinearLayoutManager(mContext);
        toBuyPicAdapter = new ToBuyPicAdapter(mContext);
        toBuyRecycler.setLayoutManager(fillLinearLayoutManager);
        toBuyRecycler.setAdapter(toBuyPicAdapter);

    }

    private void initCommentRecycler() {
        commentListRecycler.setHasFixedSize(true);
        commentListRecycler.setNestedScrollingEnabled(false);
        amuseCommentList = new ArrayList<>();
        FillLinearLayoutManager fillLinearLayoutManager = new FillLinearLayoutManager(mContext);
        amuseCommentAdapter = new AmuseCommentAdapter(mContext);
        commentListRecycler.setLayoutManager(fillLinearLayoutManager);
        commentListRecycler.setAdapter(amuseCommentAdapter);
    }

    private void initSmart() {
        //设置 Header 文字
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = getResources().getString(R.string.The_drop_down_can_refresh);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.Release_instant_refresh);
        ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.Refresh_to_complete);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.Is_refreshing);
        String language = Store.getLanguageLocal(mContext);
        LLog.e("language = " + language);
        // For "zh" the last-update pattern carries a prefix; other languages get only the date and
        // time pattern.
        if (TextUtils.equals(language, "zh")) {
            ClassicsHeader.REFRESH_HEADER_LASTTIME = "上次更新 M-d HH:mm";
        } else {
            ClassicsHeader.REFRESH_HEADER_LASTTIME = "M-d HH:mm";
        }

        //设置 Footer 文字
        ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.Being_loaded);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.loaded);

        //设置 Header 为经典风格
        amuseRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        //设置 Footer 为经典风格
        amuseRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));

        //实现下拉刷新监听
        amuseRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh goes back to page 1, so the response handler clears the list before adding.
            pageNum = 1;
            amuseCommentsList();
        });

        //实现上拉加载监听
        amuseRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // Load-more advances first; onNext or onError steps pageNum back when that page is
            // empty or fails.
            pageNum++;
            amuseCommentsList();
        });

    }


    //获取详情
    private void getDeatil() {
        // Errors from the detail request are only printed, with no message to the user.
        RetrofitUtil.Api().qiuGouDetail(wantBuyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(toBuyCircleBean -> {
                    // Stops when there is no data; only the first element is shown.
                    if (toBuyCircleBean.getData() == null || toBuyCircleBean.getData().isEmpty()) {
                        return;
                    }
                    yuleTvTitle.setText(toBuyCircleBean.getData().get(0).getTitle());
                    yuleTvContent.setText(toBuyCircleBean.getData().get(0).getContent());
                    toBuyPicAdapter.setDataList(toBuyCircleBean.getData().get(0).getPicList());
                    toBuyPicAdapter.notifyDataSetChanged();
                }, Throwable::printStackTrace);

    }

    //游乐圈评论列表
    private void amuseCommentsList() {
        Map<String, String> dataMap = new HashMap<>();
        // Sent as strings, e.g. pageNum 2 and pageSize 10 become "2" and "10".
        dataMap.put("pageNum", String.valueOf(pageNum));
        dataMap.put("pageSize", String.valueOf(pageSize));
        dataMap.put("wantBuyId", wantBuyId);
        LLog.d("" + dataMap);
        RetrofitUtil.Api().amuseCommentsList(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AmuseCommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AmuseCommentBean recommendedGoodsHome) {
                        dismissProgressDialog();
                        // Both refresh and load-more spinners are finished, whichever one started
                        // the request.
                        amuseRefreshLayout.finishRefresh();
                        amuseRefreshLayout.finishLoadMore();
                        LLog.e("recommendedGoodsHome.getCode() = " + recommendedGoodsHome.getCode());
                        // Only code "000" touches the list; any other code leaves both the list
                        // and pageNum as they are.
                        if (TextUtils.equals(recommendedGoodsHome.getCode(), "000")) {
                            // A non-empty page replaces the list on page 1 and appends otherwise.
                            if (recommendedGoodsHome.getData().size() > 0) {
                                if (pageNum == 1) {
                                    amuseCommentList.clear();
                                }
                                amuseCommentList.addAll(recommendedGoodsHome.getData());
                                requestPageNum = recommendedGoodsHome.getData().size();
                            } else {
                                // An empty page 1 empties the list; an empty later page undoes the
                                // increment, e.g. pageNum 3 returns to 2 so the next load-more
                                // asks for page 3 again.
                                requestPageNum = 0;
                                if (pageNum == 1) {
                                    amuseCommentList.clear();
                                } else {
                                    pageNum--;
                                }
                            }
                            amuseCommentAdapter.setDataList(amuseCommentList);
                            amuseCommentAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        amuseRefreshLayout.finishRefresh();
                        amuseRefreshLayout.finishLoadMore();
                        // On failure a load-more page is undone the same way; page 1 is never
                        // decremented, so pageNum stays at least 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends memberId from holder, the trimmed comment text and the post id under the key wantId.
     * The raw body is parsed as JSON; on code "000" the panel is hidden and the list reloads from
     * page 1 so the new comment appears. Any other code, a read or parse failure, or a network
     * error only dismisses the dialog and keeps the panel open.
     */
    private void addCommnet() {
        showProgressDialog();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("memberId", holder.getMemberInfo().getId());
        dataMap.put("content", amuseAddEdit.getText().toString().trim());
        dataMap.put("wantId", wantBuyId);
        LLog.d("" + dataMap);
        RetrofitUtil.Api().addCommnet(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<okhttp3.ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        dismissProgressDialog();
                        try {
                            // string() consumes the body, so it is read once and parsed from the
                            // text.
                            String s = responseBody.string();
                            JSONObject jsonObject = new JSONObject(s);
                            LogUtil.e("135", jsonObject.toString());
                            if (TextUtils.equals(jsonObject.getString("code"), "000")) {
                                amuseAddLinear.setVisibility(View.GONE);
                                pageNum = 1;
                                amuseCommentsList();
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


    /**
     * The comment icon opens the input panel, the close icon hides it, and the add button sends
     * the comment only when the trimmed text is not empty.
     */
    @OnClick({R.id.commentImg, R.id.amuseAddTv, R.id.amuseCloseImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commentImg:
                amuseAddLinear.setVisibility(View.VISIBLE);
                break;
            case R.id.amuseAddTv:
                if (TextUtils.isEmpty(amuseAddEdit.getText().toString().trim())) {
                    Utils.toastError(mContext, "请添加评论内容");
                    return;
                }
                addCommnet();
                break;
            case R.id.amuseCloseImg:
                amuseAddLinear.setVisibility(View.GONE);
                break;
        }
    }
}

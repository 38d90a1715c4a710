/*
 * Shows a promotion page built from one server request: open starts it with an id, init reads that
 * id back and requests the activity data for it, and bindData spreads the returned goods over the
 * views. Results arrive on the main thread. A success code fills the page, and any other code
 * shows the server message and closes it. A transport error is only printed, and the page stays
 * open showing its layout defaults. The Disposable stored in init is disposed in onDestroy, so a
 * late response never reaches a destroyed page.
 */
package com.privaria.yijiamall.view.activity.peddle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.BaseBean;
import com.privaria.yijiamall.model.PeddleModel;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.peddle.view.PeddleEightView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity page with a banner and two groups of goods slots filled by list index: 0–2 to
 * iv_0..iv_2 (1 and 2 with name labels), 3–10 to pev, 11–13 to iv_0_2..iv_2_2 (1_2 and 2_2 with
 * name labels), and 13–21 to pev_2.
 */
public class PeddleActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_peddle;
    }
    @Override
    protected void initBundleData() {
    }

    /**
     * Null or empty ids are ignored without opening anything; otherwise the id is carried under
     * the "id" extra.
     */
    public static void open(Context context, String id){
        if(TextUtils.isEmpty(id)){
            return;
        }
        Intent it = new  Intent(context,PeddleActivity.class);
        it.putExtra("id",id);
        context.startActivity(it);
    }

    private String id;

    /**
     * Shared between init, which stores the subscription, and onDestroy, which cancels it.
     */
    private Disposable disposable;

    @BindView(R.id.iv_ads)
    ImageView iv_ads;

    @BindView(R.id.iv_0)
    ImageView iv_0;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.tv_2)
    TextView tv_2;

    /**
     * Fed the goods at indices 3–10.
     */
    @BindView(R.id.pev)
    PeddleEightView pev;

    @BindView(R.id.iv_0_2)
    ImageView iv_0_2;
    @BindView(R.id.iv_1_2)
    ImageView iv_1_2;
    @BindView(R.id.tv_1_2)
    TextView tv_1_2;
    @BindView(R.id.iv_2_2)
    ImageView iv_2_2;
    @BindView(R.id.tv_2_2)
    TextView tv_2_2;

    /**
     * Second grid, fed from index 14 onward by bindData.
     */
    @BindView(R.id.pev_2)
    PeddleEightView pev_2;


    @Override
    protected void init() {

        id = getIntent().getStringExtra("id");

        // Back closes the page; the remaining toolbar callbacks are left empty.
        initToolBar(2, "活动", new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void locationClick() {

            }
        });

        Map<String,String> mData = new HashMap<>();
        // The id is sent as homesysId; a null id from an intent without the extra is put in as it
        // is.
        mData.put("homesysId",id);
        // Subscribed on io and observed on the main thread because bindData and the toast touch
        // views. Errors only go to printStackTrace, so no toast appears and the page is not
        // closed.
        disposable = RetrofitUtil.Api().getActivityData(mData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data->{
                    // Success is the literal code "000"; anything else toasts data.getMessage()
                    // and finishes the page.
                    if(TextUtils.equals("000",data.getCode())){
                        bindData(data);
                    }else{
                        Toast.makeText(this,data.getMessage(),Toast.LENGTH_LONG).show();
                        finish();
                    }
                }, Throwable::printStackTrace);

    }

    @Override
    protected void onDestroy() {
        // Cancelling the request here keeps bindData from running on a destroyed page.
        if(disposable!=null){
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Fills slots strictly in list order through nested size checks, so a later slot is reached
     * only when every earlier one has been filled. For example, size 12 fills the first three
     * slots, gives pev the eight items 3–10 and gives iv_0_2 item 11, and leaves iv_1_2, iv_2_2
     * and pev_2 untouched.
     */
    private void bindData(BaseBean<PeddleModel> data){

            // The banner comes from the response itself, not the list, and is loaded even when the
            // list is null or empty.
            GlideUtils.loadImageView(mContext,data.getImg(),iv_ads);

            if(data.getData()!=null && !data.getData().isEmpty()){
                int size = data.getData().size();
                if(size>0){
                    PeddleModel model_0 = data.getData().get(0);
                    GlideUtils.loadImageView(mContext,model_0.getGodPic(),iv_0);
                    // Each slot opens GoodsInfoActivity with the goodsId of the item captured for
                    // that slot.
                    iv_0.setOnClickListener(view -> {
                        startActivity(new Intent(view.getContext(),GoodsInfoActivity.class).putExtra("goodsId",model_0.getGoodsId()));
                    });
                    if(size>1){
                        PeddleModel model_1 = data.getData().get(1);
                        GlideUtils.loadImageView(mContext,model_1.getGodPic(),iv_1);
                        iv_1.setOnClickListener(view -> {
                            startActivity(new Intent(view.getContext(),GoodsInfoActivity.class).putExtra("goodsId",model_1.getGoodsId()));
                        });
                        // The label is the result of Store.getMoreSupportLanguage, given godName
                        // twice and then arabName.
                        tv_1.setText(Store.getMoreSupportLanguage(mContext,model_1.getGodName(),model_1.getGodName(),model_1.getArabName()));
                        if(size>2){
                            PeddleModel model_2 = data.getData().get(2);
                            GlideUtils.loadImageView(mContext,model_2.getGodPic(),iv_2);
                            tv_2.setText(Store.getMoreSupportLanguage(mContext,model_2.getGodName(),model_2.getGodName(),model_2.getArabName()));
                            iv_2.setOnClickListener(view -> {
                                startActivity(new Intent(view.getContext(),GoodsInfoActivity.class).putExtra("goodsId",model_2.getGoodsId()));
                            });

                            // With 11 or more items pev takes exactly indices 3–10, since the
                            // subList end is exclusive. With 4–10 items it takes 3..size-1; for
                            // example, size 6 gives items 3–5. With exactly three items pev is not
                            // updated.
                            if(size>10){
                                List<PeddleModel> lists = data.getData().subList(3,11);
                                pev.updateView(lists);
                            }else {
                                if(size>3) {
                                    List<PeddleModel> lists = data.getData().subList(3, size);
                                    pev.updateView(lists);
                                }
                            }


                                // The second group starts at index 11 however many items pev
                                // received, and size above 11 means pev always got its full eight
                                // items first.
                                if(size>11){
                                    PeddleModel model_0_2 = data.getData().get(11);
                                    GlideUtils.loadImageView(mContext,model_0_2.getGodPic(),iv_0_2);
                                    iv_0_2.setOnClickListener(view -> {
                                        startActivity(new Intent(view.getContext(),GoodsInfoActivity.class).putExtra("goodsId",model_0_2.getGoodsId()));
                                    });
                                    if(size>12){
                                        PeddleModel model_1_2 = data.getData().get(12);
                                        GlideUtils.loadImageView(mContext,model_1_2.getGodPic(),iv_1_2);
                                        tv_1_2.setText(Store.getMoreSupportLanguage(mContext,model_1_2.getGodName(),model_1_2.getGodName(),model_1_2.getArabName()));
                                        iv_1_2.setOnClickListener(view -> {
                                            startActivity(new Intent(view.getContext(),GoodsInfoActivity.class).putExtra("goodsId",model_1_2.getGoodsId()));
                                        });

                                        if(size>13){
                                            PeddleModel model_2_2 = data.getData().get(13);
                                            GlideUtils.loadImageView(mContext,model_2_2.getGodPic(),iv_2_2);
                                            tv_2_2.setText(Store.getMoreSupportLanguage(mContext,model_2_2.getGodName(),model_2_2.getGodName(),model_2_2.getArabName()));
                                            iv_2_2.setOnClickListener(view -> {
                                                startActivity(new Intent(view.getContext(),GoodsInfoActivity.class).putExtra("goodsId",model_2_2.getGoodsId()));
                                            });
                                            // With 22 or more items, pev_2 gets the 8 items at
                                            // 14–21. With 15–21 items it gets 14..size-1; for
                                            // example, size 16 gives 2 items.
                                            if(size>21){
                                                List<PeddleModel> lists = data.getData().subList(14,22);
                                                pev_2.updateView(lists);
                                            }else{
                                                if(size>14) {
                                                    List<PeddleModel> lists = data.getData().subList(14, size);
                                                    pev_2.updateView(lists);
                                                }
                                            }
                                        }

                                    }
                                }



                        }
                    }
                }

            }

    }
}

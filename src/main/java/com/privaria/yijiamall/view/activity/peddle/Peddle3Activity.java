/*
 * Shows one promotion page: it takes an id from the launching intent, requests that id's activity
 * data, and spreads the returned goods list over a banner, single image slots and two grouped
 * views by fixed list index. open is the entry point and skips launching when the id is empty.
 * init reads the id, sets up the toolbar and starts the request. The main-thread result either
 * fills the views through bindData or closes the page. The request's Disposable is the one piece
 * of state shared between init and onDestroy, which cancels it so no result reaches a destroyed
 * page.
 */
package com.privaria.yijiamall.view.activity.peddle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.BaseBean;
import com.privaria.yijiamall.model.PeddleModel;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.peddle.view.PeddleEightView;
import com.privaria.yijiamall.view.activity.peddle.view.PeddleFourView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Peddle3Activity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_peddle3;
    }
    @Override
    protected void initBundleData() {
    }

    /**
     * Does nothing for a null or empty id, so the page is never opened without something to
     * request; otherwise the id travels under the "id" extra that init reads back.
     */
    public static void open(Context context, String id){
        if(TextUtils.isEmpty(id)){
            return;
        }
        Intent it = new  Intent(context,Peddle3Activity.class);
        it.putExtra("id",id);
        context.startActivity(it);
    }

    /**
     * Set once in init from the intent and sent as the homesysId request value.
     */
    private String id;

    /**
     * Held from init to onDestroy; it is still null only if the activity is destroyed before init
     * subscribes.
     */
    private Disposable mDisposable;

    @BindView(R.id.iv_ads)
    ImageView iv_ads;

    @BindView(R.id.iv_0)
    ImageView iv_0;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.iv_5)
    ImageView iv_5;
    @BindView(R.id.iv_6)
    ImageView iv_6;
    @BindView(R.id.iv_7)
    ImageView iv_7;
    @BindView(R.id.iv_8)
    ImageView iv_8;
    @BindView(R.id.iv_9)
    ImageView iv_9;

    /**
     * Receives items 1–4 of the goods list.
     */
    @BindView(R.id.pfv)
    PeddleFourView pfv;

    /**
     * Receives items 14–22 of the goods list, up to nine items.
     */
    @BindView(R.id.pev)
    PeddleEightView pev;


    @Override
    protected void init() {

        // May be null if the page was started without open; it goes into the request map
        // unchecked.
        id = getIntent().getStringExtra("id");

        // Only the back action is handled, by closing the page; the other toolbar callbacks do
        // nothing.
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
        mData.put("homesysId",id);
        // Network work runs on the io scheduler and the result is delivered on the main thread,
        // because bindData and the toasts touch views.
        mDisposable = RetrofitUtil.Api().getActivityData(mData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data->{
                    // Only the code "000" counts as success. Any other code shows the server
                    // message and closes the page, and a transport error shows a fixed failure
                    // toast and closes it as well.
                    if(TextUtils.equals("000",data.getCode())){
                        bindData(data);
                    }else{
                        Toast.makeText(this,data.getMessage(),Toast.LENGTH_LONG).show();
                        finish();
                    }
                }, throwable -> {
                    Toast.makeText(this,"网络请求失败",Toast.LENGTH_LONG).show();
                    finish();
                });

    }

    @Override
    protected void onDestroy() {
        // Disposing stops the subscriber from being called after the page is gone, so bindData
        // never runs against a destroyed activity.
        if(mDisposable!=null){
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Maps list positions to views: 0 goes to iv_0, 1–4 to pfv, 5–13 to iv_1..iv_9 one each, and
     * 14–22 to pev. A slot is filled only when the list is long enough, so positions beyond the
     * list leave their views as the layout set them, with no click listeners. Items past index 22
     * are not shown.
     */
    private void bindData(BaseBean<PeddleModel> data){

            // The banner comes from the response itself and is loaded even when the goods list is
            // null or empty.
            GlideUtils.loadImageView(mContext,data.getImg(),iv_ads);

            if(data.getData()!=null && !data.getData().isEmpty()){
                int size = data.getData().size();
                if(size>0){
                    PeddleModel model_0 = data.getData().get(0);
                    GlideUtils.loadImageView(mContext,model_0.getGodPic(),iv_0);
                    // A tapped slot opens GoodsInfoActivity with that item's goodsId; the model is
                    // captured per slot, so each listener keeps its own item.
                    iv_0.setOnClickListener(view -> {
                        startActivity(new Intent(view.getContext(), GoodsInfoActivity.class).putExtra("goodsId",model_0.getGoodsId()));
                    });
                    // With five or more items pfv gets exactly indices 1–4, since the subList end
                    // is exclusive. With 2–4 items it gets 1..size-1; for example, size 3 gives
                    // items 1 and 2. With one item pfv is not updated.
                    if(size>4){
                        List<PeddleModel> lists = data.getData().subList(1,5);
                        pfv.updateView(lists);
                    }else{
                        if(size>1) {
                            List<PeddleModel> lists = data.getData().subList(1, size);
                            pfv.updateView(lists);
                        }
                    }
                    // Index 5 is the first single slot after the pfv group; for example, size 7
                    // fills iv_1 and iv_2 from items 5 and 6 and leaves iv_3..iv_9 alone.
                    if(size>5){
                        PeddleModel model_1 = data.getData().get(5);
                        GlideUtils.loadImageView(mContext,model_1.getGodPic(),iv_1);
                        iv_1.setOnClickListener(view -> {
                            startActivity(new Intent(view.getContext(), GoodsInfoActivity.class).putExtra("goodsId",model_1.getGoodsId()));
                        });
                    }
                    if(size>6){
                        PeddleModel model_2 = data.getData().get(6);
                        GlideUtils.loadImageView(mContext,model_2.getGodPic(),iv_2);
                        iv_2.setOnClickListener(view -> {
                            startActivity(new Intent(view.getContext(), GoodsInfoActivity.class).putExtra("goodsId",model_2.getGoodsId()));
                        });
                    }
                    if(size>7){
                        PeddleModel model_3 = data.getData().get(7);
                        GlideUtils.loadImageView(mContext,model_3.getGodPic(),iv_3);
                        iv_3.setOnClickListener(view -> {
                            startActivity(new Intent(view.getContext(), GoodsInfoActivity.class).putExtra("goodsId",model_3.getGoodsId()));
                        });
                    }
                    if(size>8){
                        PeddleModel model_4 = data.getData().get(8);
                        GlideUtils.loadImageView(mContext,model_4.getGodPic(),iv_4);
                        iv_4.setOnClickListener(view -> {
                            startActivity(new Intent(view.getContext(), GoodsInfoActivity.class).putExtra("goodsId",model_4.getGoodsId()));
                        });
                    }
                    if(size>9){
                        PeddleModel model_5 = data.getData().get(9);
                        GlideUtils.loadImageView(mContext,model_5.getGodPic(),iv_5);
                        iv_5.setOnClickListener(view -> {
                            startActivity(new Intent(view.getContext(), GoodsInfoActivity.class).putExtra("goodsId",model_5.getGoodsId()));
                        });
                    }
                    if(size>10){
                        PeddleModel model_6 = data.getData().get(10);
                        GlideUtils.loadImageView(mContext,model_6.getGodPic(),iv_6);
                        iv_6.setOnClickListener(view -> {
                            startActivity(new Intent(view.getContext(), GoodsInfoActivity.class).putExtra("goodsId",model_6.getGoodsId()));
                        });
                    }
                    if(size>11){
                        PeddleModel model_7 = data.getData().get(11);
                        GlideUtils.loadImageView(mContext,model_7.getGodPic(),iv_7);
                        iv_7.setOnClickListener(view -> {
                            startActivity(new Intent(view.getContext(), GoodsInfoActivity.class).putExtra("goodsId",model_7.getGoodsId()));
                        });
                    }
                    if(size>12){
                        PeddleModel model_8 = data.getData().get(12);
                        GlideUtils.loadImageView(mContext,model_8.getGodPic(),iv_8);
                        iv_8.setOnClickListener(view -> {
                            startActivity(new Intent(view.getContext(), GoodsInfoActivity.class).putExtra("goodsId",model_8.getGoodsId()));
                        });
                    }
                    if(size>13){
                        PeddleModel model_9 = data.getData().get(13);
                        GlideUtils.loadImageView(mContext,model_9.getGodPic(),iv_9);
                        iv_9.setOnClickListener(view -> {
                            startActivity(new Intent(view.getContext(), GoodsInfoActivity.class).putExtra("goodsId",model_9.getGoodsId()));
                        });
                    }
                    // With 23 or more items pev gets the nine items at 14–22. With 15–22 items it
                    // gets 14..size-1; for example, size 18 gives four items. With 14 or fewer
                    // items it is not updated.
                    if(size>22){
                        List<PeddleModel> lists = data.getData().subList(14,23);
                        pev.updateView(lists);
                    }else{
                        if(size>14){
                            List<PeddleModel> lists = data.getData().subList(14,size);
                            pev.updateView(lists);
                        }
                    }
                }

            }

    }
}

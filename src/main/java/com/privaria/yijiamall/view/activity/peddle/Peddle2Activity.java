/*
 * Shows the promotional page for one id. It fetches the page's items from the API and lays them
 * out in fixed sections of images and grids, and tapping an item opens the goods detail screen.
 * open() is the entry point and passes the id as an intent extra; init reads it and sends it to
 * the API as homesysId. The request is bound to the activity lifecycle. A non-"000" code toasts
 * the server message and closes the page, and any error closes it without a message. bindData
 * fills the sections strictly in list order and stops at the first section the list is too short
 * to reach.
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
import com.privaria.yijiamall.view.activity.peddle.view.PeddleSixView;
import com.privaria.yijiamall.view.activity.peddle.view.PeddleThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Peddle2Activity extends BaseActivity {
    private String id;

    public static void open(Context context, String id) {
        // An empty id returns without starting anything and tells the caller nothing.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Intent intent = new Intent(context, Peddle2Activity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initBundleData() {

    }
    ImageView iv_ads;
    ImageView iv_0;
    ImageView iv_2;
    ImageView iv_3;

    PeddleThreeView ptv;
    PeddleSixView psv;
    PeddleEightView pev;
    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        // Toolbar style 2 titled 活动; only the back button acts.
        initToolBar(2, "活动", new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void menuClick() {
            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void searchClick(EditText et_search) {

            }

            @Override
            public void locationClick() {

            }
            @Override
            public void richScan() {
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("homesysId", id);
        RetrofitUtil.Api().getActivityData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(bean -> {
                    if (TextUtils.equals("000", bean.getCode())) {
                        bindData(bean);
                    }else {
                        Toast.makeText(Peddle2Activity.this,bean.getMessage(),Toast.LENGTH_LONG).show();
                        finish();
                    }
                }, throwable -> finish());
    }

    // Items fill the sections in order: one large picture, three, six, two singles, then up to eight.
    private void bindData(BaseBean<PeddleModel> bean) {
        // The top banner comes from the response itself, not from the item list, so it loads even
        // when the list is empty.
        GlideUtils.loadImageView(mContext, bean.getImg(), iv_ads);

        if (bean.getData() != null && !bean.getData().isEmpty()) {
            int size = bean.getData().size();
            if (size > 0) {
                // Item 0 fills the large single image, and tapping it opens GoodsInfoActivity with
                // that item's goodsId.
                PeddleModel peddleModel = bean.getData().get(0);
                GlideUtils.loadImageView(mContext, peddleModel.getGodPic(), iv_0);
                iv_0.setOnClickListener(v -> {
                    startActivity(new Intent(v.getContext(), GoodsInfoActivity.class)
                            .putExtra("goodsId", peddleModel.getGoodsId()));
                });
                List<PeddleModel> data3 = null;
                // Items 1 to 3 go to the three-item view, which gets fewer when the list is short;
                // for example, size 3 gives subList(1, 3), two items. With only one item the
                // method returns right after iv_0.
                if (size > 3) {
                    data3 = bean.getData().subList(1, 4);
                } else if (size > 1) {
                    data3 = bean.getData().subList(1, size);
                } else {
                    return;
                }

                ptv.updateView(data3);

                List<PeddleModel> data6 = null;
                // Items 4 to 9 go to the six-item view; size 7 gives subList(4, 7), three items. A
                // list of exactly 4 stops here.
                if (size > 9) {
                    data6 = bean.getData().subList(4, 10);
                } else if (size > 4) {
                    data6 = bean.getData().subList(4, size);
                } else {
                    return;
                }

                psv.updateView(data6);

                // Index 10 and then index 11 fill the two single images. They are checked
                // separately, so a list of 11 items fills iv_2 and returns before iv_3.
                if (size > 10) {
                    PeddleModel peddleModel2 = bean.getData().get(10);
                    GlideUtils.loadImageView(mContext, peddleModel2.getGodPic(), iv_2);
                    iv_2.setOnClickListener(v -> {
                        startActivity(new Intent(v.getContext(), GoodsInfoActivity.class)
                                .putExtra("goodsId", peddleModel2.getGoodsId()));
                    });
                } else {
                    return;
                }

                if (size > 11) {
                    PeddleModel peddleModel3 = bean.getData().get(11);
                    GlideUtils.loadImageView(mContext, peddleModel3.getGodPic(), iv_3);
                    iv_3.setOnClickListener(v -> {
                        startActivity(new Intent(v.getContext(), GoodsInfoActivity.class)
                                .putExtra("goodsId", peddleModel3.getGoodsId()));
                    });
                } else {
                    return;
                }

                List<PeddleModel> data8 = null;
                // Items 12 to 19 fill the eight-item view. Size 15 gives subList(12, 15), three
                // items; size 25 gives subList(12, 20), and nothing past index 19 is shown.
                if (size >= 20) {
                    data8 = bean.getData().subList(12, 20);
                } else if (size > 12) {
                    data8 = bean.getData().subList(12, size);
                } else {
                    return;
                }

                pev.updateView(data8);

            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_peddle2;
    }
}

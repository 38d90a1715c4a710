/*
 * Shows four category images, fetched on screen start by separate qiuGouClassify calls with the
 * keys purchase, used, lcl and recreation. Glide loads the results into qiugou, ershou, pinxiang
 * and yule. Clicks on the four images are routed here by LookingActivity_ViewBinding. Each click
 * opens QiugouActivity with a flag from 1 to 4 that identifies the tapped image. The four requests
 * are independent, so images may appear in any order, and a failed request leaves its view
 * unchanged.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LookingActivity extends BaseActivity {
    ImageView qiugou;
    ImageView ershou;
    ImageView pinxiang;
    ImageView yule;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_looking;
    }

    @Override
    protected void init() {
        // Only the back button is handled, by delegating to onBackPressed; the other callbacks
        // have empty bodies.
        initToolBar(2, getResources().getString(R.string.Title), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                onBackPressed();
            }

            @Override
            public void locationClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void searchClick(EditText search_text) {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void richScan() {

            }
        });
    }

    @Override
    protected void initBundleData() {
        // Each request runs on the io scheduler and is observed on the main thread so Glide can
        // target the view; errors are only logged.
        RetrofitUtil.Api().qiuGouClassify("purchase").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(qiuGouClassify -> {
                            if ("000".equals(qiuGouClassify.getCode())) {
                                // Only the first entry's image is used; Glide.with(this) ties the
                                // load to this activity's lifecycle.
                                Glide.with(this).load(qiuGouClassify.getData().get(0).getImageUrl()).into(qiugou);
                            }
                        }
                        , e -> LLog.d(e.getMessage()));
        RetrofitUtil.Api().qiuGouClassify("used").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(qiuGouClassify -> {
                            if ("000".equals(qiuGouClassify.getCode())) {
                                Glide.with(this).load(qiuGouClassify.getData().get(0).getImageUrl()).into(ershou);
                            }
                        }
                        , e -> LLog.d(e.getMessage()));
        RetrofitUtil.Api().qiuGouClassify("lcl").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(qiuGouClassify -> {
                            if ("000".equals(qiuGouClassify.getCode())) {
                                Glide.with(this).load(qiuGouClassify.getData().get(0).getImageUrl()).into(pinxiang);
                            }
                        }
                        , e -> LLog.d(e.getMessage()));
        RetrofitUtil.Api().qiuGouClassify("recreation").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(qiuGouClassify -> {
                            if ("000".equals(qiuGouClassify.getCode())) {
                                Glide.with(this).load(qiuGouClassify.getData().get(0).getImageUrl()).into(yule);
                            }
                        }
                        , e -> LLog.d(e.getMessage()));
    }

    /**
     * Maps each image id to the flag QiugouActivity receives: qiugou gives 1, ershou 2, pinxiang 3
     * and yule 4. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiugou:
                nextActivity(1);
                break;
            case R.id.ershou:
                nextActivity(2);
                break;
            case R.id.pinxiang:
                nextActivity(3);
                break;
            case R.id.yule:
                nextActivity(4);
                break;
        }
    }


    /**
     * The flag is stored as an int extra under "flag", so the receiver must read it with an int
     * getter.
     */
    private void nextActivity(int i) {
        Intent intent = new Intent(LookingActivity.this, QiugouActivity.class);
        intent.putExtra("flag", i);
        startActivity(intent);

    }
}

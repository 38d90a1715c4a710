/*
 * Lists the countries fetched from the server and ticks the one whose name matches the country
 * name saved on the inherited holder. Tapping a row ticks only that row and sends a second request
 * to turn the country name into an id. On success the name is stored on the holder and the id in
 * AppHolder. Leaving by either the toolbar back button or the hardware back key posts the same
 * EventBus events before finishing. countryList is rebuilt in countryList() before the list
 * request, and the click handler indexes it by adapter position.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.CountryBean;
import com.privaria.yijiamall.model.CountryListBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.CountryAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChoiceCountryActivity extends BaseActivity {


    /**
     * Package-private so ChoiceCountryActivity_ViewBinding can assign it; init() dereferences it,
     * so the binding must already have run.
     */
    RecyclerView countryRcycler;

    private CountryAdapter countryAdapter ;

    /**
     * Holds the same objects handed to the adapter, so an adapter position is also an index here;
     * the check flags are changed in place on these objects.
     */
    private List<CountryListBean.DataBean> countryList;
    /**
     * Read from the "type" intent extra; only the value "shopCar" changes behaviour, by adding a
     * login event when the screen is left.
     */
    private String type;

    @Override
    protected void init() {
        initToolBar(1, String.valueOf(getResources().getString(R.string.choice_country)), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                // Posted on every toolbar exit, whatever country was tapped; the chosen country
                // reaches the rest of the app only through holder and AppHolder.
                EventBus.getDefault().post(new Intent().putExtra("country", "cn"));//选择返回国家默认中国
                // TextUtils.equals treats null as unequal to "shopCar", so a missing extra skips
                // the login event.
                if (TextUtils.equals(type, "shopCar")) {
                    EventBus.getDefault().post(new Intent().putExtra("type", "login"));//登录
                }
                finish();
            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void locationClick() {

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
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) ;
        countryRcycler.setLayoutManager(linearLayoutManager);
        countryAdapter = new CountryAdapter(mContext) ;
        countryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The id lookup is asynchronous, so the ticks below are redrawn before the server
                // answers, and even if it fails.
                getCountryId(countryList.get(position).getName());
                // Leaves exactly one row ticked: tapping position 2 of 5 sets index 2 to true and
                // indexes 0, 1, 3 and 4 to false.
                for (int i = 0; i < countryList.size(); i++) {
                    if (i == position) {
                        countryList.get(i).setCheck(true);
                    } else {
                        countryList.get(i).setCheck(false);
                    }
                }
                countryAdapter.setDataList(countryList);
                countryAdapter.notifyDataSetChanged();
            }
        });
        countryRcycler.setAdapter(countryAdapter);
        // Started after the adapter is attached, so the response can fill it straight away.
        countryList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choice_country;
    }

    @Override
    protected void initBundleData() {
        type = getIntent().getStringExtra("type");
    }


    /**
     * Sends {countryName: name} and, when the response code is "000", saves the name on the holder
     * and the id of the first returned entry in AppHolder. On any other code or on error, only the
     * progress dialog is dismissed and nothing is stored.
     */
    private void getCountryId(final String countryName) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("countryName", countryName);
        RetrofitUtil.Api().getCountryId(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

        .subscribe(new Observer<CountryBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

                    @Override
                    public void onNext(CountryBean bean) {
                        dismissProgressDialog();
                        if (TextUtils.equals(bean.getCode(), "000")) {

                            LLog.e(bean.getCode());
                            holder.setCountryName(countryName);
                            AppHolder.setCountryId(bean.getData().get(0).getId());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Sends an empty parameter map, appends every returned country, and ticks each entry whose
     * name equals holder.getCountryName(). If nothing matches, every row is unticked. A non-"000"
     * code leaves the list empty.
     */
    private void countryList() {
        showProgressDialog();
        countryList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        RetrofitUtil.Api().countryList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<CountryListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CountryListBean countryListBean) {
                        dismissProgressDialog();
                        if (TextUtils.equals(countryListBean.getCode(), "000")) {

                            countryList.addAll(countryListBean.getData());

                            for (int i = 0; i < countryList.size(); i++) {
                                if (TextUtils.equals(holder.getCountryName(), countryList.get(i).getName())) {
                                    countryList.get(i).setCheck(true);
                                } else {
                                    countryList.get(i).setCheck(false);
                                }
                            }
                            countryAdapter.setDataList(countryList);
                            countryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Repeats returnClick so the hardware back key posts the same events as the toolbar button
     * before finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            EventBus.getDefault().post(new Intent().putExtra("country", "cn"));//选择返回国家默认中国
            if (TextUtils.equals(type, "shopCar")) {
                EventBus.getDefault().post(new Intent().putExtra("type", "login"));//登录
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}

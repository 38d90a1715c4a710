/*
 * Collects a contact name, a phone number and a remark and submits them as a store-opening
 * request. init sets up the toolbar and fills in the phone field from the logged-in member, if
 * there is one. onClickView is wired to the submit label by the binding class; it checks the
 * fields and posts them through the Retrofit API. The request runs on an IO thread, delivers its
 * result on the main thread and is bound to the activity lifecycle. A "000" response code closes
 * the screen, and every other outcome leaves it open with a toast.
 */
package com.privaria.yijiamall.view.activity.open;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.Bean;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.netease.nim.uikit.common.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OpenStoreActivity extends BaseActivity {
    TextView tv_submit;
    EditText et_username;
    EditText et_mobile;
    EditText et_ps;

    @Override
    protected void init() {
        initToolBar(1, getResources().getString(R.string.Open_Store), new ToolBarClickListener() {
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
        // With no saved member the phone field stays empty and must be typed in.
        if (holder.getMemberInfo() != null)
            et_mobile.setText(holder.getMemberInfo().getMobile());
    }

    public void onClickView(View view) {
        // The checks run in order and stop at the first empty field, so when all three are empty
        // only the username prompt appears.
        if (TextUtils.isEmpty(et_username.getText().toString())) {
            ToastHelper.showToast(mContext, R.string.in_username);
        } else if (TextUtils.isEmpty(et_mobile.getText().toString())) {
            ToastHelper.showToast(mContext, R.string.erShou_phone);
        } else if (TextUtils.isEmpty(et_ps.getText().toString())) {
            ToastHelper.showToast(mContext, R.string.ps);
        } else {
            // Values are sent as typed; a field holding only spaces passes the isEmpty checks
            // above.
            Map<String, String> params = new HashMap<>();
            params.put("linkmanName", et_username.getText().toString());
            params.put("linkmanPhone", et_mobile.getText().toString());
            params.put("remark", et_ps.getText().toString());

            RetrofitUtil.Api().openStore(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new Observer<Bean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Bean data) {
                            // "000" is the success code, the same one Peddle2Activity checks.
                            if (data != null && TextUtils.equals("000", data.getCode())) {
                                ToastHelper.showToast(mContext, R.string.success);
                                finish();
                            } else if (data != null) {
                                ToastHelper.showToast(mContext, data.getMessage());
                            } else {
                                ToastHelper.showToast(mContext, "fail");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error in the request stream gives the same generic toast as a
                            // null body.
                            ToastHelper.showToast(mContext, "fail");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_open_store;
    }

    @Override
    protected void initBundleData() {

    }
}

/*
 * Sends feedback text typed by the member to the server and closes the screen on success. init
 * reads the member id once. A tap on the withdrawCash button takes the edit text and calls
 * getShoucang, which posts it with that id through Retrofit on an IO thread and handles the reply
 * on the main thread.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.CommonBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class YijianFankuiActivity extends BaseActivity {
    EditText editFeedback;
    Button withdrawCash;
    private String title = "";
    /**
     * Read once in init and sent as createBy with every submission.
     */
    private String userId = "";
    private String editdtr = "";
    @Override
    protected int getContentViewId() {
        return R.layout.activity_yijian_fankui;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        title = (String) getResources().getText(R.string.Feedback);
        userId = holder.getMemberInfo().getId();
        initToolBar(1, title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void locationClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void serviceClick() {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdrawCash:
                // The text is sent as typed; an empty string is not rejected here.
                editdtr= editFeedback.getText().toString();
                getShoucang(editdtr);
                break;
        }
    }
    public void getShoucang(String question) {
        // The dialog shown here is dismissed in both the success and the error callbacks.
        showProgressDialog();
        Map<String, String> maps = new HashMap<>();
        maps.put("question", question);
        maps.put("createBy", userId);
        RetrofitUtil.Api().setQuestion(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        dismissProgressDialog();
                        // Code "000" shows a success toast and closes the screen; any other code
                        // shows the server's message and keeps the screen open for another try.
                        if ("000".equals(bean.getCode())){
                            Toast.makeText(YijianFankuiActivity.this, "意见反馈成功!!", Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(YijianFankuiActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },throwable ->{
                    // On an error only the message is logged; the user sees no toast.
                    dismissProgressDialog();
                    LLog.d(throwable.getMessage());
                });
    }
}

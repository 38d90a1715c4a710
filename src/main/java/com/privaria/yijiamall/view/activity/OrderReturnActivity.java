/*
 * Shows a form where the user types a reason for returning an order and submits it. init() builds
 * the toolbar, and initBundleData() reads the member id and the order id. A click on the save
 * button copies the typed text into cause and sends orderId, cause and createBy to the orderReturn
 * endpoint. The request runs on the IO scheduler and its result is handled on the main thread. The
 * screen closes only when the server reports success.
 */
package com.privaria.yijiamall.view.activity;

import android.text.TextUtils;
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

public class OrderReturnActivity extends BaseActivity {

    /**
     * Package-private so that the view binding can assign them; both stay null until binding has
     * run.
     */
    EditText neirong;
    Button btnSave;
    /**
     * orderId is replaced in initBundleData and becomes null if the launching intent has no
     * "orderId" extra. In that case null is what gets sent.
     */
    private String userid = "";
    private String cause = "";
    private String orderId = "";
    private String title ="";
    @Override
    protected int getContentViewId() {
        return R.layout.activity_save_order_pingjia;
    }

    @Override
    protected void init() {
        title = (String) this.getResources().getText(R.string.request_a_refund1);
        // Only the return callback acts, finishing the activity; the other toolbar callbacks do
        // nothing.
        initToolBar(2, title, new ToolBarClickListener() {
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
            public void returnClick() {
                finish();
            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void locationClick() {

            }
        });


    }

    @Override
    protected void initBundleData() {
        userid = holder.getMemberInfo().getId();
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * cause and userid are read from fields rather than parameters, so onViewClicked must set
     * cause first. The text is not checked, so an empty reason is sent as typed.
     */
    private void setOrderReturn(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("cause", cause);
        map.put("createBy", userid);
        RetrofitUtil.Api().orderReturn(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean result) throws Exception {
                        // "000" is the only code treated as success. Any other code shows the
                        // server's message and leaves the screen open for another try.
                        if (TextUtils.equals("000", result.getCode())) {

                            Toast.makeText(getApplicationContext(), "申请成功!!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    // A failed request is logged and reported to the user, and the screen stays open.
                    LLog.d(throwable.getMessage());
                    Toast.makeText(getApplicationContext(), "申请失败!!", Toast.LENGTH_SHORT).show();
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This is the only handled id; any other view routed here is ignored. Each click that
            // gets past the debounce sends a new request.
            case R.id.btn_save:
                cause = neirong.getText().toString();
                setOrderReturn(orderId);
                break;
        }
    }
}

/*
 * Lets a logged-in member change their phone number using the login password, the new number and
 * an SMS code. Tapping get_code_btn requests a code for the new number; a 000 reply starts a
 * 60-second countdown that keeps the button disabled. Tapping btn_save validates the three fields
 * and posts them, with the member id, to updateMobile. A successful change posts an Intent
 * carrying success=1 on the default EventBus and closes the screen. View fields are
 * package-private and are assigned from outside by ChangePhoneActivity_ViewBinding, and onDestroy
 * stops the countdown.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.SmsBean;
import com.privaria.yijiamall.model.updateMobile;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneActivity extends BaseActivity {

    /**
     * Package-private so the binding class in this package can assign these fields; they stay null
     * until bound.
     */
    EditText edPassword;
    ImageView imgeye;
    EditText edNewphone;
    EditText edCode;
    Button btnSave;
    TextView getCodeBtn;

    /**
     * True while the password is shown as plain text; it starts false, matching the field's
     * initial masked state.
     */
    private boolean ischeck = false;

    /**
     * Counts down 60 s in 1 s ticks. onTick shows whole seconds left (42500 ms left shows 42s) and
     * disables the button again on every tick.
     */
    private CountDownTimer timer1 = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeBtn.setText(millisUntilFinished / 1000 + "s");
            getCodeBtn.setEnabled(false);
            getCodeBtn.setTextColor(getResources().getColor(R.color.white));
        }

        @Override
        public void onFinish() {
            // Once the 60 s run out, the button is re-enabled and gets its send-code label back.
            getCodeBtn.setEnabled(true);
            getCodeBtn.setTextColor(getResources().getColor(R.color.white));
            getCodeBtn.setText(Store.getString(mContext, R.string.Send_the_code));
        }
    };
    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void init() {
        // The toolbar's back action closes the screen; the other toolbar callbacks do nothing.
        initToolBar(2, String.valueOf(getResources().getString(R.string.change_phone)), new ToolBarClickListener() {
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

            @Override
            public void menuClick() {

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
        // The password watcher is attached during the screen's bundle-data step.
        clickEdit();
    }

    /**
     * Requests an SMS code, with et (the new phone number) sent as loginName and m fixed at 5. The
     * call runs on the io scheduler and its result is handled on the main thread, so the handlers
     * can touch views.
     */
    private void getObtain(String et) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("loginName", et);
        map.put("m", "5");
        RetrofitUtil.Api().getObtain(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SmsBean>() {
            @Override
            public void accept(SmsBean smsBean) throws Exception {
                dismissProgressDialog();
                // Only code 000 counts as sent, and only then does the countdown start. Any other
                // code leaves the button usable for a retry.
                if (TextUtils.equals(smsBean.getCode(), "000")) {
                    Utils.toastError(ChangePhoneActivity.this, getResources().getString(R.string.verification_code_success));
                    timer1.start();
                } else {
                    Utils.toastError(ChangePhoneActivity.this, getResources().getString(R.string.verification_code_failue));

                }
            }
        }, throwable -> {
            // The dialog is dismissed before any toast, so it never stays up after a failed
            // request.
            dismissProgressDialog();
            // Errors with a null message get the generic toast. Connect failures and socket timeouts get
            // the timeout toast. An error whose message is exactly "Invalid index 0, size is 0" is
            // dropped silently. Every other error gets the same generic toast from both branches.
            if (throwable.getMessage() != null) {
                if (throwable.getMessage().contains("Failed to connect") ||
                        throwable.getMessage().contains("failed to connect") ||
                        throwable.getMessage().contains("SocketTimeoutException")) {
                    Utils.toastError(this, "服务器连接超时,请检查网络");
                } else {

                    if (!"Invalid index 0, size is 0".equals(throwable.getMessage())) {
                        if (throwable.getMessage().contains("Unable to resolve host")) {

                            Utils.toastError(this, "网络请求错误");
                        } else {
                            Utils.toastError(this, "网络请求错误");
                        }
                    }

                }
            } else {
                Utils.toastError(this, "网络请求错误");
            }
        });
    }
    /**
     * Watches password edits. Only the emptied-field case does anything: when the length drops to
     * 0, the eye icon resets to password_no.
     */
    private void clickEdit() {
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    imgeye.setImageDrawable(getResources().getDrawable(R.drawable.password_no));
                } else {
                    if (!TextUtils.isEmpty(edPassword.getText().toString())) {

                    }
                }
            }


        });
    }

    /**
     * Checks the password, then the new phone, then the code. It stops at the first empty field
     * and shows that field's toast, so at most one message appears per tap.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(edPassword.getText().toString())) {
            Utils.toastError(this, "登录密码不可为空");
            return false;
        }
        if (TextUtils.isEmpty(edNewphone.getText().toString())) {
            Utils.toastError(this, "新手机号不可为空");
            return false;
        }
        if (TextUtils.isEmpty(edCode.getText().toString())) {
            Utils.toastError(this, "验证码不可为空");
            return false;
        }
        return true;
    }


    /**
     * Dispatches every bound click by view id. Ids with no case here, such as the password and
     * code fields, fall through without effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eye_img:
                // From false, the password is shown as plain text via
                // HideReturnsTransformationMethod and ischeck becomes true. From true,
                // PasswordTransformationMethod masks it and ischeck goes back to false.
                if (ischeck) {
                    imgeye.setImageDrawable(getResources().getDrawable(R.drawable.password_yes));
                    edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ischeck = false;
                } else {
                    imgeye.setImageDrawable(getResources().getDrawable(R.drawable.password_no));
                    edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ischeck = true;
                }
                break;
            case R.id.btn_save:
                if (checkInput()){
                    chengephone();
                }
                break;
            case R.id.get_code_btn:
                // Requesting a code needs only the new phone field; the password and code are not
                // checked until save.
                if(edNewphone.getText().toString()==null||edNewphone.getText().toString().equals("")){
                    Utils.toastError(this,"新手机号不可为空");
                }else {
                    getObtain(edNewphone.getText().toString());
                }
                break;

        }
    }

    /**
     * Sends the member id, new mobile number, SMS code and password as a form map. The reply's
     * message is toasted on both success and failure.
     */
    private void chengephone() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", holder.getMemberInfo().getId());
        map.put("mobile", edNewphone.getText().toString());
        map.put("telCode", edCode.getText().toString());
        map.put("password", edPassword.getText().toString());
        RetrofitUtil.Api().updateMobile(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<updateMobile>() {
            @Override
            public void accept(updateMobile updateMobile) throws Exception {
                dismissProgressDialog();
                // On 000, the Intent with success=1 is posted on the default EventBus before
                // finish, so subscribers receive it before this screen closes.
                if (TextUtils.equals(updateMobile.getCode(), "000")) {
                    Utils.toastError(ChangePhoneActivity.this, updateMobile.getMessage());
                    Intent intent = new Intent();
                    intent.putExtra("success", "1");
                    EventBus.getDefault().post(intent);
                    finish();
                } else {
                    Utils.toastError(ChangePhoneActivity.this, updateMobile.getMessage());
                }
            }
        }, throwable -> {
            dismissProgressDialog();
            // Uses the same message-based toasts as getObtain's error handler, except that an
            // error with a null message shows no toast here.
            if (throwable.getMessage() != null) {
                if (throwable.getMessage().contains("Failed to connect") ||
                        throwable.getMessage().contains("failed to connect") ||
                        throwable.getMessage().contains("SocketTimeoutException")) {
                    Utils.toastError(this, "服务器连接超时,请检查网络");
                } else {

                    if (!"Invalid index 0, size is 0".equals(throwable.getMessage())) {
                        if (throwable.getMessage().contains("Unable to resolve host")) {

                            Utils.toastError(this, "网络请求错误");
                        } else {
                            Utils.toastError(this, "网络请求错误");
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no later tick writes to the button of a destroyed screen.
        timer1.cancel();
    }
}

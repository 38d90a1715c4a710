/*
 * Registers a new account from a phone number, an SMS verification code, a password entered twice
 * and an optional referral code. The get-code button sends the phone number to getObtain, and a
 * "000" reply starts a 60 second countdown that keeps the button disabled. The save button runs
 * checkInput and then SetRegister, which finishes the screen on a "000" reply or otherwise shows
 * the part of the server message that matches the app language. A telCode extra from the starting
 * intent prefills the referral field, and clicks reach onViewClicked through
 * RegisterActivity_ViewBinding, which also fills the view fields.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.Regist;
import com.privaria.yijiamall.model.SmsBean;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    EditText edPhone;
    EditText edCode;
    TextView zhucexieyi;
    TextView getCodeBtn;
    EditText edNewpassword;
    EditText edSurepassword;
    EditText edReferralcode;
    Button btnSave;
    CheckBox checkBox;

    /**
     * Referral value from the intent. init copies it into the referral field only when it is
     * already set, so the outcome depends on BaseActivity calling initBundleData before init.
     */
    private String telCode;
    /**
     * Runs 60000 ms in total with a tick every 1000 ms; it is started only after a successful code
     * request and cancelled in onDestroy.
     */
    private CountDownTimer timer1 = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining milliseconds, so 45500 ms shows as 45s.
            // Disabling the button on each tick stops another request during the countdown.
            getCodeBtn.setText(millisUntilFinished / 1000 + "s");
            getCodeBtn.setEnabled(false);
            getCodeBtn.setTextColor(getResources().getColor(R.color.white));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label so that a new code can be requested.
            getCodeBtn.setEnabled(true);
            getCodeBtn.setTextColor(getResources().getColor(R.color.white));
            getCodeBtn.setText(Store.getString(mContext, R.string.Send_the_code));
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        initToolBar(1, String.valueOf(getResources().getString(R.string.registered)), new ToolBarClickListener() {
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
            public void searchClick(EditText edTitle) {

            }

            @Override
            public void serviceClick() {

            }
        });
        if (!TextUtils.isEmpty(telCode)){
            edReferralcode.setText(telCode);
        }
    }

    @Override
    protected void initBundleData() {
        // The agreement box starts checked; checkInput refuses to submit when it is unchecked.
        checkBox.setChecked(true);//默认选中

        telCode = getIntent().getStringExtra("telCode");
    }

    private void getObtain(String mobile) {

        // The dialog is dismissed on both the success path and the error path below.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("loginName", mobile);
        // The request body holds the phone number under loginName and a fixed m value of 1.
        map.put("m", "1");
        RetrofitUtil.Api().getObtain(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SmsBean>() {
            @Override
            public void accept(SmsBean smsBean) throws Exception {
                dismissProgressDialog();
                // Only the code "000" counts as sent; any other code shows the failure toast and
                // leaves the button enabled.
                if (TextUtils.equals(smsBean.getCode(), "000")) {
                    Utils.toastError(RegisterActivity.this, getResources().getString(R.string.verification_code_success));
                    timer1.start();
                } else {
                    Utils.toastError(RegisterActivity.this, getResources().getString(R.string.verification_code_failue));
                }
            }
        }, throwable -> {
            dismissProgressDialog();
            Utils.toastError(RegisterActivity.this, getResources().getString(R.string.verification_code_failue));
            // Matches on exception message text. The listed connection, timeout and host cases
            // return early, and no path here starts the timer.
            if (throwable.getMessage() != null) {
                if (throwable.getMessage().contains("Failed to connect")||throwable.getMessage().contains("failed to connect")||throwable.getMessage().contains("SocketTimeoutException")
                    ||"Invalid index 0, size is 0".equals(throwable.getMessage())) {
                    return;
                }
                if(throwable.getMessage().contains("Unable to resolve host")){
                    return;
                }
            }
        });
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: phone, new password,
     * confirmation, confirmation length, match, code, agreement. With new "123456" and
     * confirmation "12345", the length check fails first; with "123456" and "123457", the match
     * check fails. Because the match check comes after the length check, a passing new password is
     * also at least six characters. An unchecked agreement box returns false without a message.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            Utils.toastError(this, getResources().getString(R.string.number_empty));
            return false;
        }
        if (TextUtils.isEmpty(edNewpassword.getText().toString())) {
            Utils.toastError(this, getResources().getString(R.string.password_empty));
            return false;
        }
        if (TextUtils.isEmpty(edSurepassword.getText().toString())) {
            Utils.toastError(this, getResources().getString(R.string.confirmation_empty));
            return false;
        }
        if (edSurepassword.getText().length() < 6) {
            Utils.toastError(this, getResources().getString(R.string.password_six));
            return false;
        }
        if (!TextUtils.equals(edSurepassword.getText().toString(), edNewpassword.getText().toString())) {
            Utils.toastError(this, getResources().getString(R.string.not_match));
            return false;
        }
        if (TextUtils.isEmpty(edCode.getText().toString())) {
            Utils.toastError(this, getResources().getString(R.string.code_filled));
            return false;
        }
        if (!checkBox.isChecked()) {
            return false;
        }
        return true;
    }

    /**
     * Also bound to the code, confirmation and referral fields, whose ids match no case here, so
     * clicks on them do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (checkInput()) {
                    SetRegister();
                }
                break;
            case R.id.get_code_btn:
                // A blank phone number stops the code request before any network call.
                if (edPhone.getText().toString() == null || edPhone.getText().toString().equals("")) {
                    Utils.toastError(this, getResources().getString(R.string.number_empty));
                    return;
                }
                getObtain(edPhone.getText().toString());
                break;
            case R.id.zhucexieyi:
                // Opens the registration agreement page and passes type "1" and the page address
                // as extras.
                Intent intent = new Intent(this, RegistrationAgreementActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("url", "http://www.shop.example/newsDetailApp/fc1002a92be6481b830faecbc9721779.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * The telCode key carries the typed SMS code. The trimmed text of the referral field goes
     * under shangjiId only when it is non-empty.
     */
    private void SetRegister() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", edPhone.getText().toString());
        map.put("password", edNewpassword.getText().toString());
        map.put("telCode", edCode.getText().toString());
        if (!TextUtils.isEmpty(edReferralcode.getText().toString().trim())) {
            map.put("shangjiId", edReferralcode.getText().toString().trim());
        }
        RetrofitUtil.Api().Register(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Regist>() {
                               @Override
                               public void accept(Regist regist) throws Exception {
                                   dismissProgressDialog();
                                   // On "000", the screen closes right after the success toast.
                                   if (TextUtils.equals(regist.getCode(), "000")) {
                                       Utils.toastError(RegisterActivity.this, getResources().getString(R.string.registration_success));
                                       finish();
                                   } else {
                                       // Any other reply is read as a message split on colons: in
                                       // the zh language the first part is shown, and otherwise
                                       // the second. For "A:B", a zh user sees A and others see B;
                                       // a message with no colon shows nothing outside zh.
                                       String[] msg = regist.getMessage().split(":");
                                       if(TextUtils.equals(Store.getLanguageLocal(mContext), "zh")) {
                                           if(msg.length > 0) {
                                               Utils.toastError(RegisterActivity.this, msg[0]);
                                           }
                                       }else{
                                           if(msg.length > 1) {
                                               Utils.toastError(RegisterActivity.this, msg[1]);
                                           }
                                       }
                                   }
                               }
                           },

                        throwable -> {
                            // On a request error only the dialog is closed; no message is shown.
                            dismissProgressDialog();
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks so the timer does not update the button after the screen
        // is gone.
        timer1.cancel();
    }
}

/*
 * Serves two password flows on one screen, chosen by the "flag" intent extra: a reset when it
 * equals "Login" and a change otherwise. init sets the title and the bottom bar's visibility for
 * the chosen mode. The code button requests an SMS code through getObtain, which starts a 60
 * second countdown on the button after a "000" reply. The save button runs checkInput and then
 * calls ForgetPassword or ChangePassword; on a "000" reply either one opens LoginActivity and
 * finishes. The register and login links start their screens, and onDestroy cancels the countdown.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.SmsBean;
import com.privaria.yijiamall.model.changepassword;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChangePassWordActivity extends BaseActivity {
    EditText edPhone;
    EditText edCode;
    EditText edNewpassword;
    EditText edSurepassword;
    Button getCodeBtn;
    Button btnSave;
    /**
     * Visible only in the reset flow and hidden in the change flow.
     */
    LinearLayout Linbottom;
    TextView TvLogin;
    TextView Register;
    /**
     * Read in init and checked again on every save click. Null or any value other than "Login"
     * selects the change flow.
     */
    private String Flag;
    private String title;

    /**
     * Counts down 60 seconds in one-second steps once a code has been sent, keeping the code
     * button disabled meanwhile.
     */
    private CountDownTimer timer1 = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time: a tick at 59400 ms shows "59s", and
            // one at 900 ms would show "0s".
            getCodeBtn.setText(millisUntilFinished / 1000 + "s");
            getCodeBtn.setEnabled(false);
            getCodeBtn.setTextColor(getResources().getColor(R.color.white));

        }

        @Override
        public void onFinish() {
            // Re-enables the button after the 60 seconds so a new code can be requested.
            getCodeBtn.setEnabled(true);
            getCodeBtn.setTextColor(getResources().getColor(R.color.white));
            getCodeBtn.setText(Store.getString(mContext, R.string.Send_the_code));
        }
    };

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        Flag = getIntent().getStringExtra("flag");
        // A null or empty flag fails both tests and selects the change flow.
        if (!TextUtils.isEmpty(Flag) && (TextUtils.equals("Login", Flag))) {
            title = String.valueOf(getResources().getString(R.string.reset_password));
            Linbottom.setVisibility(View.VISIBLE);
        } else {
            title = String.valueOf(getResources().getString(R.string.change_password));
            Linbottom.setVisibility(View.GONE);

        }

        initToolBar(1, title, new ToolBarClickListener() {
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
                    public void searchClick(EditText et) {

                    }

                    @Override
                    public void locationClick() {

                    }

                    @Override
                    public void richScan() {

                    }
                }
        );

    }

    /**
     * 发送验证码
     */
    private void getObtain(String loginName) {
        // The dialog is dismissed first in both consumers, so every reply or error closes it.
        showProgressDialog();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("loginName", loginName);
        mMap.put("m", "2");
        RetrofitUtil.Api().getObtain(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SmsBean>() {
                               @Override
                               public void accept(SmsBean jsonObject) throws Exception {
                                   dismissProgressDialog();
                                   // Only a "000" reply starts the countdown. A failure leaves the
                                   // button enabled so the user can request again at once.
                                   if (TextUtils.equals(jsonObject.getCode(),"000")) {
                                       Utils.toastError(ChangePassWordActivity.this, ChangePassWordActivity.this.getResources().getString(R.string.verification_code_success));
                                       timer1.start();
                                   } else {
                                       Utils.toastError(ChangePassWordActivity.this, ChangePassWordActivity.this.getResources().getString(R.string.verification_code_failue));
                                   }
                               }
                           }
                        , throwable -> {
                            dismissProgressDialog();
                            // A throwable with a null message gets the generic network error.
                            // Connection failures and timeouts are told apart only by their
                            // message text. The exact message "Invalid index 0, size is 0" is
                            // ignored without a toast.
                            // Every other message gets the generic network error.
                            if (throwable.getMessage() != null) {
                                // contains is case-sensitive, which is why both spellings of
                                // "connect" are tested.
                                if (throwable.getMessage().contains("Failed to connect") || throwable.getMessage().contains("failed to connect") || throwable.getMessage().contains("SocketTimeoutException")) {
                                    Utils.toastError(this, "服务器连接超时,请检查网络");
                                } else {
                                    if ("Invalid index 0, size is 0".equals(throwable.getMessage())) {

                                    } else {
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

                        }
                );
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_pass_word;
    }

    /**
     * 核对输入是否符合规范
     */

    private boolean checkInput() {
        // Checks run in this order and stop at the first problem with one toast. For example, with
        // new password "abc", confirmation "abd" and no code, the mismatch toast shows and the
        // missing code is not reported.
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            Utils.toastError(this, getResources().getString(R.string.number_empty));
            return false;
        } else if (TextUtils.isEmpty(edNewpassword.getText().toString())) {
            Utils.toastError(this, getResources().getString(R.string.new_password_empty));
            return false;
        } else if (TextUtils.isEmpty(edSurepassword.getText().toString())) {
            Utils.toastError(this, getResources().getString(R.string.confirmation_empty));
            return false;
        } else if (!TextUtils.equals(edSurepassword.getText().toString(), edNewpassword.getText().toString())) {
            Utils.toastError(this, getResources().getString(R.string.not_match));
            return false;
        } else if (TextUtils.isEmpty(edCode.getText().toString())) {
            Utils.toastError(this, getResources().getString(R.string.code_filled));
            return false;
        }
        return true;

    }

    /**
     * 修改密码
     */
    private void ChangePassword() {
        showProgressDialog();
        Map<String, String> mMap = new HashMap<>();
        // The change flow sends the member id together with the mobile number. The reset flow in
        // ForgetPassword sends no user id.
        mMap.put("userId", holder.getMemberInfo().getId());
        // All values are sent as typed, untrimmed.
        mMap.put("newPassword", edNewpassword.getText().toString());
        mMap.put("telCode", edCode.getText().toString());
        mMap.put("mobile", edPhone.getText().toString());

        RetrofitUtil.Api().ChangePassword(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<changepassword>() {
                               @Override
                               public void accept(changepassword mBean) throws Exception {
                                   // The server's message is shown for both outcomes. Only on
                                   // "000" does the user go to LoginActivity and this screen
                                   // finish, so a failed attempt keeps the entered values.
                                   dismissProgressDialog();
                                   if (TextUtils.equals(mBean.getCode(), "000")) {
                                       Utils.toastError(ChangePassWordActivity.this, mBean.getMessage());
                                       Intent intent = new Intent(ChangePassWordActivity.this, LoginActivity.class);
                                       startActivity(intent);
                                       finish();
                                   } else {
                                       Utils.toastError(ChangePassWordActivity.this, mBean.getMessage());

                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any request error gives the generic network toast, without the
                                // message-based distinction used for the code request.
                                dismissProgressDialog();
                                Utils.toastError(ChangePassWordActivity.this, "网络请求错误");

                            }
                        }
                );

    }

    /**
     * 忘记密码
     */

    private void ForgetPassword() {
        showProgressDialog();
        Map<String, String> mMap = new HashMap<>();
        // The account is identified by the mobile number alone; no member id is read from holder,
        // so this works without member info.
        mMap.put("mobile", edPhone.getText().toString());
        mMap.put("newPassword", edNewpassword.getText().toString());
        mMap.put("telCode", edCode.getText().toString());

        RetrofitUtil.Api().forgetPassword(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<changepassword>() {
                               @Override
                               public void accept(changepassword mBean) throws Exception {
                                   dismissProgressDialog();
                                   // Outcome handling is the same as in ChangePassword: the server
                                   // message in both cases, and a move to login only on "000".
                                   if (TextUtils.equals(mBean.getCode(), "000")) {
                                       Utils.toastError(ChangePassWordActivity.this, mBean.getMessage());
                                       Intent intent = new Intent(ChangePassWordActivity.this, LoginActivity.class);
                                       startActivity(intent);
                                       finish();
                                   } else {
                                       Utils.toastError(ChangePassWordActivity.this, mBean.getMessage());

                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissProgressDialog();
                                Utils.toastError(ChangePassWordActivity.this, "网络请求错误");

                            }
                        }
                );

    }

    /**
     * Dispatches by view id; ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (checkInput()) {
                    // The flow is chosen again from Flag at save time, giving the same choice as
                    // init. The visibility call repeats the state init already set.
                    if (!TextUtils.isEmpty(Flag) && (TextUtils.equals("Login", Flag))) {
                        ForgetPassword();
                        Linbottom.setVisibility(View.VISIBLE);
                    } else {
                        ChangePassword();
                        Linbottom.setVisibility(View.GONE);

                    }
                }
                break;
            case R.id.get_code_btn:
                // Only an empty number blocks the request; a whitespace-only number is still sent
                // to getObtain.
                if ((edPhone.getText().toString() == null) || edPhone.getText().toString().equals("")) {
                    Utils.toastError(this, "手机号不可为空");
                } else {
                    getObtain(edPhone.getText().toString());
                }
                break;
            case R.id.register:
                // Opens the new screen on top without finishing this one, so back returns here.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise update getCodeBtn and call
        // getResources after the activity is destroyed.
        timer1.cancel();
    }
}

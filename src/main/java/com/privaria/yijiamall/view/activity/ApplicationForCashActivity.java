/*
 * Runs the withdrawal screen. The available balance in yuan comes from the "tixian" intent extra.
 * Together with the stored dollar and AED rates, it fills a label showing the balance in all three
 * currencies. Radio buttons set the currency code and the min/max hint. Two text watchers on the
 * amount field trim the input to a valid two-decimal number, and every edit requests the fee and
 * net amount. The saved bank cards load on resume, with the first card preselected, and a dialog
 * lets the user pick another. The withdraw button checks the amount against the limits and the
 * balance in the chosen currency, shows the fee in a confirmation dialog, and then sends the
 * request.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.BankListBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.dialog.BankListDialog;
import com.privaria.yijiamall.view.dialog.ConfirmationDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @title 申请提现页面
 */
public class ApplicationForCashActivity extends BaseActivity {

    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.zuidi)
    TextView zuidi;
    @BindView(R.id.zuigao)
    TextView zuigao;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.withdrawCash)
    Button withdrawCash;
    @BindView(R.id.bankNumber)
    TextView bankNumber;
    @BindView(R.id.huobifuhao)
    TextView huobifuhao;
    @BindView(R.id.tixianjine)
    TextView tixianjine;
    @BindView(R.id.bank)
    LinearLayout bank;
    @BindView(R.id.tixianXiane)
    TextView tixianXiane;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.shouxufei)
    TextView shouxufei;
    @BindView(R.id.CNY)
    RadioButton CNY;
    @BindView(R.id.USD)
    RadioButton USD;
    @BindView(R.id.ADE)
    RadioButton ADE;
    /**
     * Exchange rates read from AppHolder as BigDecimal; the yuan balance and the yuan limits are
     * multiplied by them for display.
     */
    private BigDecimal ADE_huilv, USD_Huilv;

    private String right_text;
    private String userId;
    private List<BankListBean.DataBean> bankList = new ArrayList<>();
    /**
     * Currency code sent as bizhongType: "0" for yuan, "1" for dollars, "2" for the AED option;
     * the withdraw checks branch on it.
     */
    private String type = "0";
    /**
     * bankNum is the selected card number and bankNumFour is its last four digits for the label;
     * bankAccount and bankUser go into the withdrawal request.
     */
    private String bankNum, bankNumFour, bankUser, bankAccount;
    private String bankAddress;
    /**
     * shiji and shouxu hold the net amount and the fee from the latest matching fee response;
     * getShouxufei empties them each time it sends a request.
     */
    String shiji = "", shouxu = "", title = "";
    private String finishType = "";
    /**
     * tixian is the yuan balance from the intent; tixianUSD and tixianADE are that balance
     * converted with the two rates and formatted by get4Double.
     */
    private String tixian, tixianUSD, tixianADE;
    /**
     * Latest text seen by the watcher in init; the limit checks parse it, and fee replies are
     * matched against it.
     */
    private String etTemp;
    /**
     * The amount read from the field when withdraw is clicked; tiXian sends it as "amount".
     */
    private String jine;

    @Override
    protected void onResume() {
        super.onResume();
        getBankList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_application_for_cash;
    }

    /**
     * Sets up the title bar, the fee-fetching watcher and the currency radios; yuan is checked by
     * default.
     */
    @Override
    protected void init() {
        if (finishType.equals("1")) {
            this.finish();
        }
        right_text = (String) this.getResources().getText(R.string.withdrawal_record);
        title = (String) this.getResources().getText(R.string.Withdraw);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText(title);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(right_text);
        // Every edit stores the text in etTemp and requests the fee for that amount. The
        // confirmation dialog shows the response for the current amount.
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //当edittext内容改变后，获取改变后的内容s，并赋值给全局，保存。供点击提现判断使用
                Log.d("ssss == ", s.toString());
                etTemp = s.toString();
                getShouxufei(s.toString());
            }
        });
        CNY.setChecked(true);
        huobifuhao.setText("¥");
        type = "0";

        // Nothing here groups the radios, so each listener unchecks the other two itself.
        // Unchecking fires their listeners with isChecked false, and those calls do nothing.
        CNY.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                type = "0";
                USD.setChecked(false);
                ADE.setChecked(false);
                huobifuhao.setText("¥");
                tixianXiane.setText(this.getResources().getText(R.string.min)+Utils.get3Double(100.00)+
                        this.getResources().getText(R.string.max)+Utils.get3Double(5000.00));
            }
        });

        USD.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                type = "1";
                CNY.setChecked(false);
                ADE.setChecked(false);
                huobifuhao.setText("$");
                // The dollar limits are the yuan limits times the rate. For example, a rate of
                // 0.14 gives 14 and 700 before formatting.
                tixianXiane.setText(this.getResources().getText(R.string.min)+
                        Utils.get4Double(new BigDecimal("100").multiply(USD_Huilv))+
                        this.getResources().getText(R.string.max)+
                        Utils.get4Double(new BigDecimal("5000").multiply(USD_Huilv)));

            }
        });

        ADE.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                type = "2";
                USD.setChecked(false);
                CNY.setChecked(false);
                huobifuhao.setText("AED");
                tixianXiane.setText(this.getResources().getText(R.string.min)+
                        Utils.get4Double(new BigDecimal("100").multiply(ADE_huilv))+
                        this.getResources().getText(R.string.max)+
                        Utils.get4Double(new BigDecimal("5000").multiply(ADE_huilv)));
            }
        });

    }

    @Override
    protected void initBundleData() {
        userId = holder.getMemberInfo().getId();
        getBankList();
        // The "tixian" extra must be a numeric string; new BigDecimal throws NumberFormatException
        // otherwise.
        tixian = getIntent().getStringExtra("tixian");
        ADE_huilv = AppHolder.getInstance().getAedRateB();
        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        // For example, a balance of "1000" and a dollar rate of 0.14 give 140 before get4Double
        // formats it.
        tixianUSD = Utils.get4Double(new BigDecimal(tixian).multiply(USD_Huilv));
        tixianADE = Utils.get4Double(new BigDecimal(tixian).multiply(ADE_huilv));

        tixianjine.setText("¥"+Utils.get4Double(new BigDecimal(tixian))+"( $"+Utils.get4Double(new BigDecimal(tixianUSD))+"  "+
                "AED"+Utils.get4Double(new BigDecimal(tixianADE))+")");
        tixianXiane.setText(this.getResources().getText(R.string.min)+Utils.get3Double(100.00)+
                this.getResources().getText(R.string.max)+Utils.get3Double(5000.00));


        // A second watcher that keeps the amount to at most two decimals and tidies leading zeros
        // and dots. Each setText or Editable change here runs both watchers again, and the one in
        // init then sends a new fee request.
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    // Cuts any digits past the second decimal: "12.345" has 3 after the dot at
                    // index 2, so it becomes "12.34" with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        money.setText(s);
                        money.setSelection(s.length());
                    }
                }
                // Applies only when the whole trimmed text is "."; it becomes "0." with the cursor
                // after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    money.setText(s);
                    money.setSelection(2);
                }

                // A leading zero must be followed by a dot: "05" is cut back to "0", while "0.5"
                // is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        money.setText(s.subSequence(0, 1));
                        money.setSelection(1);
                        return;
                    }
                }
            }

            // Edits the Editable in place and handles only text that has a dot. For example, ".5"
            // becomes "0.5", "00.5" loses its first zero, and "1.234" drops the character after
            // the second decimal.
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot < 0) return;
                if(temp.startsWith(".") && posDot == 0 ){
                    s.insert( 0 ,  "0" );
                    return;
                }
                if (temp.startsWith("0") && temp.length() > 1) {
                    if (posDot == -1 || posDot > 1) {
                        s.delete(0, 1);
                        return;
                    }
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }

        });

    }


    // 获取銀行卡傳進adapter，到dialog，然後根據點擊的item給賬號賦值
    BankListDialog.OnItemChooseLitener listener = new BankListDialog.OnItemChooseLitener() {
        @Override
        public void onItemChoose(View v, int position) {
            bankNum = bankList.get(position - 1).getCardNumber();
            // A number with fewer than four characters is shown in full.
            if (bankNum.length() < 4) {
                bankNumFour = bankNum;
            }else{
                bankNumFour = bankNum.substring(bankNum.length() - 4);
            }
            bankNumber.setText(bankList.get(position - 1).getBank()  +  bankNumFour);
            bankAccount = bankList.get(position - 1).getCardNumber();
            bankUser = bankList.get(position - 1).getName();
        }
    };

    /**
     * Loads the user's cards asynchronously and handles the reply on the main thread. On a "000"
     * code it replaces bankList and selects the first card. If the list is empty, the earlier
     * selection stays. Errors are only logged.
     */
    public void getBankList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        RetrofitUtil.Api()
                .getBankList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bankListBean -> {
                    if ("000".equals(bankListBean.getCode())) {
                        bankList = bankListBean.getData();
                        if (bankList != null && !bankList.isEmpty()) {
                            bankNum = bankList.get(0).getCardNumber();
                            bankNumFour = bankNum.length() < 4 ? bankNum : bankNum.substring(bankNum.length() - 4);
                            bankNumber.setText(bankList.get(0).getBank()+""+ bankNumFour);
                            bankAccount = bankList.get(0).getCardNumber();
                            bankUser = bankList.get(0).getName();
                        }
                    }
                }, throwable -> {
                    LLog.d(throwable.getMessage());
                });
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.bank, R.id.withdrawCash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.btn_right:
                startActivity(new Intent(this, PresentRecordActivity.class));
                break;

            case R.id.bank:
                // The dialog gets the current list and the selected card number; choices come back
                // through listener.
                new BankListDialog(listener, bankList, bankNum).show(getSupportFragmentManager(), "payDetailFragment");
                break;

            case R.id.withdrawCash:
                // An empty field shows a toast. Otherwise the checks for the chosen currency run
                // in order: the minimum, the maximum, and then the balance.
                jine = money.getText().toString();
                if (jine.equals("")) {
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else {
                    if (type.equals("0")) {
                        // The yuan range is 100 to 5000 inclusive, checked against etTemp, which
                        // holds the same text as the field.
                        if (Double.parseDouble(etTemp) < 100.00) {
                            Utils.toastError(this, this.getResources().getText(R.string.min)+"100.00");
                        } else if (Double.parseDouble(etTemp) > 5000.00) {
                            Utils.toastError(this,this.getResources().getText(R.string.max2)+"5000.00");
                        } else {

                            // The amount may not exceed the yuan balance; for example, a balance
                            // of "300" and an amount of "350" show an error instead of the dialog.
                            if (Double.parseDouble(tixian) < Double.valueOf(jine)) {
                                Utils.toastError(this,"提现金额不能大于可提现金额");
                            } else {
                                ConfirmationDialog dialog = new ConfirmationDialog(ApplicationForCashActivity.this);
                                // The fee and net amount come from the getShouxufei response for
                                // the current amount; they are empty until it arrives.
                                dialog.setShouxuText(shouxu).setShijiText(shiji);
                                dialog.setConfirmClickListener(new ConfirmationDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(ConfirmationDialog sDialog) {
                                        // Rejects both an empty and a null account. The
                                        // non-short-circuit | evaluates both sides, which is
                                        // harmless here because TextUtils.equals accepts null.
                                        if (TextUtils.equals("", bankAccount)|bankAccount == null) {
                                            Utils.toastError(ApplicationForCashActivity.this, (String) getResources().getText(R.string.no_bank_card_yet));
                                        } else {
                                           tiXian();
                                        }

                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "payDetailFragment");
                            }
                        }
                    } else if (type.equals("1")) {
                        // The dollar limits use holder.dollarRate times 100 and 5000. For example,
                        // a rate of 0.14 allows 14 to 700. The amount is then compared with
                        // tixianUSD.
                        if (Double.parseDouble(etTemp) < holder.dollarRate*100) {
                            Utils.toastError(this, this.getResources().getText(R.string.min)+
                                    Utils.get3Double(holder.dollarRate*100));
                        } else if (Double.parseDouble(etTemp) > holder.dollarRate*5000) {
                            Utils.toastError(this, this.getResources().getText(R.string.max2)+
                                    Utils.get3Double(holder.dollarRate*5000));
                        } else {
                            if (Double.parseDouble(tixianUSD) < Double.valueOf(jine)) {
                                Utils.toastError(this,"提现金额不能大于可提现金额");
                            } else {
                                ConfirmationDialog dialog = new ConfirmationDialog(ApplicationForCashActivity.this);
                                dialog.setShouxuText(shouxu).setShijiText(shiji);
                                dialog.setConfirmClickListener(new ConfirmationDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(ConfirmationDialog sDialog) {
                                        if (TextUtils.isEmpty(bankAccount)) {
                                            Utils.toastError(ApplicationForCashActivity.this, (String) getResources().getText(R.string.no_bank_card_yet));
                                        } else {
                                            tiXian();
                                        }

                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "payDetailFragment");
                            }
                        }
                    }  else if (type.equals("2")) {
                        // Same checks as for dollars, using holder.aedRate for the limits and
                        // tixianADE for the balance.
                        if (Double.parseDouble(etTemp) < holder.aedRate*100) {
                            Utils.toastError(this, this.getResources().getText(R.string.min)+
                                    Utils.get3Double(holder.aedRate*100));
                        } else if (Double.parseDouble(etTemp) > holder.aedRate*5000) {
                            Utils.toastError(this, this.getResources().getText(R.string.max2)+
                                    Utils.get3Double(holder.aedRate*5000));
                        } else {
                            if (Double.parseDouble(tixianADE) < Double.valueOf(jine)) {
                                Utils.toastError(this,"提现金额不能大于可提现金额");
                            } else {
                                ConfirmationDialog dialog = new ConfirmationDialog(ApplicationForCashActivity.this);
                                dialog.setShouxuText(shouxu).setShijiText(shiji);
                                dialog.setConfirmClickListener(new ConfirmationDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(ConfirmationDialog sDialog) {
                                        if (TextUtils.isEmpty(bankAccount)) {
                                            Utils.toastError(ApplicationForCashActivity.this, (String) getResources().getText(R.string.no_bank_card_yet));
                                        } else {
                                            tiXian();
                                        }

                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "payDetailFragment");
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * @param amount 提现请求输入的金额
     * @title 加载中的手续费与实际入账金额
     */
    public void getShouxufei(String amount) {
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        // Emptied before each request, so a dialog opened while the reply is pending, or after a
        // reply is dropped, shows no fee or net amount.
        shiji = "";
        shouxu = "";
        map.put("userId", holder.getMemberInfo().getId());
        RetrofitUtil.Api()
                .getShouxuefei(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shouxufeiBean -> {
                    // shiji and shouxu are set only on a "000" response for the current amount.
                    // Otherwise they stay empty.
                    if ("000".equals(shouxufeiBean.getCode()) && amount.equals(etTemp)) {
                        shiji = Utils.get4Double(new BigDecimal(shouxufeiBean.getData().getShiji()));
                        shouxu = Utils.get4Double(new BigDecimal(shouxufeiBean.getData().getShouxufei()));
                        Log.d("shijishiji == ", shiji);
                        Log.d("shijishouxu == ", shouxu);

                    }
                }, throwable -> {
                    LLog.d(throwable.getMessage());
                });
    }

    /**
     * @title 提现请求
     */
    public void tiXian() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", userId);
        map.put("amount", jine);
        // realAmount is the net figure from the fee response for the current amount (empty until it
        // arrives), not a value computed here.
        map.put("realAmount", shiji);
        map.put("bankUser", bankUser);
        map.put("bankAccount", bankAccount);
        // The currency code chosen with the radios tells the server which currency the amount is
        // in.
        map.put("bizhongType", type);
        LLog.d("map == " + map);
        RetrofitUtil.Api()
                .withDrawal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBean -> {
                    if ("000".equals(commonBean.getCode())) {
                        Toast.makeText(ApplicationForCashActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        Toast.makeText(ApplicationForCashActivity.this, "提现失败,请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    LLog.d(throwable.getMessage());
                });
    }

}

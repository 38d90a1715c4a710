/*
 * Lets the user enter a bank card's holder name, card number and bank, either as a new card or as
 * an edit of an existing one, chosen by the isChange intent extra. init picks the mode, pre-fills
 * the fields from a TakeBank extra in edit mode, and sets the toolbar title. The save click
 * validates the three fields and then calls updateAddress or addorChangeAddress. Both requests run
 * on an IO thread and handle the reply on the main thread. On reply code "000" they post a refresh
 * Intent on the default EventBus and close the screen.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.TakeBank;
import com.privaria.yijiamall.model.addcartBanck;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BanckCardActivity extends BaseActivity {
    EditText eduserName;
    EditText edCard;
    EditText edBanck;
    Button btnSave;
    /**
     * Set once in init from the intent and read again at save time to choose the update or the add
     * request.
     */
    private boolean isChange = false;
    private String Title;
    private TakeBank takeBank = null;
    /**
     * Holds the id of the card being edited. It is set only in init when a TakeBank extra is
     * present, and updateAddress sends it as recAdrId.
     */
    private String recAdrId;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        isChange = getIntent().getBooleanExtra("isChange", false);
        if (isChange) {
            Title = String.valueOf(getResources().getText(R.string.Edit_bank_card));
            // If this extra is missing, the fields stay blank and recAdrId stays null while the
            // screen still runs in edit mode.
            takeBank = (TakeBank) getIntent().getSerializableExtra("TakeBank");
            if (takeBank != null) {
                eduserName.setText(takeBank.getName());
                edCard.setText(takeBank.getCardNumber());
                edBanck.setText(takeBank.getBank());
                recAdrId = takeBank.getId();
            }
        } else {
            Title = String.valueOf(getResources().getText(R.string.addbankcard));
        }
        // Only returnClick acts, by finishing the activity; the other toolbar callbacks are empty.
        initToolBar(1, Title, new ToolBarClickListener() {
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
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card;
    }

    public void onViewClicked(View view) {
        // Only btn_save is handled; any other view id passed in falls through the switch without
        // effect.
        switch (view.getId()) {
            case R.id.btn_save:
                // Checks run in the order holder name, card number, bank, and only the first empty
                // field is toasted. The card number is also rejected when it is only whitespace,
                // since "   " trims to length 0. The name and bank checks use isEmpty and accept
                // whitespace.
                if (TextUtils.isEmpty(eduserName.getText().toString())) {
                    Utils.toastError(BanckCardActivity.this, "请填写持卡人信息");
                } else if (edCard.getText().toString().isEmpty() || edCard.getText().toString().trim().length() == 0) {
                    Utils.toastError(BanckCardActivity.this, "请填写银行卡号");
                } else if (TextUtils.isEmpty(edBanck.getText().toString())) {
                    Utils.toastError(BanckCardActivity.this, "请填写银行信息");
                } else {
                    // In edit mode the request is keyed by the card id; otherwise it is keyed by
                    // the member id read from holder.
                    if (isChange) {
                        updateAddress(recAdrId);
                    } else {
                        addorChangeAddress(holder.getMemberInfo().getId());
                    }
                }
                break;
        }
    }

    /**
     * 添加银行卡
     */
    private void addorChangeAddress(String userId) {
        // The dialog is dismissed in every outcome branch below: a success, a non-"000" reply, or
        // an error.
        showProgressDialog();
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("userId", userId);
        // Values are sent exactly as typed, without trimming.
        objectMap.put("cardNumber", edCard.getText().toString());
        objectMap.put("bank", edBanck.getText().toString());
        objectMap.put("name", eduserName.getText().toString());

        // subscribeOn moves the call to the IO scheduler and observeOn delivers the result on the
        // main thread, so the consumers can show toasts and finish the activity.
        RetrofitUtil.Api().addBanck(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<addcartBanck>() {
                               @Override
                               public void accept(addcartBanck mBean) throws Exception {
                                   if (TextUtils.equals("000", mBean.getCode())) {
                                       dismissProgressDialog();
                                       Utils.toastError(BanckCardActivity.this, "保存成功");
                                       // The posted Intent carries refresh="bankCard". Subscribers
                                       // on the default bus for Intent events receive it before
                                       // this activity finishes.
                                       EventBus.getDefault().post(new Intent().putExtra("refresh", "bankCard"));
                                       finish();
                                   } else {
                                       dismissProgressDialog();
                                       // Any reply code other than "000" counts as a failure, and
                                       // the screen stays open with the entered values.
                                       Utils.toastError(BanckCardActivity.this, "保存失败");
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any error from the request reaches this consumer instead of
                                // being thrown, and shows the same failure toast as a rejected
                                // reply.
                                dismissProgressDialog();
                                Utils.toastError(BanckCardActivity.this, "保存失败");

                            }
                        }
                );
    }

    /**
     * 修改银行卡
     */
    private void updateAddress(String recAdrId) {
        showProgressDialog();
        Map<String, String> objectMap = new HashMap<>();
        // Unlike the add request, no userId is sent; the card is identified only by recAdrId.
        objectMap.put("recAdrId", recAdrId);
        objectMap.put("cardNumber", edCard.getText().toString());
        objectMap.put("bank", edBanck.getText().toString());
        objectMap.put("name", eduserName.getText().toString());

        RetrofitUtil.Api().updateBanck(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<addcartBanck>() {
                               @Override
                               public void accept(addcartBanck mBean) throws Exception {
                                   if (TextUtils.equals("000", mBean.getCode())) {
                                       dismissProgressDialog();
                                       Utils.toastError(BanckCardActivity.this, "保存成功");
                                       // Success handling matches the add request exactly,
                                       // including the refresh event, so subscribers cannot tell
                                       // an edit from an addition.
                                       EventBus.getDefault().post(new Intent().putExtra("refresh", "bankCard"));
                                       finish();
                                   } else {
                                       dismissProgressDialog();
                                       Utils.toastError(BanckCardActivity.this, "保存失败");
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissProgressDialog();
                                Utils.toastError(BanckCardActivity.this, "保存失败");

                            }
                        }
                );
    }
}

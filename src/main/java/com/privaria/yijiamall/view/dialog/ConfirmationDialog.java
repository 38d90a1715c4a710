/*
 * Bottom-sheet confirmation for a cash withdrawal that shows the real amount and the fee and
 * passes the confirm tap to a listener. Callers may set the amounts with setShijiText and
 * setShouxuText before or after the dialog is built. Before, onCreateDialog formats and shows
 * them; after, the setters write straight to the TextViews. setString stores the account details,
 * which getBankList sends together with jine and shiji as one parameter map through RetrofitUtil.
 */
package com.privaria.yijiamall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.model.BankListBean;
import com.privaria.yijiamall.model.ShouxufeiBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ConfirmationDialog extends DialogFragment implements View.OnClickListener {


    private ImageView bank_delete;
    private Button withdrawCash;
    private TextView shijijine;
    private TextView shouxufei;

    private Animation mOverlayOutAnim;
    private boolean mCloseFromCancel;
    private String shiji;
    private String shouxu;
    /**
     * Withdrawal request fields, set only through setString and read by getBankList.
     */
    String memberId, bankUser, bankAccount, bankAddress, bizhongType;
    Context context;
    /**
     * Sent as amount by getBankList; no method of this class assigns it.
     */
    String jine = "";
    ShouxufeiBean shouxufeiBean;
    private OnSweetClickListener mConfirmClickListener;

    public ConfirmationDialog() {
    }

    /**
     * Stores the context in a field; the dialog itself is built with getActivity() instead.
     */
    public ConfirmationDialog(Context context) {
        this.context = context;
    }

    public void setString(String memberId, String bankUser, String bankAccount,
                          String bankAddress, String bizhongType) {
        this.memberId = memberId;
        this.bankUser = bankUser;
        this.bankAccount = bankAccount;
        this.bankAddress = bankAddress;
        this.bizhongType = bizhongType;
        // 银行账号不写入日志
        Log.d("String === == ", memberId + ",,," + bankUser + ",,," + bankAddress + ",,," + bizhongType);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirmation_ialog);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏宽, 靠近屏幕底部。
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);  //添加动画
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;    //此处可以设置dialog显示的位置
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
        wlp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 3 / 9;  //高度
        window.setAttributes(wlp);
        bank_delete = dialog.findViewById(R.id.bank_delete);
        shijijine = dialog.findViewById(R.id.shijijine);
        shouxufei = dialog.findViewById(R.id.shouxufei);
        withdrawCash = dialog.findViewById(R.id.withdrawCash);
        // A preset amount is parsed, passed through Utils.get3Double and stored back via
        // setShijiText, which now also writes the TextView found above. Text that is not a number
        // makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(shiji)) {
            setShijiText(Utils.get3Double(Double.valueOf(shiji)));
        }
        if (!TextUtils.isEmpty(shouxu)) {
            setShouxuText(Utils.get3Double(Double.valueOf(shouxu)));
        }
        bank_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        withdrawCash.setOnClickListener(this);
        // Receives the fields as they are now, already reformatted above, so the TextViews keep
        // the formatted text; it also finds the views again and sets the same close handler again.
        initView(dialog, shiji, shouxu);
        return dialog;
    }

    private void initView(Dialog dialog, String shiji, String shouxu) {
        bank_delete = dialog.findViewById(R.id.bank_delete);
        shijijine = dialog.findViewById(R.id.shijijine);
        shouxufei = dialog.findViewById(R.id.shouxufei);
        withdrawCash = dialog.findViewById(R.id.withdrawCash);
        shijijine.setText(shiji);
        shouxufei.setText(shouxu);
        bank_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

    }


    /**
     * 提现数据请求
     */
    public void getBankList() {
        // Keys are the request parameter names; realAmount is the shiji field, so after
        // onCreateDialog it holds the formatted text.
        Map<String, String> map = new HashMap<>();
        map.put("memberId",memberId);
        map.put("amount",jine);
        map.put("realAmount", shiji);
        map.put("bankUser", bankUser);
        map.put("bankAccount", bankAccount);
        map.put("bankAddress", bankAddress);
        map.put("bizhongType", bizhongType);
        // The call runs on the io scheduler and its result is handled on the main thread; a
        // failure only logs the throwable's message.
        RetrofitUtil.Api()
                .getBankList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<BankListBean>) bean -> {
                    if ("000".equals(bean.getCode())) {
                    }
                }, throwable -> {
                    LLog.d(throwable.getMessage());
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With a listener set, the listener decides what happens; without one,
            // dismissWithAnimation only records the flag and the dialog stays open.
            case R.id.withdrawCash:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(ConfirmationDialog.this);
                } else {
                    dismissWithAnimation();
                }
                break;
        }
    }


    /**
     * Callback for the confirm button of this dialog.
     */
    public interface OnSweetClickListener {

        /**
         * On click.
         * @param sDialog
         * the dialog whose confirm button was clicked
         */
        void onClick(ConfirmationDialog sDialog);
    }


    /**
     * Sets the confirm click listener.
     *
     * @param listener the listener
     * @return this dialog
     */
    public ConfirmationDialog setConfirmClickListener(OnSweetClickListener listener) {
        // Returns this so the setters can be chained before the dialog is shown.
        mConfirmClickListener = listener;
        return this;
    }



    /**
     * Called when confirm is clicked without a listener.
     */
    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    /**
     * Only records whether the close came from cancel.
     *
     * @param fromCancel the from cancel
     */
    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
    }


    /**
     * Always stores the text, but writes the view only once onCreateDialog has found it, so a call
     * made before showing leaves the display to onCreateDialog.
     */
    public ConfirmationDialog setShijiText(String shijiText) {
        this.shiji = shijiText;
        if (shijijine != null && shiji != null) {
            shijijine.setText(this.shiji);
        }
        return this;
    }

    /**
     * Works like setShijiText for the fee: the text is stored at once, shown now only if the view
     * exists, and a null text leaves the view unchanged.
     */
    public ConfirmationDialog setShouxuText(String shouxuText) {
        this.shouxu = shouxuText;
        if (shouxufei != null && shouxu != null) {
            shouxufei.setText(this.shouxu);
        }
        return this;
    }


}

/*
 * Shows the user's bank cards as a list in a bottom sheet and reports the tapped row. The
 * three-argument constructor supplies the cards, the chooser callback and the card number to mark.
 * onCreateDialog finds the views, sizes the window and wires BankListAdpater into the
 * LRecyclerView. A row tap goes from the adapter's OnItemClickLitener to OnItemChooseLitener and
 * then closes the dialog. The card number to mark lives in the static bankNum1, which the static
 * nested adapter reads while binding rows.
 */
package com.privaria.yijiamall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.BankListBean;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.activity.BanckCardActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Documentation: 银行卡列表
 */
public class BankListDialog extends DialogFragment {


    private boolean flag;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Assigned by BankListDialog_ViewBinding; recycler is also assigned by initView, and that is
     * the assignment onCreateDialog relies on.
     */
    ImageView bankDelete;
    LRecyclerView recycler;


    List<BankListBean.DataBean> bankList = new ArrayList<>();
    BankListAdpater bankListAdpater;

    private String token;
    private String userID;
    private String noStr;
    private EditText editText;
    private String strEditText;
    private String farmId;
    /**
     * Static, so every instance shares one value: each three-argument construction overwrites the
     * card number that every BankListAdpater compares its rows against.
     */
    static String bankNum1;
    private ImageView bank_delete;
    private TextView no_bank;
    TextView add_bank_new_card;
    OnItemChooseLitener listener;

    public BankListDialog() {
    }

    /**
     * Only this constructor sets listener, which the row-tap handler in onCreateDialog calls
     * without a null check.
     */
    public BankListDialog(OnItemChooseLitener listener, List<BankListBean.DataBean> bankList, String bankNum) {
        this.listener = listener;
        this.bankList = bankList;
        bankNum1 = bankNum;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.banklist_dialog);
        // Must run before the recycler setup below, since recycler and no_bank are null until
        // initView finds them.
        initView(dialog);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏宽, 靠近屏幕底部。
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);  //添加动画
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;    //此处可以设置dialog显示的位置
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
        // The window height is three ninths of the display height, e.g. a display 1920 pixels tall
        // gives 640 pixels.
        wlp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 3 / 9;  //高度
        window.setAttributes(wlp);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(manager);
        // The adapter field survives repeated onCreateDialog calls on the same instance, so the
        // adapter is built only the first time.
        if (bankListAdpater == null) {
            bankListAdpater = new BankListAdpater(getContext());
        }
        // Only a null list shows the no_bank view; an empty list still goes to the adapter and
        // simply shows no rows.
        if (bankList != null) {
            bankListAdpater.setDataList(bankList);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(bankListAdpater);
            recycler.setAdapter(mLRecyclerViewAdapter);
            // 禁用下拉刷新功能
            recycler.setPullRefreshEnabled(false);
            recycler.setLoadMoreEnabled(false);
            recycler.forceToRefresh();
            recycler.setItemAnimator(new DefaultItemAnimator());
            recycler.setOnLoadMoreListener(() -> Utils.toastError(getContext(), "加载更多"));
        } else {
            no_bank.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }

        // onBindItemHolder attaches a row click handler only when this listener is already set, so
        // any row bound before this line would not respond to taps.
        bankListAdpater.setOnItemClickLitener(new BankListAdpater.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemChoose(view, position);
                getDialog().dismiss();
            }
        });
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        recycler = dialog.findViewById(R.id.recycler);
        bank_delete = dialog.findViewById(R.id.bank_delete);
        no_bank = dialog.findViewById(R.id.no_bank);
        bank_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        // Tapping the no-card message opens BanckCardActivity with isChange set to false.
        no_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BanckCardActivity.class);
                intent.putExtra("isChange", false);
                startActivity(intent);
            }
        });

    }

    /**
     * 银行列表adpater
     */
    public static class BankListAdpater extends ListBaseAdapter<BankListBean.DataBean> {
        /**
         * Scratch fields that each bind overwrites with the current row's card number and its
         * tail.
         */
        private String bankNum;
        private String bankNumFour;

        public BankListAdpater(Context context) {
            super(context);
        }

        public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
            this.onItemClickLitener = onItemClickLitener;
        }

        OnItemClickLitener onItemClickLitener;

        public interface OnItemClickLitener {
            void onItemClick(View view, int pos);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bank_number;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final TextView number = holder.getView(R.id.bank_number);
            final ImageView bank_radio = holder.getView(R.id.bank_radio);


            // The handler reads getLayoutPosition at click time instead of capturing position, so
            // a row that has moved since binding still reports where it is now.
            if (onItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
            }

            // Only the row whose card number equals bankNum1 gets the select_yes image; a reused
            // row of any other card goes back to select_no. bankNum1 must not be null here, or
            // this throws.
            if (bankNum1.equals(mDataList.get(position).getCardNumber())){
                bank_radio.setImageResource(R.drawable.select_yes);
            } else {
                bank_radio.setImageResource(R.drawable.select_no);
            }
            if (mDataList != null) {
                bankNum = mDataList.get(position).getCardNumber();
                // Keeps the last four characters, e.g. 12345678 becomes 5678; a number shorter
                // than four characters is shown whole.
                if (bankNum.length() < 4) {
                    bankNumFour = bankNum;
                } else {
                    bankNumFour = bankNum.substring(bankNum.length() - 4);
                }
                // The row text is the bank name, the label 储值卡 and the tail in full-width
                // brackets.
                number.setText(mDataList.get(position).getBank() + " 储值卡 （" + bankNumFour + "）");
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }

    /**
     * Receives the tapped row view and its layout position in the bank list passed to the
     * constructor.
     */
    public interface OnItemChooseLitener {
        void onItemChoose(View view, int position);

    }

}

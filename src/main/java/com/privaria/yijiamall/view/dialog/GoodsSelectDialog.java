/*
 * Right-side filter sheet that collects a start value, an end value, a city and a type letter, and
 * returns them on confirm. onCreate inflates the layout at full width and wires the views, after
 * which setText can prefill them. The reset button restores blank fields with type r. The confirm
 * button trims the three texts, passes them with the type to OnDialogClickListener and closes the
 * sheet.
 */
package com.privaria.yijiamall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privaria.yijiamall.R;

public class GoodsSelectDialog extends Dialog implements View.OnClickListener {

    RadioButton mR, mM, mA;
    RadioGroup mRg;

    LinearLayout mEmpty;
    EditText mStart, mEnd, mCity;
    TextView mCz, mQr;

    private Context mContext;
    private String start, end, city;
    /**
     * Type letter r, m or a, matching the checked radio button; r is the default both here and
     * after reset.
     */
    private String type = "r";
    private double USD_Huilv, ADE_huilv;

    public GoodsSelectDialog(@NonNull Context context) {
        super(context, R.style.transactionDialog);
        this.mContext = context;

    }

    public interface OnDialogClickListener {
        void commit(String start, String end, String city, String type);
    }

    private OnDialogClickListener mOnDialogClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.activity_goods_select, null);
        setContentView(view);
        getWindow().setGravity(Gravity.RIGHT);
        getWindow().setWindowAnimations(R.style.RightDialog_Animation);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // A view inflated with a null parent has no layout params until it is added to a parent.
        // setContentView above adds it, so it must stay before this line.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);

        mEmpty = findViewById(R.id.empty);
        mRg = findViewById(R.id.rg);
        mR = findViewById(R.id.r);
        mM = findViewById(R.id.m);
        mA = findViewById(R.id.a);

        mStart = findViewById(R.id.start);
        mEnd = findViewById(R.id.end);
        mCity = findViewById(R.id.city);
        mCz = findViewById(R.id.cz);
        mQr = findViewById(R.id.qr);

        mEmpty.setOnClickListener(this);
        mCz.setOnClickListener(this);
        mQr.setOnClickListener(this);
        // When a setChecked call in init changes the selection, this listener fires and writes the
        // same letter init just stored.
        mRg.setOnCheckedChangeListener(((group, checkedId) -> {
            switch (checkedId) {
                case R.id.r:
                    type = "r";
                    break;
                case R.id.m:
                    type = "m";
                    break;
                case R.id.a:
                    type = "a";
                    break;
                default:
                    break;
            }
        }));
    }

    /**
     * The views are assigned only in onCreate, so this method and setText work only after the
     * dialog has been created. An unknown letter is stored as type but leaves the radio selection
     * as it was.
     */
    protected void init(String start, String end, String city, String type) {
        mStart.setText(start);
        mEnd.setText(end);
        mCity.setText(city);
        this.type = type;
        switch (type) {
            case "r":
                mR.setChecked(true);
                break;
            case "m":
                mM.setChecked(true);
                break;
            case "a":
                mA.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty area closes the sheet without calling the listener, so any edits are
            // dropped.
            case R.id.empty:
                dismiss();
                break;
            case R.id.qr:
                start = mStart.getText().toString().trim();
                end = mEnd.getText().toString().trim();
                city = mCity.getText().toString().trim();
                // The listener must have been set with setOnClickListener first, since it is
                // called without a null check.
                mOnDialogClickListener.commit(start, end, city, type);
                dismiss();
                break;
            // Reset clears the fields and checks r again, but keeps the sheet open and does not
            // notify the listener.
            case R.id.cz:
                start = "";
                end = "";
                city = "";
                type = "r";
                init(start, end, city, type);
                break;
            default:
                break;
        }
    }

    public void setOnClickListener(OnDialogClickListener listener) {
        this.mOnDialogClickListener = listener;
    }

    public void setText(String start, String end, String city, String type) {
        init(start, end, city, type);
    }

}

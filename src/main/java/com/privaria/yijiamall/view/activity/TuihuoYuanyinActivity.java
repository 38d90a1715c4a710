/*
 * Shows the reason text from the "cause" extra under a toolbar title chosen by the "type" extra. A
 * "type" of "1" gives the returns-reason title and "2" the did-not-pass title; any other value, or
 * no extra at all, leaves the title empty.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;

/**
 * 退货原因
 */
public class TuihuoYuanyinActivity extends BaseActivity {
    Toolbar toolbar;
    TextView text;
    /**
     * Stays empty unless type is "1" or "2", and is passed to initToolBar as it is.
     */
    String title = "";
    String type = "";
    String cause="";
    @Override
    protected int getContentViewId() {
        return R.layout.activity_tuihuo_yuanyin;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        type= getIntent().getStringExtra("type");
        cause= getIntent().getStringExtra("cause");
        // The cause text is shown unchanged; nothing here checks or trims it.
        text.setText(cause);
        if (TextUtils.equals("1",type)){
            title=(String) getResources().getText(R.string.Returns_reason);
        }
        else if (TextUtils.equals("2",type)){
            title=(String) getResources().getText(R.string.Didnot_pass_reason);
        }
        initToolBar(1, title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                // Back only closes the screen; no result is set.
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
}

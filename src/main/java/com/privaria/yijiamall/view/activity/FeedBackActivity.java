/*
 * Lets a signed-in member send a free-text question. The view binding wires the submit button to
 * onViewClicked, which ignores an empty box and otherwise calls setquest. setquest posts the
 * member id and the text. On a 000 reply it shows a success toast and closes the screen. On any
 * other code it shows the server's message and stays open.
 */
package com.privaria.yijiamall.view.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.changepassword;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity{



    EditText failureContentEdit;
    Button takeup;

    @Override
    protected void init() {
        initToolBar(1, "意见反馈", new ToolBarClickListener() {
            @Override
            public void returnClick() {
                FeedBackActivity.this.finish();

            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void locationClick() {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void menuClick() {

            }
        });
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    /**
     * The member id comes from holder, and the question is the box's text at the moment of the
     * click.
     */
    private void setquest() {
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
          map.put("createBy", holder.getMemberInfo().getId());
        map.put("question",failureContentEdit.getText().toString());

        LLog.e("map = " + map);
        RetrofitUtil.Api().Takequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<changepassword>() {
                    @Override
                    public void accept(changepassword baseBean) throws Exception {
                        dismissProgressDialog();
                        // TextUtils.equals does not depend on argument order and treats a null
                        // code as not matching, so a reply without a code takes the else branch.
                        if (TextUtils.equals(baseBean.getCode(), "000")) {
                            Utils.toastError(FeedBackActivity.this, "提交成功");
                               finish();

                        } else {
                            // The screen stays open on a rejected submit, so the user can edit the
                            // text and press the button again.
                            Utils.toastError(FeedBackActivity.this, baseBean.getMessage());

                        }
                    }
                }, throwable -> {
                    // Errors close the dialog and tell the user, and the typed text stays for another try.
                    dismissProgressDialog();
                    LLog.e("feedback submit failed: " + throwable);
                    Utils.toastError(FeedBackActivity.this, "提交失败");
                });


    }
    /**
     * Only a zero-length box is skipped, and silently. Whitespace still counts: two spaces have
     * length 2 and are sent.
     */
    public void onViewClicked() {
        if(!TextUtils.isEmpty(failureContentEdit.getText().toString())){
            setquest();
        }
    }
}

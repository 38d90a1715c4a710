/*
 * Lets the member edit their nickname, which is stored as firstname in the member info. init shows
 * the current name as the field's hint, or the generic nickname label when none is set. Tapping
 * btn_save with non-empty text posts id and firstname to updateMessage. When a response arrives,
 * the new name is written into the held member info, an Intent with success=1 is posted on the
 * default EventBus and the screen closes; a failed request only shows a failure toast.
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
import com.privaria.yijiamall.model.updateMessage;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangenikeNameActivity extends BaseActivity {


    EditText Nikename;
    Button btnSave;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_changenike_name;
    }

    @Override
    protected void init() {

        initToolBar(1, String.valueOf(getResources().getString(R.string.nickname)), new ToolBarClickListener() {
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
        // The current name goes into the hint, not the text, so the field starts empty and save
        // does nothing until the user types.
        if(TextUtils.isEmpty(holder.getMemberInfo().getFirstname())){
            Nikename.setHint(String.valueOf(getResources().getString(R.string.nickname)));
        }else {

            Nikename.setHint(holder.getMemberInfo().getFirstname());
        }


    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Builds an untyped map of the member id and new firstname. The request runs on io and its
     * reply is handled on the main thread.
     */
    private void changeNickname() {
        showProgressDialog();
        Map map = new HashMap();
        map.put("id", holder.getMemberInfo().getId());
        map.put("firstname", Nikename.getText().toString());
        RetrofitUtil.Api().updateMessage(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<updateMessage>() {
            @Override
            public void accept(updateMessage updateMessage) throws Exception {
                Utils.toastError(ChangenikeNameActivity.this,"昵称修改成功");
                dismissProgressDialog();
                // The held member info is updated so later reads of it return the new name without
                // reloading.
                holder.getMemberInfo().setFirstname(Nikename.getText().toString());
                Nikename.setHint(Nikename.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("success", "1");
                EventBus.getDefault().post(intent);
             finish();
            }
        }, throwable -> {
            dismissProgressDialog();
            Utils.toastError(ChangenikeNameActivity.this,"昵称修改失败");
        });
    }


    /**
     * Only btn_save acts. A blank nickname is ignored without a message, and taps on the name
     * field match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if(!TextUtils.isEmpty(Nikename.getText().toString())){
                changeNickname();
                }
                break;
        }
    }
}

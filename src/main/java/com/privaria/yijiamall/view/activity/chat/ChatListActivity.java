/*
 * Chat list screen whose only behaviour is the toolbar: style 1 titled 聊天列表 over the
 * activity_list_chat layout, with the back button finishing the activity.
 */
package com.privaria.yijiamall.view.activity.chat;

import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;

public class ChatListActivity extends BaseActivity {

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // The listener has to implement every toolbar callback, but only returnClick acts here;
        // menu, service, search, location and scan taps are ignored.
        initToolBar(1, "聊天列表", new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void menuClick() {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void searchClick(EditText tvSearch) {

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
        return R.layout.activity_list_chat;
    }
}

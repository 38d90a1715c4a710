// Stand-in for the NetEase IM UI kit (not served by any registry): minimal working replacement of the members this app calls.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The chat screen of the stand-in: it only names the peer. */
public class SessionActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Chat with " + getIntent().getStringExtra(EXTRA_ACCOUNT));
        setContentView(text);
    }
}

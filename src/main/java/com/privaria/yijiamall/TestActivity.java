/*
 * Activity that only shows the activity_make_sure_order layout and has no other logic.
 */
package com.privaria.yijiamall;

import android.app.Activity;
import android.os.Bundle;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_sure_order);
    }
}

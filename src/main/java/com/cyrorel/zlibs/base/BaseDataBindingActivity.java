/*
 * Base activity that gives subclasses a main-thread message handler, toolbar setup, a reused
 * centered toast and a runtime-permission flow. onCreate must run first, since it creates the
 * handler and sets the context that showMessage uses. Messages posted to mHandler go to the
 * subclass's handlerMessage, and onDestroy clears them. Permission results from every path end in
 * the notifyPermission hook with a granted flag.
 */
package com.cyrorel.zlibs.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.zlibs.R;

/**
 * @desc 基类，定义handler
 */

public abstract class BaseDataBindingActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance, and each onCreate overwrites it with the latest
     * activity's class name.
     */
    protected static String TAG;
    protected Context mContext;
    protected Toolbar mToolbar;
    protected TextView mTitle;
    protected Toast mToast;
    protected BaseHandler mHandler;
    protected static final int REQUEST_CODE_READ_PERMISSION = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getLocalClassName();
        mContext = this;
        if (mHandler == null) {
            // Handler's no-argument constructor binds to the calling thread's Looper, so messages
            // are handled on the UI thread here.
            mHandler = new BaseHandler();
        }
    }

    /**
     * Subclasses receive every message sent through mHandler here.
     */
    protected abstract void handlerMessage(Message msg);

    public class BaseHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            handlerMessage(msg);
        }
    }

    protected void toolbars(int toolbar, int backIcon, String title, View.OnClickListener click) {
        setToolbar(toolbar);
        toolbars(title, backIcon, click);
    }

    protected void toolbars(Toolbar toolbar, int backIcon, String title, View.OnClickListener click) {
        setToolbar(toolbar);
        toolbars(title, backIcon, click);
    }

    protected void setToolbarAndTitle(int toolbar, int title) {
        setToolbar(toolbar);
        setToolBarTitle(title);
    }

    /**
     * mToolbar must already be set, or this throws; the view found here is the only one toolbars
     * later writes the title into.
     */
    public void setToolBarTitle(int title) {
        mTitle = mToolbar.findViewById(title);
    }

    protected void toolbars(String title) {
        toolbars(title, null);
    }

    public void setToolbar(int toolbar) {
        mToolbar = findViewById(toolbar);
    }

    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    protected void toolbars(String title, View.OnClickListener click) {
        toolbars(title, -1, click);
    }

    /**
     * Uses a toolbar stored earlier and falls back to the layout's R.id.toolbar; if neither exists
     * it returns without changing anything.
     */
    protected void toolbars(String title, int backIcon, View.OnClickListener click) {
        try {
            mToolbar = getToolbar();
            if (mToolbar == null) {
                mToolbar = findViewById(R.id.toolbar);
            }
        } catch (Exception e) {
            Log.e(TAG, "没有设置toolbar");
        }
        if (mToolbar == null) {
            return;
        }

        // Only positive resource ids are applied, so the -1 passed by the shorter overloads keeps
        // the default icon.
        if (backIcon > 0) {
            mToolbar.setNavigationIcon(backIcon);
        }
        // The built-in title is blanked, so text shows only when setToolBarTitle supplied mTitle
        // beforehand.
        mToolbar.setTitle("");
        if (title != null && mTitle != null) {
            mTitle.setText(title);
        }
        setSupportActionBar(mToolbar);
        // With no listener, the navigation button closes the activity.
        if (click == null) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finish();
                }
            });
        } else {
            mToolbar.setNavigationOnClickListener(click);
        }

    }


    protected void showMessage(String msg) {
        // One toast is kept and its text replaced, so rapid calls update the visible message
        // rather than queueing new toasts; gravity is set only when it is first made.
        if (mToast == null) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(msg);
        }

        mToast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending callback and message, so none reach the activity
            // after it is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    protected void requestPermission(String[] permissions, int requestCode) {
        if (permissions == null) {
            return;
        }
        // Below API 23 permissions are granted at install time, so success is reported at once
        // without a dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, permissions,
                    requestCode);
        } else {
            notifyPermission(requestCode, true);
        }
    }

    protected void requestReadStoragePermission() {
        String[] storages = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean ret = true;
        // Stops at the first permission not granted; if either is missing, both are requested
        // together.
        for (String str : storages) {
            ret = verifyGrantPermission(str);
            if (!ret) {
                break;
            }
        }

        if (!ret) {
            requestPermission(storages, REQUEST_CODE_READ_PERMISSION);
        } else {
            notifyPermission(REQUEST_CODE_READ_PERMISSION, true);
        }
    }

    /**
     * Empty hook that subclasses override to react to a grant or denial for the given request
     * code.
     */
    protected void notifyPermission(int requestCode, boolean b) {

    }

    protected boolean verifyGrantPermission(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? checkSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED : PermissionChecker
                .checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }


    public static boolean verifyPermissions(int[] grantResults) {
        // An empty array, which Android delivers when the request is cancelled, counts as denied.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            // For example, results {0, -1} return false because -1 is PERMISSION_DENIED.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        if (verifyPermissions(grantResults)) {
            notifyPermission(requestCode, true);
        } else {
            notifyPermission(requestCode, false);
        }
    }


    /**
     * Empty hook for subclasses that handle broadcasts.
     */
    protected void onBroadCastReceiver(Context context, Intent intent) {

    }

}

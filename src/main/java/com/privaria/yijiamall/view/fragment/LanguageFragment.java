/*
 * A fragment that inflates layout_fragment_language, does no view or data setup, and is shared
 * through one lazily created static instance; onDoubleClick shows an error-style toast with a
 * fixed text.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.utils.Utils;

public class LanguageFragment extends BaseFragment{
    public static final String TAG = "LanguageFragment";
    private static LanguageFragment instance;

    /**
     * The first call creates the fragment, and every later call returns that same object.
     */
    public static LanguageFragment getInstance() {
        if (instance == null) {
            instance = new LanguageFragment();
        }
        return instance;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_fragment_language;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() throws NullPointerException {

    }

    public void onDoubleClick() {
        Utils.toastError(mContext, "语音");
    }
}

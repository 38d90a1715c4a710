/*
 * Binds the WebView of GoodsDeatilFragment by id from the inflated layout into its package-private
 * field; unbind clears the field and throws IllegalStateException on a second call.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class GoodsDeatilFragment_ViewBinding implements Unbinder {

    private GoodsDeatilFragment target;

    @UiThread
    public GoodsDeatilFragment_ViewBinding(GoodsDeatilFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a WebView.
        target.goodsInfoDeatilWeb = Utils.findRequiredViewAsType(source, R.id.goodsInfoDeatilWeb, "field 'goodsInfoDeatilWeb'", WebView.class);

    }

    @Override
    public void unbind() {
        GoodsDeatilFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsInfoDeatilWeb = null;

    }
}

/*
 * Binds the fragment's LRecyclerView by id from the inflated layout into its package-private
 * field; findRequiredViewAsType throws if the view is missing or of another type.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class GoodsCommentFragment_ViewBinding implements Unbinder {

    private GoodsCommentFragment target;

    @UiThread
    public GoodsCommentFragment_ViewBinding(GoodsCommentFragment target, View source) {
        this.target = target;

        target.goodsInfoCommentLrecycler = Utils.findRequiredViewAsType(source, R.id.goodsInfoCommentLrecycler, "field 'goodsInfoCommentLrecycler'", LRecyclerView.class);

    }

    @Override
    public void unbind() {
        GoodsCommentFragment target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsInfoCommentLrecycler = null;

    }
}

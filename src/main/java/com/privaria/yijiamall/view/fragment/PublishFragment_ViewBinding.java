/*
 * Fills the four view fields of PublishFragment by id from the given root view and clears them
 * again on unbind. Each lookup is required and type-checked, so a missing id or a view of another
 * class fails when binding.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishFragment_ViewBinding implements Unbinder {
  private PublishFragment target;

  public PublishFragment_ViewBinding(PublishFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing or has the wrong
    // type.
    target.fragmentRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_recycle, "field 'fragmentRecycle'", RecyclerView.class);
    target.tvErrorLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_layout, "field 'tvErrorLayout'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PublishFragment target = this.target;
    // A second unbind throws, since the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentRecycle = null;
    target.tvErrorLayout = null;
    target.refreshLayout = null;
    target.empty_view = null;
  }
}

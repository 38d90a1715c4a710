/*
 * Looks up the six views LogisticsActivity uses and assigns them to its fields, checking each
 * view's type. Unbind clears those fields and throws if called twice. No listeners are attached,
 * so there is nothing else to release.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // The decor view spans the whole window, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the requested class.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.wuliugongsi = Utils.findRequiredViewAsType(source, R.id.wuliugongsi, "field 'wuliugongsi'", TextView.class);
    target.wuliubianhao = Utils.findRequiredViewAsType(source, R.id.wuliubianhao, "field 'wuliubianhao'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.wuliugongsi = null;
    target.wuliubianhao = null;
    target.message = null;
    target.recycler = null;
    target.empty_layout = null;
  }
}

/*
 * Binds FlashActivity's flashLRecycler field to the view with id flashLRecycler and clears it on
 * unbind. The one-argument constructor searches for it from the activity window's decor view.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FlashActivity_ViewBinding implements Unbinder {
  private FlashActivity target;

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target, View source) {
    this.target = target;

    target.flashLRecycler = Utils.findRequiredViewAsType(source, R.id.flashLRecycler, "field 'flashLRecycler'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashLRecycler = null;
  }
}

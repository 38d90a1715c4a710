/*
 * ButterKnife-style binder that puts the required LRecyclerView into SpellGroupActivity and clears
 * it again in a single-use unbind.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SpellGroupActivity_ViewBinding implements Unbinder {
  private SpellGroupActivity target;

  @UiThread
  public SpellGroupActivity_ViewBinding(SpellGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellGroupActivity_ViewBinding(SpellGroupActivity target, View source) {
    this.target = target;

    // This throws when the id is missing from the layout or is not an LRecyclerView.
    target.spellGroupLRecycler = Utils.findRequiredViewAsType(source, R.id.spellGroupLRecycler, "field 'spellGroupLRecycler'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellGroupActivity target = this.target;
    // A second unbind fails fast because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spellGroupLRecycler = null;
  }
}

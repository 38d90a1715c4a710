/*
 * Looks up the tv_pop TextView for a terPopAdapter.ViewHolder and sets it back to null on unbind.
 */
package com.privaria.yijiamall.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class terPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private terPopAdapter.ViewHolder target;

  public terPopAdapter$ViewHolder_ViewBinding(terPopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_pop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'tv_pop'", TextView.class);
  }

  @Override
  public void unbind() {
    terPopAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pop = null;
  }
}

/*
 * Looks up the single recycler view of a ContactServiceActivity and stores it in that field, and
 * on unbind nulls both the field and its own target reference. The one-argument form searches the
 * window's decor view. A missing view fails while binding, and a second unbind throws.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ContactServiceActivity_ViewBinding implements Unbinder {
  private ContactServiceActivity target;

  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactServiceActivity_ViewBinding(ContactServiceActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}

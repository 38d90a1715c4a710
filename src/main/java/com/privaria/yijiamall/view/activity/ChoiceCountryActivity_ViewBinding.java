/*
 * Binds ChoiceCountryActivity's RecyclerView from the layout when the binding is built, and clears
 * the field again on unbind().
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class ChoiceCountryActivity_ViewBinding implements Unbinder {
  private ChoiceCountryActivity target;

  @UiThread
  public ChoiceCountryActivity_ViewBinding(ChoiceCountryActivity target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCountryActivity_ViewBinding(ChoiceCountryActivity target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no countryRcycler view or it is not a
    // RecyclerView.
    target.countryRcycler = Utils.findRequiredViewAsType(source, R.id.countryRcycler, "field 'countryRcycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCountryActivity target = this.target;
    // A second unbind() throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryRcycler = null;
  }
}

/*
 * Binds the tab bar and pager views of a DistributorActivity into its fields, and nulls them on
 * unbind. The one-argument constructor searches the window's decor view. A view that is missing or
 * of the wrong type fails at bind time, and unbind may be called only once for each binding.
 */
package com.privaria.yijiamall.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class DistributorActivity_ViewBinding implements Unbinder {
  private DistributorActivity target;

  public DistributorActivity_ViewBinding(DistributorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributorActivity_ViewBinding(DistributorActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DistributorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}

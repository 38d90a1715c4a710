/*
 * Fills the activity's tab layout, view pager and toolbar fields from its view tree, and clears
 * them again on unbind. A missing id or a wrong view type throws during construction, and a second
 * unbind throws IllegalStateException.
 */
package com.privaria.yijiamall.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class ExpectedCompletionActivity_ViewBinding implements Unbinder {
  private ExpectedCompletionActivity target;

  public ExpectedCompletionActivity_ViewBinding(ExpectedCompletionActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExpectedCompletionActivity_ViewBinding(ExpectedCompletionActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ExpectedCompletionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.toolbar = null;
  }
}

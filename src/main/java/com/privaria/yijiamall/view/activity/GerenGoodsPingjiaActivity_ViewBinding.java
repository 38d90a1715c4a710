/*
 * Looks up the review screen's tab layout, view pager and content container by id and stores them
 * in the activity's fields, then sets those three fields back to null on unbind. The one-argument
 * constructor searches from the activity window's decor view. Each lookup uses
 * findRequiredViewAsType, which fails when the id is missing or the view has another type.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class GerenGoodsPingjiaActivity_ViewBinding implements Unbinder {
  private GerenGoodsPingjiaActivity target;

  @UiThread
  public GerenGoodsPingjiaActivity_ViewBinding(GerenGoodsPingjiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GerenGoodsPingjiaActivity_ViewBinding(GerenGoodsPingjiaActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GerenGoodsPingjiaActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.llContent = null;
  }
}

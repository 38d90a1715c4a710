/*
 * Binds SalesCommissionsActivity's four view stubs, toolbar, tab layout and view pager to their
 * layout views, and clears all seven fields on unbind.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class SalesCommissionsActivity_ViewBinding implements Unbinder {
  private SalesCommissionsActivity target;

  @UiThread
  public SalesCommissionsActivity_ViewBinding(SalesCommissionsActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesCommissionsActivity_ViewBinding(SalesCommissionsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout without
    // any one of these views fails here, before init runs.
    target.viewStubReturn = Utils.findRequiredViewAsType(source, R.id.viewStubReturn, "field 'viewStubReturn'", ViewStub.class);
    target.viewStubTitle = Utils.findRequiredViewAsType(source, R.id.viewStubTitle, "field 'viewStubTitle'", ViewStub.class);
    target.viewStubMenu = Utils.findRequiredViewAsType(source, R.id.viewStubMenu, "field 'viewStubMenu'", ViewStub.class);
    target.viewStubSearch = Utils.findRequiredViewAsType(source, R.id.viewStubSearch, "field 'viewStubSearch'", ViewStub.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SalesCommissionsActivity target = this.target;
    // unbind can succeed only once; a second call finds target null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity no longer refers to its views after
    // unbinding.
    target.viewStubReturn = null;
    target.viewStubTitle = null;
    target.viewStubMenu = null;
    target.viewStubSearch = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}

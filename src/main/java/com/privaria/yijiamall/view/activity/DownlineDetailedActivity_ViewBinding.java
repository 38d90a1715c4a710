/*
 * Binds the views of DownlineDetailedActivity's layout to its fields and clears them again. The
 * constructor looks up each required view by id under a root view and casts it to the field's
 * declared type, failing if one is absent. unbind() must then be called once to null every bound
 * field, and a second call throws.
 */
package com.privaria.yijiamall.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class DownlineDetailedActivity_ViewBinding implements Unbinder {
  private DownlineDetailedActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's content view must
   * already be set when this runs.
   */
  public DownlineDetailedActivity_ViewBinding(DownlineDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so unbind() can reach it; each lookup searches under source, and the quoted
   * text names the field in the error raised when an id is missing or its view has another type.
   */
  public DownlineDetailedActivity_ViewBinding(DownlineDetailedActivity target, View source) {
    this.target = target;

    target.viewStubReturn = Utils.findRequiredViewAsType(source, R.id.viewStubReturn, "field 'viewStubReturn'", ViewStub.class);
    target.viewStubTitle = Utils.findRequiredViewAsType(source, R.id.viewStubTitle, "field 'viewStubTitle'", ViewStub.class);
    target.viewStubMenu = Utils.findRequiredViewAsType(source, R.id.viewStubMenu, "field 'viewStubMenu'", ViewStub.class);
    target.viewStubSearch = Utils.findRequiredViewAsType(source, R.id.viewStubSearch, "field 'viewStubSearch'", ViewStub.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewStubRightText = Utils.findRequiredViewAsType(source, R.id.viewStubRightText, "field 'viewStubRightText'", ViewStub.class);
    target.viewStubSearch1 = Utils.findRequiredViewAsType(source, R.id.viewStubSearch1, "field 'viewStubSearch1'", ViewStub.class);
  }

  @Override
  public void unbind() {
    DownlineDetailedActivity target = this.target;
    // A null target means unbind() already ran; because the target is cleared first, a repeated
    // call fails instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStubReturn = null;
    target.viewStubTitle = null;
    target.viewStubMenu = null;
    target.viewStubSearch = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.viewStubRightText = null;
    target.viewStubSearch1 = null;
  }
}

/*
 * Binds every view field of PeddleActivity to the view with the same id in its layout, and later
 * clears them. Construction does all thirteen lookups, and unbind may run once to release the
 * activity's references to its views.
 */
package com.privaria.yijiamall.view.activity.peddle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.view.activity.peddle.view.PeddleEightView;

public class PeddleActivity_ViewBinding implements Unbinder {
  private PeddleActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found.
   */
  public PeddleActivity_ViewBinding(PeddleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeddleActivity_ViewBinding(PeddleActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name, so
    // the layout must supply TextViews for the four labels and PeddleEightView for both grids.
    target.iv_ads = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'iv_ads'", ImageView.class);
    target.iv_0 = Utils.findRequiredViewAsType(source, R.id.iv_0, "field 'iv_0'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.pev = Utils.findRequiredViewAsType(source, R.id.pev, "field 'pev'", PeddleEightView.class);
    target.iv_0_2 = Utils.findRequiredViewAsType(source, R.id.iv_0_2, "field 'iv_0_2'", ImageView.class);
    target.iv_1_2 = Utils.findRequiredViewAsType(source, R.id.iv_1_2, "field 'iv_1_2'", ImageView.class);
    target.tv_1_2 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv_1_2'", TextView.class);
    target.iv_2_2 = Utils.findRequiredViewAsType(source, R.id.iv_2_2, "field 'iv_2_2'", ImageView.class);
    target.tv_2_2 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv_2_2'", TextView.class);
    target.pev_2 = Utils.findRequiredViewAsType(source, R.id.pev_2, "field 'pev_2'", PeddleEightView.class);
  }

  @Override
  public void unbind() {
    PeddleActivity target = this.target;
    // A second call throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ads = null;
    target.iv_0 = null;
    target.iv_1 = null;
    target.tv_1 = null;
    target.iv_2 = null;
    target.tv_2 = null;
    target.pev = null;
    target.iv_0_2 = null;
    target.iv_1_2 = null;
    target.tv_1_2 = null;
    target.iv_2_2 = null;
    target.tv_2_2 = null;
    target.pev_2 = null;
  }
}

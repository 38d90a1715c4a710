/*
 * Connects each view field of Peddle3Activity to the view with the matching id in the activity's
 * layout, and later clears those fields. Construction performs all the lookups, and unbind may be
 * called once to drop every reference so the activity stops holding its views.
 */
package com.privaria.yijiamall.view.activity.peddle;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.view.activity.peddle.view.PeddleEightView;
import com.privaria.yijiamall.view.activity.peddle.view.PeddleFourView;

public class Peddle3Activity_ViewBinding implements Unbinder {
  private Peddle3Activity target;

  /**
   * Uses the window's decor view as the root, so the lookups search all the content the activity
   * has set.
   */
  public Peddle3Activity_ViewBinding(Peddle3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Peddle3Activity_ViewBinding(Peddle3Activity target, View source) {
    this.target = target;

    // A lookup throws, naming the quoted field, if the id is missing from the layout or the view
    // has another type, so the layout must supply all thirteen ids with matching view types.
    target.iv_ads = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'iv_ads'", ImageView.class);
    target.iv_0 = Utils.findRequiredViewAsType(source, R.id.iv_0, "field 'iv_0'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.iv_5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv_5'", ImageView.class);
    target.iv_6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv_6'", ImageView.class);
    target.iv_7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv_7'", ImageView.class);
    target.iv_8 = Utils.findRequiredViewAsType(source, R.id.iv_8, "field 'iv_8'", ImageView.class);
    target.iv_9 = Utils.findRequiredViewAsType(source, R.id.iv_9, "field 'iv_9'", ImageView.class);
    target.pfv = Utils.findRequiredViewAsType(source, R.id.pfv, "field 'pfv'", PeddleFourView.class);
    target.pev = Utils.findRequiredViewAsType(source, R.id.pev, "field 'pev'", PeddleEightView.class);
  }

  @Override
  public void unbind() {
    Peddle3Activity target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of silently
    // nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ads = null;
    target.iv_0 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.iv_6 = null;
    target.iv_7 = null;
    target.iv_8 = null;
    target.iv_9 = null;
    target.pfv = null;
    target.pev = null;
  }
}

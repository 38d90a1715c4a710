/*
 * Assigns Peddle2Activity's banner, its three single images and the three grids that bindData
 * fills with up to three, six and eight items. They are looked up by id in a source view, which by
 * default is the window's decor view. Every lookup is required, so a layout that lacks any of
 * these ids fails at bind time rather than later in bindData. unbind nulls all seven fields and
 * throws if the binding was already cleared.
 */
package com.privaria.yijiamall.view.activity.peddle;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.view.activity.peddle.view.PeddleEightView;
import com.privaria.yijiamall.view.activity.peddle.view.PeddleSixView;
import com.privaria.yijiamall.view.activity.peddle.view.PeddleThreeView;

public class Peddle2Activity_ViewBinding implements Unbinder {
  private Peddle2Activity target;

  public Peddle2Activity_ViewBinding(Peddle2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Peddle2Activity_ViewBinding(Peddle2Activity target, View source) {
    // The target is kept only so that unbind can later clear the fields of the same activity.
    this.target = target;

    target.iv_ads = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'iv_ads'", ImageView.class);
    target.iv_0 = Utils.findRequiredViewAsType(source, R.id.iv_0, "field 'iv_0'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.ptv = Utils.findRequiredViewAsType(source, R.id.ptv, "field 'ptv'", PeddleThreeView.class);
    target.psv = Utils.findRequiredViewAsType(source, R.id.psv, "field 'psv'", PeddleSixView.class);
    target.pev = Utils.findRequiredViewAsType(source, R.id.pev, "field 'pev'", PeddleEightView.class);
  }

  @Override
  public void unbind() {
    Peddle2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ads = null;
    target.iv_0 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.ptv = null;
    target.psv = null;
    target.pev = null;
  }
}

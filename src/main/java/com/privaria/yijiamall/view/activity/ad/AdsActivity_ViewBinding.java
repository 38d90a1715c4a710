/*
 * Assigns AdsActivity's advert image and countdown label from a source view, which by default is
 * the window's decor view; each lookup is required, so a missing id fails at bind time. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.privaria.yijiamall.view.activity.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  public AdsActivity_ViewBinding(AdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdsActivity_ViewBinding(AdsActivity target, View source) {
    this.target = target;

    target.iv_ads = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'iv_ads'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    AdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ads = null;
    target.tv_time = null;
  }
}

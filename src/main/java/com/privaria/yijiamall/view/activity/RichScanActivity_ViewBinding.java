/*
 * Binds RichScanActivity's mQRCodeView field to the ZXingView with id zxingview, and clears it on
 * unbind.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.privaria.yijiamall.R;

public class RichScanActivity_ViewBinding implements Unbinder {
  private RichScanActivity target;

  @UiThread
  public RichScanActivity_ViewBinding(RichScanActivity target) {
    // With no source given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichScanActivity_ViewBinding(RichScanActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ZXingView.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
  }

  @Override
  public void unbind() {
    RichScanActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
  }
}

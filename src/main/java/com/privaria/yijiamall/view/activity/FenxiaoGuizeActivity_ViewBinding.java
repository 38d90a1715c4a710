/*
 * Attaches the screen's WebView to the activity's webView field, throwing if the id is missing or
 * is not a WebView. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class FenxiaoGuizeActivity_ViewBinding implements Unbinder {
  private FenxiaoGuizeActivity target;

  public FenxiaoGuizeActivity_ViewBinding(FenxiaoGuizeActivity target) {
    // Looks up from the decor view, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public FenxiaoGuizeActivity_ViewBinding(FenxiaoGuizeActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FenxiaoGuizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

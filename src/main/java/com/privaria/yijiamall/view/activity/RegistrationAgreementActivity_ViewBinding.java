/*
 * Binds RichScanActivity's webView field to the view with id webView, and clears it again on
 * unbind.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class RegistrationAgreementActivity_ViewBinding implements Unbinder {
  private RegistrationAgreementActivity target;

  @UiThread
  public RegistrationAgreementActivity_ViewBinding(RegistrationAgreementActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationAgreementActivity_ViewBinding(RegistrationAgreementActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    RegistrationAgreementActivity target = this.target;
    // unbind can succeed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

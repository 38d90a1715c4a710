/*
 * Binds the login screen's views into a LoginActivity. The constructor looks up each required view
 * in the source tree and casts it into the matching target field. For five of those views it also
 * attaches a debouncing click listener that forwards to target.onViewClicked. References to the
 * clicked views are kept so unbind can detach their listeners later. Unbind nulls the target
 * fields and may run only once, because a second call finds target already null and throws.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.privaria.yijiamall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View edPhoneClickView;
  private View edNewpasswordClickView;
  private View btnSaveClickView;
  private View forgetPasswordClickView;
  private View registerClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view spans the whole activity layout, so the activity's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout without ed_phone fails at bind time instead of leaving edPhone null.
    view = Utils.findRequiredView(source, R.id.ed_phone, "field 'edPhone' and method 'onViewClicked'");
    target.edPhone = Utils.castView(view, R.id.ed_phone, "field 'edPhone'", EditText.class);
    edPhoneClickView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_newpassword, "field 'edNewpassword' and method 'onViewClicked'");
    target.edNewpassword = Utils.castView(view, R.id.ed_newpassword, "field 'edNewpassword'", EditText.class);
    edNewpasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'Forgetpassword' and method 'onViewClicked'");
    target.Forgetpassword = Utils.castView(view, R.id.forget_password, "field 'Forgetpassword'", TextView.class);
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'Register' and method 'onViewClicked'");
    target.Register = Utils.castView(view, R.id.register, "field 'Register'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Banner gets no click listener, so it has no stored click view and unbind only clears its
    // field.
    target.Banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'Banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edNewpassword = null;
    target.btnSave = null;
    target.Forgetpassword = null;
    target.Register = null;
    target.Banner = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    edPhoneClickView.setOnClickListener(null);
    edPhoneClickView = null;
    edNewpasswordClickView.setOnClickListener(null);
    edNewpasswordClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}

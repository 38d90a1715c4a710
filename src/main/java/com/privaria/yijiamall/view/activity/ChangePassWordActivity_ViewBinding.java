/*
 * Wires a ChangePassWordActivity to its layout. The constructor looks up nine views by id under a
 * root view and stores them in the activity's fields. Six of those views also get a debounced
 * click listener that forwards to the activity's onViewClicked. The six clickable views are kept
 * in this object so unbind can detach their listeners later. unbind may run only once; it nulls
 * the activity's view fields and this object's references.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private ChangePassWordActivity target;

  /**
   * Each click field holds a view only so unbind can remove its listener, since the activity's own
   * field is cleared separately.
   */
  private View clickEdPhone;

  private View clickEdCode;

  private View clickGetCodeBtn;

  private View clickBtnSave;

  private View clickTvLogin;

  private View clickRegister;

  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the activity's content
    // view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description to name the field and
    // method. castView then checks the widget class, so a layout that swaps in a different widget
    // type fails here at bind time.
    view = Utils.findRequiredView(source, R.id.ed_phone, "field 'edPhone' and method 'onViewClicked'");
    target.edPhone = Utils.castView(view, R.id.ed_phone, "field 'edPhone'", EditText.class);
    clickEdPhone = view;
    // Each listener captures target. The debouncing base class collapses two rapid taps into one
    // onViewClicked call, and the activity then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two password fields, and Linbottom below, are bound without listeners, so taps on them
    // never reach onViewClicked.
    target.edNewpassword = Utils.findRequiredViewAsType(source, R.id.ed_newpassword, "field 'edNewpassword'", EditText.class);
    target.edSurepassword = Utils.findRequiredViewAsType(source, R.id.ed_surepassword, "field 'edSurepassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_code, "field 'edCode' and method 'onViewClicked'");
    target.edCode = Utils.castView(view, R.id.ed_code, "field 'edCode'", EditText.class);
    clickEdCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onViewClicked'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", Button.class);
    clickGetCodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    clickBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.Linbottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'Linbottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'TvLogin' and method 'onViewClicked'");
    target.TvLogin = Utils.castView(view, R.id.tv_login, "field 'TvLogin'", TextView.class);
    clickTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'Register' and method 'onViewClicked'");
    target.Register = Utils.castView(view, R.id.register, "field 'Register'", TextView.class);
    clickRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // Nulling target before the clears makes a repeated unbind throw instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edNewpassword = null;
    target.edSurepassword = null;
    target.edCode = null;
    target.getCodeBtn = null;
    target.btnSave = null;
    target.Linbottom = null;
    target.TvLogin = null;
    target.Register = null;

    // Detaching the listeners drops the anonymous listeners from the views, and with them their
    // captured reference to the activity.
    clickEdPhone.setOnClickListener(null);
    clickEdPhone = null;
    clickEdCode.setOnClickListener(null);
    clickEdCode = null;
    clickGetCodeBtn.setOnClickListener(null);
    clickGetCodeBtn = null;
    clickBtnSave.setOnClickListener(null);
    clickBtnSave = null;
    clickTvLogin.setOnClickListener(null);
    clickTvLogin = null;
    clickRegister.setOnClickListener(null);
    clickRegister = null;
  }
}

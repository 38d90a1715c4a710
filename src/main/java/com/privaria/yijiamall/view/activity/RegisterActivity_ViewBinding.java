/*
 * Binds RegisterActivity's nine view fields to the views of its layout by id and attaches click
 * handling. Six of those views get a debouncing listener that passes the clicked view to
 * onViewClicked, which decides by view id: the code field, the agreement text, the get-code
 * button, the confirmation field, the referral field and the save button. The phone field, the new
 * password field and the checkbox are bound without listeners. unbind may run once: it nulls all
 * nine fields, removes the six listeners and drops the stored views, and a second call throws
 * IllegalStateException.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * Kept only so that unbind can remove the listener set on each clickable view.
   */
  private View edCodeView;

  private View zhucexieyiView;

  private View getCodeBtnView;

  private View edSurepasswordView;

  private View edReferralcodeView;

  private View btnSaveView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    View view;
    // The description string names both the field and the method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.ed_code, "field 'edCode' and method 'onViewClicked'");
    target.edCode = Utils.castView(view, R.id.ed_code, "field 'edCode'", EditText.class);
    edCodeView = view;
    // The debouncing listener drops further clicks until its reset is posted back on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhucexieyi, "field 'zhucexieyi' and method 'onViewClicked'");
    target.zhucexieyi = Utils.castView(view, R.id.zhucexieyi, "field 'zhucexieyi'", TextView.class);
    zhucexieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onViewClicked'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    getCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNewpassword = Utils.findRequiredViewAsType(source, R.id.ed_newpassword, "field 'edNewpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_surepassword, "field 'edSurepassword' and method 'onViewClicked'");
    target.edSurepassword = Utils.castView(view, R.id.ed_surepassword, "field 'edSurepassword'", EditText.class);
    edSurepasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_referralcode, "field 'edReferralcode' and method 'onViewClicked'");
    target.edReferralcode = Utils.castView(view, R.id.ed_referralcode, "field 'edReferralcode'", EditText.class);
    edReferralcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener; RegisterActivity reads its state in checkInput.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edCode = null;
    target.zhucexieyi = null;
    target.getCodeBtn = null;
    target.edNewpassword = null;
    target.edSurepassword = null;
    target.edReferralcode = null;
    target.btnSave = null;
    target.checkBox = null;

    // Removing the listeners means the views no longer reference this binding and, through it, the
    // activity.
    edCodeView.setOnClickListener(null);
    edCodeView = null;
    zhucexieyiView.setOnClickListener(null);
    zhucexieyiView = null;
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    edSurepasswordView.setOnClickListener(null);
    edSurepasswordView = null;
    edReferralcodeView.setOnClickListener(null);
    edReferralcodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

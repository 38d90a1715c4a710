/*
 * Binds ChangePhoneActivity to its layout. It looks up six views by id under a root view, stores
 * them in the activity's package-private fields, and gives five of them a debounced click listener
 * that calls the activity's onViewClicked. unbind reverses this once, nulling the fields and
 * detaching every listener it added.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ChangePhoneActivity target;

  private View clickEdPassword;

  private View clickEyeImg;

  private View clickEdCode;

  private View clickBtnSave;

  private View clickGetCodeBtn;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Falls back to the window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here with the field and method named in the
    // message.
    view = Utils.findRequiredView(source, R.id.ed_password, "field 'edPassword' and method 'onViewClicked'");
    target.edPassword = Utils.castView(view, R.id.ed_password, "field 'edPassword'", EditText.class);
    clickEdPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eye icon is clickable because onViewClicked's eye_img case toggles password visibility.
    view = Utils.findRequiredView(source, R.id.eye_img, "field 'imgeye' and method 'onViewClicked'");
    target.imgeye = Utils.castView(view, R.id.eye_img, "field 'imgeye'", ImageView.class);
    clickEyeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // edNewphone gets no listener, so it is the only bound view here whose taps never reach
    // onViewClicked.
    target.edNewphone = Utils.findRequiredViewAsType(source, R.id.ed_newphone, "field 'edNewphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_code, "field 'edCode' and method 'onViewClicked'");
    target.edCode = Utils.castView(view, R.id.ed_code, "field 'edCode'", EditText.class);
    clickEdCode = view;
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
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onViewClicked'");
    // get_code_btn is cast to TextView to match the activity's field type.
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    clickGetCodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;
    target.imgeye = null;
    target.edNewphone = null;
    target.edCode = null;
    target.btnSave = null;
    target.getCodeBtn = null;

    // Removing the listeners releases the activity that each anonymous listener captured.
    clickEdPassword.setOnClickListener(null);
    clickEdPassword = null;
    clickEyeImg.setOnClickListener(null);
    clickEyeImg = null;
    clickEdCode.setOnClickListener(null);
    clickEdCode = null;
    clickBtnSave.setOnClickListener(null);
    clickBtnSave = null;
    clickGetCodeBtn.setOnClickListener(null);
    clickGetCodeBtn = null;
  }
}

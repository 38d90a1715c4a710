/*
 * Binds ChangenikeNameActivity's nickname field and save button under a root view and routes both
 * views' debounced clicks to the activity's onViewClicked. unbind may run once; it nulls both
 * fields and detaches both listeners.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class ChangenikeNameActivity_ViewBinding implements Unbinder {
  private ChangenikeNameActivity target;

  private View clickNikename;

  private View clickBtnSave;

  public ChangenikeNameActivity_ViewBinding(ChangenikeNameActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ChangenikeNameActivity_ViewBinding(final ChangenikeNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if nikename is missing or is not an EditText, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.nikename, "field 'Nikename' and method 'onViewClicked'");
    target.Nikename = Utils.castView(view, R.id.nikename, "field 'Nikename'", EditText.class);
    clickNikename = view;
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
  }

  @Override
  public void unbind() {
    ChangenikeNameActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Nikename = null;
    target.btnSave = null;

    clickNikename.setOnClickListener(null);
    clickNikename = null;
    clickBtnSave.setOnClickListener(null);
    clickBtnSave = null;
  }
}

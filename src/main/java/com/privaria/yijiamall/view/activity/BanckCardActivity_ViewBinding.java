/*
 * Binds the bank card screen's name, card number, bank and save views to the activity's fields,
 * and sends clicks on the bank field and the save button to its onViewClicked. The constructor
 * resolves each id under the given root and throws at once if a view is missing or has the wrong
 * type. It keeps the two clickable views so unbind can detach their listeners. unbind nulls the
 * activity fields and the listeners, and throws if called a second time.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class BanckCardActivity_ViewBinding implements Unbinder {
  private BanckCardActivity target;

  private View edBanckClickView;
  private View btnSaveClickView;

  public BanckCardActivity_ViewBinding(BanckCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BanckCardActivity_ViewBinding(final BanckCardActivity target, View source) {
    this.target = target;

    View view;
    target.eduserName = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'eduserName'", EditText.class);
    target.edCard = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'edCard'", EditText.class);
    // The bank field is an EditText bound under the id tv_banckname, and it also receives a
    // debounced click listener.
    view = Utils.findRequiredView(source, R.id.tv_banckname, "field 'edBanck' and method 'onViewClicked'");
    target.edBanck = Utils.castView(view, R.id.tv_banckname, "field 'edBanck'", EditText.class);
    edBanckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BanckCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eduserName = null;
    target.edCard = null;
    target.edBanck = null;
    target.btnSave = null;

    edBanckClickView.setOnClickListener(null);
    edBanckClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
  }
}

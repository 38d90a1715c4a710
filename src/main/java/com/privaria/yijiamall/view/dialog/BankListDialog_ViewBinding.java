/*
 * Fills the bankDelete and recycler fields of a BankListDialog from a source view and sets both
 * back to null on unbind.
 */
package com.privaria.yijiamall.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class BankListDialog_ViewBinding implements Unbinder {
  private BankListDialog target;

  public BankListDialog_ViewBinding(BankListDialog target, View source) {
    this.target = target;

    // Both lookups are required, so a layout that lacks either id fails at bind time instead of
    // leaving the field null.
    target.bankDelete = Utils.findRequiredViewAsType(source, R.id.bank_delete, "field 'bankDelete'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    BankListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankDelete = null;
    target.recycler = null;
  }
}

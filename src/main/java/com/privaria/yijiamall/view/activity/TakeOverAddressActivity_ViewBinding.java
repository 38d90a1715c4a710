/*
 * Binds TakeOverAddressActivity's view fields from its layout and sends clicks on jia,
 * btn_addAddress and rl_bottom to onViewClicked, where all three open AddressActivity to add an
 * address. The constructor fails fast on a missing or wrongly typed view. unbind may run once; it
 * clears the fields and removes the three click listeners.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class TakeOverAddressActivity_ViewBinding implements Unbinder {
  private TakeOverAddressActivity target;

  /**
   * Held only so unbind can remove the click listener; the next two fields serve the same purpose.
   */
  private View viewJia;

  private View viewBtnAddAddress;

  private View viewRlBottom;

  public TakeOverAddressActivity_ViewBinding(TakeOverAddressActivity target) {
    // The search starts from the decor view, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public TakeOverAddressActivity_ViewBinding(final TakeOverAddressActivity target, View source) {
    this.target = target;

    View view;
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // findRequiredViewAsType throws with the quoted description if R.id.listview is absent or is
    // not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onViewClicked'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", TextView.class);
    viewJia = view;
    // The debouncing listener ignores a repeat click until the main thread has handled the first,
    // so a quick double tap starts AddressActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addAddress, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_addAddress, "field 'btnAddAddress'", TextView.class);
    viewBtnAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    viewRlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TakeOverAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw on the line above.
    this.target = null;

    target.line = null;
    target.listView = null;
    target.jia = null;
    target.btnAddAddress = null;
    target.rlBottom = null;

    viewJia.setOnClickListener(null);
    viewJia = null;
    viewBtnAddAddress.setOnClickListener(null);
    viewBtnAddAddress = null;
    viewRlBottom.setOnClickListener(null);
    viewRlBottom = null;
  }
}

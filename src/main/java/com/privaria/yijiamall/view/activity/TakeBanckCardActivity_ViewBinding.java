/*
 * Binds the views of TakeBanckCardActivity's layout to its fields and sends clicks on three of
 * them to its onViewClicked. The constructor finds each view by id and fails fast if one is
 * missing or has the wrong type. It keeps the clickable views so unbind can remove their
 * listeners. unbind may run once, and afterwards the target's fields are null.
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

public class TakeBanckCardActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here means the binding is already released.
   */
  private TakeBanckCardActivity target;

  /**
   * This field and the next two hold the clicked views, so unbind can remove their listeners after
   * the target's fields are cleared.
   */
  private View viewJia;

  private View viewBtnAddAddress;

  private View viewRlBottom;

  public TakeBanckCardActivity_ViewBinding(TakeBanckCardActivity target) {
    // The window's decor view is the search root, so an id anywhere in the activity's hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TakeBanckCardActivity_ViewBinding(final TakeBanckCardActivity target, View source) {
    this.target = target;

    View view;
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onViewClicked'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", TextView.class);
    viewJia = view;
    // The debouncing listener ignores a repeat click until the main thread has handled the first,
    // so a quick double tap reaches onViewClicked once.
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
    TakeBanckCardActivity target = this.target;
    // Because target is nulled just below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

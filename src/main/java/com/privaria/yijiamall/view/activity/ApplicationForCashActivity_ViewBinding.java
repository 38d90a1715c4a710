/*
 * Binds the cash-application activity's fields to views in its layout and sends clicks from eight
 * of them to the activity's single onViewClicked method. The constructor looks up each id under a
 * root view and assigns the typed view to the matching activity field. For each clickable view it
 * also keeps the view in a private field and attaches a debouncing listener. unbind reverses all
 * of this in one call, nulling every bound activity field and detaching every stored listener. An
 * instance can be unbound once: unbind clears the target reference, so a second call throws.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class ApplicationForCashActivity_ViewBinding implements Unbinder {
  private ApplicationForCashActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener, because the
   * activity's own fields are nulled first and could not be used for that.
   */
  private View bankClickView;
  private View btnLeftClickView;
  private View btnRightClickView;
  private View cnyClickView;
  private View usdClickView;
  private View adeClickView;
  private View moneyClickView;
  private View withdrawCashClickView;

  public ApplicationForCashActivity_ViewBinding(ApplicationForCashActivity target) {
    // Uses the window's decor view as the search root, so every id must already be inflated
    // somewhere in the activity's window when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationForCashActivity_ViewBinding(final ApplicationForCashActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if R.id.bank is absent, and castView throws if
    // the view is not a LinearLayout. A layout change that drops or retypes a view therefore fails
    // at construction rather than later.
    view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'onViewClicked'");
    target.bank = Utils.castView(view, R.id.bank, "field 'bank'", LinearLayout.class);
    bankClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap gives one onViewClicked call. The activity receives the tapped view
    // and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not stored here, since
    // they need no listener cleanup.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bankNumber'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.tixianjine = Utils.findRequiredViewAsType(source, R.id.tixianjine, "field 'tixianjine'", TextView.class);
    // The three radio buttons share onViewClicked with the other clickable views. No grouping or
    // checked-state logic happens here.
    view = Utils.findRequiredView(source, R.id.CNY, "field 'CNY' and method 'onViewClicked'");
    target.CNY = Utils.castView(view, R.id.CNY, "field 'CNY'", RadioButton.class);
    cnyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.USD, "field 'USD' and method 'onViewClicked'");
    target.USD = Utils.castView(view, R.id.USD, "field 'USD'", RadioButton.class);
    usdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ADE, "field 'ADE' and method 'onViewClicked'");
    target.ADE = Utils.castView(view, R.id.ADE, "field 'ADE'", RadioButton.class);
    adeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huobifuhao = Utils.findRequiredViewAsType(source, R.id.huobifuhao, "field 'huobifuhao'", TextView.class);
    // The money EditText is bound and also gets a click listener, so taps on the input reach
    // onViewClicked too.
    view = Utils.findRequiredView(source, R.id.money, "field 'money' and method 'onViewClicked'");
    target.money = Utils.castView(view, R.id.money, "field 'money'", EditText.class);
    moneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shouxufei = Utils.findRequiredViewAsType(source, R.id.shouxufei, "field 'shouxufei'", TextView.class);
    target.zuidi = Utils.findRequiredViewAsType(source, R.id.zuidi, "field 'zuidi'", TextView.class);
    target.tixianXiane = Utils.findRequiredViewAsType(source, R.id.tixianXiane, "field 'tixianXiane'", TextView.class);
    target.zuigao = Utils.findRequiredViewAsType(source, R.id.zuigao, "field 'zuigao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawCash, "field 'withdrawCash' and method 'onViewClicked'");
    target.withdrawCash = Utils.castView(view, R.id.withdrawCash, "field 'withdrawCash'", Button.class);
    withdrawCashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationForCashActivity target = this.target;
    // Reading target and then nulling it makes a second unbind throw instead of running again on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so activity code that runs after
    // unbind and touches them gets a NullPointerException.
    target.bank = null;
    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.bankNumber = null;
    target.titleBar = null;
    target.tixianjine = null;
    target.CNY = null;
    target.USD = null;
    target.ADE = null;
    target.huobifuhao = null;
    target.money = null;
    target.shouxufei = null;
    target.zuidi = null;
    target.tixianXiane = null;
    target.zuigao = null;
    target.withdrawCash = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the final target parameter. Clearing the stored view then drops the binding's own reference.
    bankClickView.setOnClickListener(null);
    bankClickView = null;
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    btnRightClickView.setOnClickListener(null);
    btnRightClickView = null;
    cnyClickView.setOnClickListener(null);
    cnyClickView = null;
    usdClickView.setOnClickListener(null);
    usdClickView = null;
    adeClickView.setOnClickListener(null);
    adeClickView = null;
    moneyClickView.setOnClickListener(null);
    moneyClickView = null;
    withdrawCashClickView.setOnClickListener(null);
    withdrawCashClickView = null;
  }
}

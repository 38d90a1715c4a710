/*
 * Connects PayActivity's layout to its fields and to its single click handler. The two-argument
 * constructor looks up each required view under a root view and stores it in the matching activity
 * field, cast to the declared widget type. Clickable views also get a debouncing listener that
 * passes the clicked view to target.onViewClicked, so that method must tell the sources apart by
 * view id. Each clickable view is also kept in a private field so unbind can detach its listener.
 * Construction must run on the UI thread after the layout exists, and unbind may run only once.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PayActivity target;

  /**
   * Holds the payBtn view only so unbind can remove its listener. The view fields below play the
   * same role for each checkbox and continue button.
   */
  private View view7f0800ad;

  private View view7f0800c9;

  private View view7f0800d3;

  private View view7f0800ab;

  private View view7f0800c8;

  private View view7f0800cb;

  private View view7f0800ac;

  private View view7f0800d5;

  /**
   * payContinueTv1 and payContinueTv2 are bound only for clicks and have no field in the activity,
   * so these two fields are the binding's only handle on them.
   */
  private View view7f080403;

  private View view7f080404;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole window can be found.
    // If setContentView has not run yet, the ids are absent and findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if the id is
    // absent, so every view listed here must exist in the layout. The view is looked up once and
    // then reused for both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, which catches a mismatch between layout
    // and field type at bind time rather than at first use.
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", TextView.class);
    view7f0800ad = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this binding goes to the same onViewClicked(View). The clicked view is
        // passed along so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // step and attaches no listener.
    target.payOrderNum = Utils.findRequiredViewAsType(source, R.id.payOrderNum, "field 'payOrderNum'", TextView.class);
    target.payMoneyNum = Utils.findRequiredViewAsType(source, R.id.payMoneyNum, "field 'payMoneyNum'", TextView.class);
    // The checkboxes all follow the same pattern: stored in a field, remembered for unbind and
    // routed to onViewClicked. CompoundButton toggles its checked state before the click listener
    // is called, so the handler sees the new state.
    view = Utils.findRequiredView(source, R.id.payTheYuanCb, "field 'payTheYuanCb' and method 'onViewClicked'");
    target.payTheYuanCb = Utils.castView(view, R.id.payTheYuanCb, "field 'payTheYuanCb'", CheckBox.class);
    view7f0800c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payTheDollarCb, "field 'payTheDollarCb' and method 'onViewClicked'");
    target.payTheDollarCb = Utils.castView(view, R.id.payTheDollarCb, "field 'payTheDollarCb'", CheckBox.class);
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payDirhamsCb, "field 'payDirhamsCb' and method 'onViewClicked'");
    target.payDirhamsCb = Utils.castView(view, R.id.payDirhamsCb, "field 'payDirhamsCb'", CheckBox.class);
    view7f0800ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payTreasureCb, "field 'payTreasureCb' and method 'onViewClicked'");
    target.payTreasureCb = Utils.castView(view, R.id.payTreasureCb, "field 'payTreasureCb'", CheckBox.class);
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payPayPalCb, "field 'payPayPalCb' and method 'onViewClicked'");
    target.payPayPalCb = Utils.castView(view, R.id.payPayPalCb, "field 'payPayPalCb'", CheckBox.class);
    view7f0800cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payOfflinePaymentCb, "field 'payOfflinePaymentCb' and method 'onViewClicked'");
    target.payOfflinePaymentCb = Utils.castView(view, R.id.payOfflinePaymentCb, "field 'payOfflinePaymentCb'", CheckBox.class);
    view7f0800ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layouts and background images are bound as plain fields, and none of them receives a
    // listener.
    target.payMethordCst = Utils.findRequiredViewAsType(source, R.id.payMethordCst, "field 'payMethordCst'", ConstraintLayout.class);
    target.payTreasureLinear = Utils.findRequiredViewAsType(source, R.id.payTreasureLinear, "field 'payTreasureLinear'", LinearLayout.class);
    target.payWxLinear = Utils.findRequiredViewAsType(source, R.id.payWxLinear, "field 'payWxLinear'", LinearLayout.class);
    target.payPayPalLinear = Utils.findRequiredViewAsType(source, R.id.payPayPalLinear, "field 'payPayPalLinear'", LinearLayout.class);
    target.payOfflinePaymentLinear = Utils.findRequiredViewAsType(source, R.id.payOfflinePaymentLinear, "field 'payOfflinePaymentLinear'", LinearLayout.class);
    target.payBg10 = Utils.findRequiredViewAsType(source, R.id.payBg10, "field 'payBg10'", ImageView.class);
    target.payBg11 = Utils.findRequiredViewAsType(source, R.id.payBg11, "field 'payBg11'", ImageView.class);
    target.payBg12 = Utils.findRequiredViewAsType(source, R.id.payBg12, "field 'payBg12'", ImageView.class);
    target.payBg13 = Utils.findRequiredViewAsType(source, R.id.payBg13, "field 'payBg13'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.payWxCb, "field 'payWxCb' and method 'onViewClicked'");
    target.payWxCb = Utils.castView(view, R.id.payWxCb, "field 'payWxCb'", CheckBox.class);
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payRetrunInfo = Utils.findRequiredViewAsType(source, R.id.payRetrunInfo, "field 'payRetrunInfo'", ConstraintLayout.class);
    target.tv_order_fee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'tv_order_fee'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // The description names only the method because this view has no activity field, so no
    // castView step is needed.
    view = Utils.findRequiredView(source, R.id.payContinueTv1, "method 'onViewClicked'");
    view7f080403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payContinueTv2, "method 'onViewClicked'");
    view7f080404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a second pass from dereferencing
    // view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call hits the check above.
    this.target = null;

    // Nulling the activity's view fields drops the references the activity holds to its views. Any
    // use of them after unbind then fails fast with a NullPointerException.
    target.payBtn = null;
    target.payOrderNum = null;
    target.payMoneyNum = null;
    target.payTheYuanCb = null;
    target.payTheDollarCb = null;
    target.payDirhamsCb = null;
    target.payTreasureCb = null;
    target.payPayPalCb = null;
    target.payOfflinePaymentCb = null;
    target.payMethordCst = null;
    target.payTreasureLinear = null;
    target.payWxLinear = null;
    target.payPayPalLinear = null;
    target.payOfflinePaymentLinear = null;
    target.payBg10 = null;
    target.payBg11 = null;
    target.payBg12 = null;
    target.payBg13 = null;
    target.payWxCb = null;
    target.payRetrunInfo = null;
    target.tv_order_fee = null;
    target.tv_fee = null;

    // The anonymous listeners capture target, so removing them breaks the reference from each view
    // back to the activity. Each field is nulled after its listener is removed, so the binding
    // itself holds no views.
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0800ab.setOnClickListener(null);
    view7f0800ab = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
    view7f0800ac.setOnClickListener(null);
    view7f0800ac = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f080403.setOnClickListener(null);
    view7f080403 = null;
    view7f080404.setOnClickListener(null);
    view7f080404 = null;
  }
}

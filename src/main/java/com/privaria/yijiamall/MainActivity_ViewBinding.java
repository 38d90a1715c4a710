/*
 * Connects MainActivity's annotated fields and its click handler to views inside a root view. Each
 * id is looked up, cast and stored in the activity's field, and the five clickable views get a
 * debouncing listener that forwards to onViewClicked. unbind clears those fields and listeners and
 * may run only once, since it throws if the bindings are already cleared.
 */
package com.privaria.yijiamall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeRadioBtnView;

  private View classifyRadioBtnView;

  private View personImgView;

  private View shopCarRadioBtnView;

  private View languageRadioBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout has no view with this id, so
    // layout and annotations must stay in step.
    view = Utils.findRequiredView(source, R.id.homeRadioBtn, "field 'homeRadioBtn' and method 'onViewClicked'");
    target.homeRadioBtn = Utils.castView(view, R.id.homeRadioBtn, "field 'homeRadioBtn'", RadioButton.class);
    homeRadioBtnView = view;
    // Repeated fast clicks are debounced before they reach onViewClicked, which works out which
    // tab to show from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.classifyRadioBtn, "field 'classifyRadioBtn' and method 'onViewClicked'");
    target.classifyRadioBtn = Utils.castView(view, R.id.classifyRadioBtn, "field 'classifyRadioBtn'", RadioButton.class);
    classifyRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personImg, "field 'personImg' and method 'onViewClicked'");
    target.personImg = Utils.castView(view, R.id.personImg, "field 'personImg'", ImageView.class);
    personImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopCarRadioBtn, "field 'shopCarRadioBtn' and method 'onViewClicked'");
    target.shopCarRadioBtn = Utils.castView(view, R.id.shopCarRadioBtn, "field 'shopCarRadioBtn'", RadioButton.class);
    shopCarRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.languageRadioBtn, "field 'languageRadioBtn' and method 'onViewClicked'");
    target.languageRadioBtn = Utils.castView(view, R.id.languageRadioBtn, "field 'languageRadioBtn'", RadioButton.class);
    languageRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The frame and constraint layout are only looked up and cast; they get no click listener.
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.mainFrame, "field 'mainFrame'", FrameLayout.class);
    target.mainConstraint = Utils.findRequiredViewAsType(source, R.id.mainConstraint, "field 'mainConstraint'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRadioBtn = null;
    target.classifyRadioBtn = null;
    target.personImg = null;
    target.shopCarRadioBtn = null;
    target.languageRadioBtn = null;
    target.mainFrame = null;
    target.mainConstraint = null;

    // The kept view references are used to remove the listeners, so those views no longer hold on
    // to the activity.
    homeRadioBtnView.setOnClickListener(null);
    homeRadioBtnView = null;
    classifyRadioBtnView.setOnClickListener(null);
    classifyRadioBtnView = null;
    personImgView.setOnClickListener(null);
    personImgView = null;
    shopCarRadioBtnView.setOnClickListener(null);
    shopCarRadioBtnView = null;
    languageRadioBtnView.setOnClickListener(null);
    languageRadioBtnView = null;
  }
}

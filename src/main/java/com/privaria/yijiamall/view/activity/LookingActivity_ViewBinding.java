/*
 * Connects LookingActivity's four image fields to their views. Clicks on each image go through a
 * debouncing listener to onViewClicked, which tells the images apart by view id. The constructor
 * must run after the activity's layout is set. Unbind may run only once; it clears the fields and
 * detaches the four listeners.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class LookingActivity_ViewBinding implements Unbinder {
  private LookingActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View qiugouClickView;
  private View ershouClickView;
  private View pinxiangClickView;
  private View yuleClickView;

  public LookingActivity_ViewBinding(LookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookingActivity_ViewBinding(final LookingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.qiugou, "field 'qiugou' and method 'onViewClicked'");
    target.qiugou = Utils.castView(view, R.id.qiugou, "field 'qiugou'", ImageView.class);
    qiugouClickView = view;
    // All four listeners call the same onViewClicked, so the id of the view passed in is what
    // selects the category.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ershou, "field 'ershou' and method 'onViewClicked'");
    target.ershou = Utils.castView(view, R.id.ershou, "field 'ershou'", ImageView.class);
    ershouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinxiang, "field 'pinxiang' and method 'onViewClicked'");
    target.pinxiang = Utils.castView(view, R.id.pinxiang, "field 'pinxiang'", ImageView.class);
    pinxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yule, "field 'yule' and method 'onViewClicked'");
    target.yule = Utils.castView(view, R.id.yule, "field 'yule'", ImageView.class);
    yuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LookingActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qiugou = null;
    target.ershou = null;
    target.pinxiang = null;
    target.yule = null;

    // Detaching the listeners drops their capture of target, so the views no longer keep the
    // activity reachable.
    qiugouClickView.setOnClickListener(null);
    qiugouClickView = null;
    ershouClickView.setOnClickListener(null);
    ershouClickView = null;
    pinxiangClickView.setOnClickListener(null);
    pinxiangClickView = null;
    yuleClickView.setOnClickListener(null);
    yuleClickView = null;
  }
}

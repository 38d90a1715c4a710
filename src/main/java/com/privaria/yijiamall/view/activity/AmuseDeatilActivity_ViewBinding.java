/*
 * Looks up the activity's views under a root view and stores them in its fields. It wires three of
 * them (the comment image, the close image and the add text) to the activity's onViewClicked
 * through debouncing click listeners. Those three views are also kept here so unbind can detach
 * their listeners. unbind nulls every assigned field and the target, so a binding can be released
 * only once.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AmuseDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AmuseDeatilActivity target;

  /**
   * The commentImg view, kept only so unbind can remove its click listener; the two fields below
   * do the same for amuseCloseImg and amuseAddTv.
   */
  private View view2131296439;

  private View view2131296336;

  private View view2131296334;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups below fail.
   */
  public AmuseDeatilActivity_ViewBinding(AmuseDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AmuseDeatilActivity_ViewBinding(final AmuseDeatilActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source or if it has another type; the quoted
    // text names the field in that error.
    target.yuleTvTitle = Utils.findRequiredViewAsType(source, R.id.yule_tv_title, "field 'yuleTvTitle'", TextView.class);
    target.yuleTvContent = Utils.findRequiredViewAsType(source, R.id.yule_tv_content, "field 'yuleTvContent'", TextView.class);
    target.toBuyRecycler = Utils.findRequiredViewAsType(source, R.id.toBuyRecycler, "field 'toBuyRecycler'", RecyclerView.class);
    // One lookup serves both the field and the listener, so the view that fills the field is the
    // same one that gets the click handler.
    view = Utils.findRequiredView(source, R.id.commentImg, "field 'commentImg' and method 'onViewClicked'");
    target.commentImg = Utils.castView(view, R.id.commentImg, "field 'commentImg'", ImageView.class);
    view2131296439 = view;
    // The debouncing listener ignores a click that follows another too closely. All three views
    // call the same target.onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.commentListRecycler = Utils.findRequiredViewAsType(source, R.id.commentListRecycler, "field 'commentListRecycler'", RecyclerView.class);
    target.amuseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amuseRefreshLayout, "field 'amuseRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.amuseCloseImg, "field 'amuseCloseImg' and method 'onViewClicked'");
    target.amuseCloseImg = Utils.castView(view, R.id.amuseCloseImg, "field 'amuseCloseImg'", ImageView.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.amuseAddEdit = Utils.findRequiredViewAsType(source, R.id.amuseAddEdit, "field 'amuseAddEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.amuseAddTv, "field 'amuseAddTv' and method 'onViewClicked'");
    target.amuseAddTv = Utils.castView(view, R.id.amuseAddTv, "field 'amuseAddTv'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.amuseAddLinear = Utils.findRequiredViewAsType(source, R.id.amuseAddLinear, "field 'amuseAddLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AmuseDeatilActivity target = this.target;
    // A second unbind call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuleTvTitle = null;
    target.yuleTvContent = null;
    target.toBuyRecycler = null;
    target.commentImg = null;
    target.commentListRecycler = null;
    target.amuseRefreshLayout = null;
    target.amuseCloseImg = null;
    target.amuseAddEdit = null;
    target.amuseAddTv = null;
    target.amuseAddLinear = null;

    // Removing the listeners drops the references they hold to the activity through target.
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}

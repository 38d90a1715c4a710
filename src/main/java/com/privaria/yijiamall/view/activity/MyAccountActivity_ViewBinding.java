/*
 * Looks up the views of MyAccountActivity's layout by id, stores them in the activity's fields and
 * gives six of them click listeners that each call onViewClicked with the clicked view. Each
 * clickable view is also kept in a field of its own so unbind can remove its listener later. The
 * one-argument constructor searches the whole window from its decor view. unbind must run at most
 * once, because it clears the target and a second call throws.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * References to the six clickable views, held only so unbind can detach their listeners after
   * the activity's fields are nulled.
   */
  private View relaNikenameClick;
  private View addressClick;
  private View cardClick;
  private View phoneClick;
  private View passwordClick;
  private View lineHeadClick;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView locates it by id, castView then checks its
    // type under the field name, and the same object becomes both the activity field and the
    // listener holder.
    View view;
    // findRequiredViewAsType throws, with the field description, if the id is missing from the
    // layout or the view is not of the expected class, so a layout change fails at bind time
    // rather than as a null later.
    target.userimg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userimg'", ImageView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.nikename = Utils.findRequiredViewAsType(source, R.id.nikename, "field 'nikename'", TextView.class);
    target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_nikename, "field 'relaNikename' and method 'onViewClicked'");
    target.relaNikename = Utils.castView(view, R.id.rela_nikename, "field 'relaNikename'", RelativeLayout.class);
    relaNikenameClick = view;
    // DebouncingOnClickListener drops a click that arrives after another but before the main
    // thread runs its re-enable, so a fast double tap opens the screen only once. doClick passes
    // the view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rala_delivery_address, "field 'ralaDeliveryAddress' and method 'onViewClicked'");
    target.ralaDeliveryAddress = Utils.castView(view, R.id.rala_delivery_address, "field 'ralaDeliveryAddress'", RelativeLayout.class);
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.arrow3 = Utils.findRequiredViewAsType(source, R.id.arrow3, "field 'arrow3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_card, "field 'relaCard' and method 'onViewClicked'");
    target.relaCard = Utils.castView(view, R.id.rela_card, "field 'relaCard'", RelativeLayout.class);
    cardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myphone = Utils.findRequiredViewAsType(source, R.id.myphone, "field 'myphone'", TextView.class);
    target.arrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_phone, "field 'relaPhone' and method 'onViewClicked'");
    target.relaPhone = Utils.castView(view, R.id.rela_phone, "field 'relaPhone'", RelativeLayout.class);
    phoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.arrow5 = Utils.findRequiredViewAsType(source, R.id.arrow5, "field 'arrow5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_password, "field 'relaPassword' and method 'onViewClicked'");
    target.relaPassword = Utils.castView(view, R.id.rela_password, "field 'relaPassword'", RelativeLayout.class);
    passwordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_head, "field 'LineHead' and method 'onViewClicked'");
    target.LineHead = Utils.castView(view, R.id.li_head, "field 'LineHead'", LinearLayout.class);
    lineHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws instead of
    // touching the views again.
    this.target = null;

    target.userimg = null;
    target.rightIcon = null;
    target.nikename = null;
    target.arrow1 = null;
    target.relaNikename = null;
    target.arrow2 = null;
    target.ralaDeliveryAddress = null;
    target.arrow3 = null;
    target.relaCard = null;
    target.myphone = null;
    target.arrow4 = null;
    target.relaPhone = null;
    target.arrow5 = null;
    target.relaPassword = null;
    target.LineHead = null;

    // Removing each listener breaks the link from the view back to the target activity, and
    // nulling the field lets the binding drop the view.
    relaNikenameClick.setOnClickListener(null);
    relaNikenameClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
    cardClick.setOnClickListener(null);
    cardClick = null;
    phoneClick.setOnClickListener(null);
    phoneClick = null;
    passwordClick.setOnClickListener(null);
    passwordClick = null;
    lineHeadClick.setOnClickListener(null);
    lineHeadClick = null;
  }
}

/*
 * Binds PersonalActivity's profile views to its fields and routes clicks on the editor, avatar and
 * back views to onViewClicked(View) through debouncing listeners. Each clickable view is kept in a
 * private field so unbind can detach its listener after clearing the activity's fields. Every
 * lookup is required, so a layout missing any listed id fails as soon as the binding is created.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its being null marks the binding as already unbound.
   */
  private PersonalActivity target;

  private View view7f080435;

  private View view7f08005a;

  private View view7f080071;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searches the whole window from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editor, "field 'editor' and method 'onViewClicked'");
    target.editor = Utils.castView(view, R.id.editor, "field 'editor'", TextView.class);
    view7f080435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar view gets both a field and the shared click handler. The clicked view is passed
    // through so the activity can branch on its id.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    view7f08005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are display-only: each is found and cast in one step, with no listener
    // attached.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tv_mailbox, "field 'tvMailbox'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvWitch = Utils.findRequiredViewAsType(source, R.id.tv_witch, "field 'tvWitch'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The id is back while the activity field is named Back. The description string uses the field
    // name, so a missing or wrongly typed view is reported as 'Back'.
    view = Utils.findRequiredView(source, R.id.back, "field 'Back' and method 'onViewClicked'");
    target.Back = Utils.castView(view, R.id.back, "field 'Back'", ImageView.class);
    view7f080071 = view;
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
    PersonalActivity target = this.target;
    // A second unbind throws here instead of dereferencing the view fields that are set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editor = null;
    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvBankCard = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvBirthday = null;
    target.tvCall = null;
    target.tvMailbox = null;
    target.tvQq = null;
    target.tvWitch = null;
    target.tvArea = null;
    target.Back = null;

    // Removing the listeners drops their captured reference to the activity, and nulling the
    // fields leaves the binding holding no views.
    view7f080435.setOnClickListener(null);
    view7f080435 = null;
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
  }
}

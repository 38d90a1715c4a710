/*
 * Connects an EditorPersonalActivity to its layout. The constructor looks up each view by resource
 * id and stores it in the matching activity field. It also sends clicks on six views (back,
 * editor, both card images, sex and birthday) to the one method onViewClicked(View), which must
 * tell them apart by the view it receives. The six clickable views are also held in this object's
 * own fields, because unbind clears the activity's fields first and still needs those views to
 * remove their listeners. Construction must come before any use of the fields, and unbind may run
 * only once.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class EditorPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a repeated
   * call and throw.
   */
  private EditorPersonalActivity target;

  /**
   * Held only so unbind can remove the listener later; the other five click-view fields follow the
   * same rule.
   */
  private View backClickView;

  private View editorClickView;

  private View imgcardfrontClickView;

  private View imgcardreverseClickView;

  private View editSexClickView;

  private View editBirthdayClickView;

  /**
   * Searches the whole window starting from its decor view, so the activity's content view must
   * already be set or the required lookups fail.
   */
  public EditorPersonalActivity_ViewBinding(EditorPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws IllegalStateException, naming the field from its description string,
   * when the id is absent. castView throws when the view has the wrong type. A layout that lacks
   * any of these ids therefore fails here rather than later with a null field.
   */
  public EditorPersonalActivity_ViewBinding(final EditorPersonalActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it, store it and
    // attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view on so onViewClicked can branch on its id, since all six listeners
        // call this same method.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor, "field 'editor' and method 'onViewClicked'");
    target.editor = Utils.castView(view, R.id.editor, "field 'editor'", TextView.class);
    editorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are bound in one step by findRequiredViewAsType, which does the
    // lookup and the cast together.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'editUserName'", EditText.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.editBankCard = Utils.findRequiredViewAsType(source, R.id.edit_bank_card, "field 'editBankCard'", EditText.class);
    target.rlBankCard = Utils.findRequiredViewAsType(source, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgcardfront, "field 'imgcardfront' and method 'onViewClicked'");
    target.imgcardfront = Utils.castView(view, R.id.imgcardfront, "field 'imgcardfront'", ImageView.class);
    imgcardfrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcardreverse, "field 'imgcardreverse' and method 'onViewClicked'");
    target.imgcardreverse = Utils.castView(view, R.id.imgcardreverse, "field 'imgcardreverse'", ImageView.class);
    imgcardreverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_sex, "field 'editSex' and method 'onViewClicked'");
    target.editSex = Utils.castView(view, R.id.edit_sex, "field 'editSex'", TextView.class);
    editSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", EditText.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_birthday, "field 'editBirthday' and method 'onViewClicked'");
    target.editBirthday = Utils.castView(view, R.id.edit_birthday, "field 'editBirthday'", TextView.class);
    editBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tv_mailbox, "field 'tvMailbox'", TextView.class);
    target.editMailbox = Utils.findRequiredViewAsType(source, R.id.edit_mailbox, "field 'editMailbox'", EditText.class);
    target.rlMailbox = Utils.findRequiredViewAsType(source, R.id.rl_mailbox, "field 'rlMailbox'", RelativeLayout.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'editQq'", EditText.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.tvWitch = Utils.findRequiredViewAsType(source, R.id.tv_witch, "field 'tvWitch'", TextView.class);
    target.editWitch = Utils.findRequiredViewAsType(source, R.id.edit_witch, "field 'editWitch'", EditText.class);
    target.rlWitch = Utils.findRequiredViewAsType(source, R.id.rl_witch, "field 'rlWitch'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the null check and the clearing
    // use one value and the activity's fields below stay reachable.
    EditorPersonalActivity target = this.target;
    // Makes unbind a one-time operation: a second call finds the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editor = null;
    target.tvUserName = null;
    target.editUserName = null;
    target.rlUserName = null;
    target.tvBankCard = null;
    target.editBankCard = null;
    target.rlBankCard = null;
    target.imgcardfront = null;
    target.imgcardreverse = null;
    target.tvSex = null;
    target.editSex = null;
    target.rlSex = null;
    target.tvAge = null;
    target.editAge = null;
    target.rlAge = null;
    target.tvBirthday = null;
    target.editBirthday = null;
    target.rlBirthday = null;
    target.tvMailbox = null;
    target.editMailbox = null;
    target.rlMailbox = null;
    target.tvQq = null;
    target.editQq = null;
    target.rlQq = null;
    target.tvWitch = null;
    target.editWitch = null;
    target.rlWitch = null;
    target.tvArea = null;
    target.editArea = null;
    target.rlArea = null;

    // Listeners are removed only after the activity's fields are nulled, which is why the click
    // views are read from this object's own fields. Setting each listener to null also drops its
    // reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    editorClickView.setOnClickListener(null);
    editorClickView = null;
    imgcardfrontClickView.setOnClickListener(null);
    imgcardfrontClickView = null;
    imgcardreverseClickView.setOnClickListener(null);
    imgcardreverseClickView = null;
    editSexClickView.setOnClickListener(null);
    editSexClickView = null;
    editBirthdayClickView.setOnClickListener(null);
    editBirthdayClickView = null;
  }
}

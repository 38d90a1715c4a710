/*
 * Binds views in the buyer fragment's layout to fields of BuyerFragment and sends clicks on 13 of
 * them to the fragment's single onViewClicked handler. The constructor looks up and casts each
 * view from the given root and assigns it to the target. It keeps every clickable view in a
 * private field, because six of them have no field on the target. unbind must run once, after
 * binding, and undoes both halves: it nulls the target's view fields, then detaches every click
 * listener.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class BuyerFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, and a null value marks the
   * bindings as already cleared.
   */
  private BuyerFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, even when the target has
   * no field for that view.
   */
  private View viewMoreOrde;

  private View viewMyRecyInform;

  private View viewMyRecyPersion;

  private View viewMyRecyFeedback;

  private View viewMyRecyCall;

  private View viewMyRecyApply;

  private View viewEditBtn;

  private View viewLiUnpayment;

  private View viewLiConsignment;

  private View viewLiReceived;

  private View viewLiRefundment;

  private View viewMyRecyChat;

  private View viewOpenStore;

  /**
   * Lookups run in order, and each one throws if its id is missing from source or the view has the
   * wrong type. A binding is therefore either complete or never returned.
   */
  public BuyerFragment_ViewBinding(final BuyerFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.more_orde, "field 'moreOrde' and method 'onViewClicked'");
    target.moreOrde = Utils.castView(view, R.id.more_orde, "field 'moreOrde'", TextView.class);
    viewMoreOrde = view;
    // Each clickable view gets its own debouncing listener, but all of them call the same
    // onViewClicked with the clicked view. The handler receives the view, not a separate method
    // per id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field and no click handler are found and cast in one call.
    target.icon01 = Utils.findRequiredViewAsType(source, R.id.icon_01, "field 'icon01'", ImageView.class);
    target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_recy_inform, "field 'myRecyInform' and method 'onViewClicked'");
    target.myRecyInform = Utils.castView(view, R.id.my_recy_inform, "field 'myRecyInform'", RelativeLayout.class);
    viewMyRecyInform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon03 = Utils.findRequiredViewAsType(source, R.id.icon_03, "field 'icon03'", ImageView.class);
    target.arrow3 = Utils.findRequiredViewAsType(source, R.id.arrow3, "field 'arrow3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_recy_persion, "field 'myRecyPersion' and method 'onViewClicked'");
    target.myRecyPersion = Utils.castView(view, R.id.my_recy_persion, "field 'myRecyPersion'", RelativeLayout.class);
    viewMyRecyPersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon02 = Utils.findRequiredViewAsType(source, R.id.icon_02, "field 'icon02'", ImageView.class);
    target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_recy_feedback, "field 'myRecyFeedback' and method 'onViewClicked'");
    target.myRecyFeedback = Utils.castView(view, R.id.my_recy_feedback, "field 'myRecyFeedback'", RelativeLayout.class);
    viewMyRecyFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon07 = Utils.findRequiredViewAsType(source, R.id.icon_07, "field 'icon07'", ImageView.class);
    target.arrow7 = Utils.findRequiredViewAsType(source, R.id.arrow7, "field 'arrow7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_recy_call, "field 'myRecyCall' and method 'onViewClicked'");
    target.myRecyCall = Utils.castView(view, R.id.my_recy_call, "field 'myRecyCall'", RelativeLayout.class);
    viewMyRecyCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon04 = Utils.findRequiredViewAsType(source, R.id.icon_04, "field 'icon04'", ImageView.class);
    // applystatus is bound as a TextView between icon04 and arrow4; only the declared type differs
    // from its neighbours.
    target.applystatus = Utils.findRequiredViewAsType(source, R.id.applystatus, "field 'applystatus'", TextView.class);
    target.arrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_recy_apply, "field 'myRecyApply' and method 'onViewClicked'");
    target.myRecyApply = Utils.castView(view, R.id.my_recy_apply, "field 'myRecyApply'", RelativeLayout.class);
    viewMyRecyApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xiaofeizonge = Utils.findRequiredViewAsType(source, R.id.xiaofeizonge, "field 'xiaofeizonge'", TextView.class);
    target.yijiabi = Utils.findRequiredViewAsType(source, R.id.yijiabi, "field 'yijiabi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'EditBtn' and method 'onViewClicked'");
    target.EditBtn = Utils.castView(view, R.id.edit_btn, "field 'EditBtn'", Button.class);
    viewEditBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound for clicks only: nothing is assigned on the target, so this
    // class holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.li_unpayment, "method 'onViewClicked'");
    viewLiUnpayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_consignment, "method 'onViewClicked'");
    viewLiConsignment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_received, "method 'onViewClicked'");
    viewLiReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_refundment, "method 'onViewClicked'");
    viewLiRefundment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_recy_chat, "method 'onViewClicked'");
    viewMyRecyChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_store, "method 'onViewClicked'");
    viewOpenStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Can be called once per binding. A second call finds target null and throws an
   * IllegalStateException instead of failing on the already nulled view fields.
   */
  @Override
  public void unbind() {
    BuyerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work is done, so a call that throws part way through is
    // still seen as cleared.
    this.target = null;

    // Nulling the fragment's view fields lets the layout's views be collected after the view is
    // destroyed, even while the fragment object lives on.
    target.moreOrde = null;
    target.icon01 = null;
    target.arrow1 = null;
    target.myRecyInform = null;
    target.icon03 = null;
    target.arrow3 = null;
    target.myRecyPersion = null;
    target.icon02 = null;
    target.arrow2 = null;
    target.myRecyFeedback = null;
    target.icon07 = null;
    target.arrow7 = null;
    target.myRecyCall = null;
    target.icon04 = null;
    target.applystatus = null;
    target.arrow4 = null;
    target.myRecyApply = null;
    target.xiaofeizonge = null;
    target.yijiabi = null;
    target.EditBtn = null;

    // Every listener captures the target, so removing the listeners also drops the references from
    // the views back to the fragment.
    viewMoreOrde.setOnClickListener(null);
    viewMoreOrde = null;
    viewMyRecyInform.setOnClickListener(null);
    viewMyRecyInform = null;
    viewMyRecyPersion.setOnClickListener(null);
    viewMyRecyPersion = null;
    viewMyRecyFeedback.setOnClickListener(null);
    viewMyRecyFeedback = null;
    viewMyRecyCall.setOnClickListener(null);
    viewMyRecyCall = null;
    viewMyRecyApply.setOnClickListener(null);
    viewMyRecyApply = null;
    viewEditBtn.setOnClickListener(null);
    viewEditBtn = null;
    viewLiUnpayment.setOnClickListener(null);
    viewLiUnpayment = null;
    viewLiConsignment.setOnClickListener(null);
    viewLiConsignment = null;
    viewLiReceived.setOnClickListener(null);
    viewLiReceived = null;
    viewLiRefundment.setOnClickListener(null);
    viewLiRefundment = null;
    viewMyRecyChat.setOnClickListener(null);
    viewMyRecyChat = null;
    viewOpenStore.setOnClickListener(null);
    viewOpenStore = null;
  }
}

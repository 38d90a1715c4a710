/*
 * Connects the publish screen's fields and click handlers to its layout views and disconnects them
 * again. The constructor finds each view by id, stores it in the activity, and for clickable views
 * also installs a debouncing listener that forwards to the activity's onViewClicked or, for the
 * submit button, onClick. Each clickable view is kept in a private field of the binding so
 * unbind() can later detach its listener. Input fields are gathered into per-category lists whose
 * order fixes their indexes in the activity.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

/**
 * The ten private View fields exist only to remember which views received listeners; they are not
 * exposed to the activity.
 */
public class QiuGouPublishActivity_ViewBinding implements Unbinder {
  private QiuGouPublishActivity target;

  private View pinXiangDateView;

  private View linearImgView;

  private View yuLeClassifyView;

  private View submitView;

  private View qiuGouClassifyView;

  private View qiuGouCountryView;

  private View erShouClassifyView;

  private View erShouCountryView;

  private View pinXiangClassifyView;

  private View pinXiangCountryView;

  @UiThread
  public QiuGouPublishActivity_ViewBinding(QiuGouPublishActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiuGouPublishActivity_ViewBinding(final QiuGouPublishActivity target, View source) {
    this.target = target;

    View view;
    target.mPublishLlQiuGou = Utils.findRequiredViewAsType(source, R.id.publish_ll_qiugou, "field 'mPublishLlQiuGou'", LinearLayout.class);
    target.mPublishLlErShou = Utils.findRequiredViewAsType(source, R.id.publish_ll_erShou, "field 'mPublishLlErShou'", LinearLayout.class);
    target.mPublishLlPinXiang = Utils.findRequiredViewAsType(source, R.id.publish_ll_pinXiang, "field 'mPublishLlPinXiang'", LinearLayout.class);
    target.mPublishLlYuLe = Utils.findRequiredViewAsType(source, R.id.publish_ll_yuLe, "field 'mPublishLlYuLe'", LinearLayout.class);
    // findRequiredView fetches the view without a type check so it can serve both as a listener
    // target and, after castView checks it is a TextView, as the tv_pinxiang field; the quoted
    // text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.pinXiang_edt_date, "field 'tv_pinxiang' and method 'onViewClicked'");
    target.tv_pinxiang = Utils.castView(view, R.id.pinXiang_edt_date, "field 'tv_pinxiang'", TextView.class);
    pinXiangDateView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Nine different views forward here with the clicked view as argument, so onViewClicked
        // receives p0 to distinguish them.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_img, "field 'failureAddPicLinear' and method 'onViewClicked'");
    target.failureAddPicLinear = Utils.castView(view, R.id.linear_img, "field 'failureAddPicLinear'", LinearLayout.class);
    linearImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuLe_tv_classify, "field 'mYuLeTvClassify' and method 'onViewClicked'");
    target.mYuLeTvClassify = Utils.castView(view, R.id.yuLe_tv_classify, "field 'mYuLeTvClassify'", TextView.class);
    yuLeClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.PicRecycler = Utils.findRequiredViewAsType(source, R.id.bui_rec, "field 'PicRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before calling onClick(Button) and
        // throws with the quoted method details if it is not.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    // This view is bound only as a click target here; the same view is also placed in
    // mQiuGouTvList below, so one view serves both roles.
    view = Utils.findRequiredView(source, R.id.qiugou_tv_classify, "method 'onViewClicked'");
    qiuGouClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiugou_tv_country, "method 'onViewClicked'");
    qiuGouCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erShou_tv_classify, "method 'onViewClicked'");
    erShouClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erShou_tv_country, "method 'onViewClicked'");
    erShouCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinXiang_tv_classifty, "method 'onViewClicked'");
    pinXiangClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinXiang_tv_country, "method 'onViewClicked'");
    pinXiangCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Order fixes the indexes: 0 title, 1 place, 2 phone, 3 email, 4 content; classify and country
    // are TextViews and live in mQiuGouTvList instead.
    target.mQiuGouEdtList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.qiugou_edt_title, "field 'mQiuGouEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.qiugou_edt_place, "field 'mQiuGouEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.qiugou_edt_phone, "field 'mQiuGouEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.qiugou_edt_email, "field 'mQiuGouEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.qiugou_edt_content, "field 'mQiuGouEdtList'", EditText.class));
    // Index 0 is the classify view and 1 the country view, the same views wired to onViewClicked
    // above.
    target.mQiuGouTvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.qiugou_tv_classify, "field 'mQiuGouTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.qiugou_tv_country, "field 'mQiuGouTvList'", TextView.class));
    target.mErShouEdtList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.erShou_edt_title, "field 'mErShouEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.erShou_edt_place, "field 'mErShouEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.erShou_edt_phone, "field 'mErShouEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.erShou_edt_email, "field 'mErShouEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.erShou_edt_content, "field 'mErShouEdtList'", EditText.class));
    target.mErShouTvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.erShou_tv_classify, "field 'mErShouTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.erShou_tv_country, "field 'mErShouTvList'", TextView.class));
    // Eight inputs: 0 title, 1 sending place, 2 receiving place, 3 weight, 4 size, 5 phone, 6
    // email, 7 content; the date is not here but in the clickable tv_pinxiang field.
    target.mPinXiangEdtList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pinXiang_edt_title, "field 'mPinXiangEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.pinXiang_edt_sendPlace, "field 'mPinXiangEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.pinXiang_edt_receiverPlace, "field 'mPinXiangEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.pinXiang_edt_weight, "field 'mPinXiangEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.pinXiang_edt_size, "field 'mPinXiangEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.pinXiang_edt_phone, "field 'mPinXiangEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.pinXiang_edt_email, "field 'mPinXiangEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.pinXiang_edt_content, "field 'mPinXiangEdtList'", EditText.class));
    target.mPinXiangTvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pinXiang_tv_classifty, "field 'mPinXiangTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pinXiang_tv_country, "field 'mPinXiangTvList'", TextView.class));
    // Only title and content are input fields; the entertainment classify choice is the clickable
    // mYuLeTvClassify.
    target.mYuLeEdtList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.yuLe_edt_title, "field 'mYuLeEdtList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.yule_edt_content, "field 'mYuLeEdtList'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    QiuGouPublishActivity target = this.target;
    // Guards against a second unbind; once target is null the listener fields below are null too
    // and could not be cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first; the binding's own view references stay set
    // until their listeners are removed below.
    target.mPublishLlQiuGou = null;
    target.mPublishLlErShou = null;
    target.mPublishLlPinXiang = null;
    target.mPublishLlYuLe = null;
    target.tv_pinxiang = null;
    target.failureAddPicLinear = null;
    target.mYuLeTvClassify = null;
    target.PicRecycler = null;
    target.mBtnSubmit = null;
    target.mQiuGouEdtList = null;
    target.mQiuGouTvList = null;
    target.mErShouEdtList = null;
    target.mErShouTvList = null;
    target.mPinXiangEdtList = null;
    target.mPinXiangTvList = null;
    target.mYuLeEdtList = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that capture the activity; nulling the field first would make setOnClickListener
    // throw.
    pinXiangDateView.setOnClickListener(null);
    pinXiangDateView = null;
    linearImgView.setOnClickListener(null);
    linearImgView = null;
    yuLeClassifyView.setOnClickListener(null);
    yuLeClassifyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    qiuGouClassifyView.setOnClickListener(null);
    qiuGouClassifyView = null;
    qiuGouCountryView.setOnClickListener(null);
    qiuGouCountryView = null;
    erShouClassifyView.setOnClickListener(null);
    erShouClassifyView = null;
    erShouCountryView.setOnClickListener(null);
    erShouCountryView = null;
    pinXiangClassifyView.setOnClickListener(null);
    pinXiangClassifyView = null;
    pinXiangCountryView.setOnClickListener(null);
    pinXiangCountryView = null;
  }
}

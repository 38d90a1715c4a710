/*
 * Connects QiuGouDetailActivity's annotated fields to the views in its layout and disconnects them
 * again. The constructor looks up every view by id and writes it straight into the activity's
 * fields, grouping the label views into the four lists in the order the activity indexes them.
 * unbind() reverses this by nulling each field and may be called only once per binding.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

/**
 * Holds the activity only between construction and unbind(); the reference being null marks the
 * binding as cleared.
 */
public class QiuGouDetailActivity_ViewBinding implements Unbinder {
    private QiuGouDetailActivity target;

    @UiThread
    public QiuGouDetailActivity_ViewBinding(QiuGouDetailActivity target) {
        // With no explicit root, the lookup starts from the window's decor view, so the layout
        // must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QiuGouDetailActivity_ViewBinding(QiuGouDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent from the layout or the view is not a LinearLayout, so a layout change surfaces at
        // bind time rather than later.
        target.mLlQiuGou = Utils.findRequiredViewAsType(source, R.id.qiugou_ll, "field 'mLlQiuGou'", LinearLayout.class);
        target.mLlErShou = Utils.findRequiredViewAsType(source, R.id.qiugou_erShou, "field 'mLlErShou'", LinearLayout.class);
        target.mLlPinXiang = Utils.findRequiredViewAsType(source, R.id.qiugou_pinXiang, "field 'mLlPinXiang'", LinearLayout.class);
        target.mLlYule = Utils.findRequiredViewAsType(source, R.id.qiugou_yuLe, "field 'mLlYule'", LinearLayout.class);
        target.toBuyRecycler = Utils.findRequiredViewAsType(source, R.id.toBuyRecycler, "field 'toBuyRecycler'", RecyclerView.class);
        target.tv_im = Utils.findRequiredViewAsType(source, R.id.tv_im, "field 'tv_im'", TextView.class);
        // Utils.listOf keeps argument order, which fixes the list indexes the activity uses: 0
        // title, 1 classify, 2 country, 3 place, 4 phone, 5 email, 6 content.
        target.qiuGouTvList = Utils.listOf(
            Utils.findRequiredViewAsType(source, R.id.qiugou_tv_title, "field 'qiuGouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.qiugou_tv_classify, "field 'qiuGouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.qiugou_tv_country, "field 'qiuGouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.qiugou_tv_place, "field 'qiuGouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.qiugou_tv_phone, "field 'qiuGouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.qiugou_tv_email, "field 'qiuGouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.qiugou_tv_content, "field 'qiuGouTvList'", TextView.class));
        target.erShouTvList = Utils.listOf(
            Utils.findRequiredViewAsType(source, R.id.erShou_tv_title, "field 'erShouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.erShou_tv_classify, "field 'erShouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.erShou_tv_country, "field 'erShouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.erShou_tv_place, "field 'erShouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.erShou_tv_phone, "field 'erShouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.erShou_tv_email, "field 'erShouTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.erShou_tv_content, "field 'erShouTvList'", TextView.class));
        // Eleven lookups in the same order as the activity's pinXiang index usage; reordering them
        // changes which label shows which value.
        target.pinXiangTvList = Utils.listOf(
            Utils.findRequiredViewAsType(source, R.id.pinXiang_tv_title, "field 'pinXiangTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.pinXiang_tv_classify, "field 'pinXiangTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.pinxiang_tv_country, "field 'pinXiangTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.pinxiang_tv_sendPlace, "field 'pinXiangTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.pinxiang_tv_receiverPlace, "field 'pinXiangTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.pinxiang_tv_sendDate, "field 'pinXiangTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.pinxiang_tv_weight, "field 'pinXiangTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.pinxiang_tv_size, "field 'pinXiangTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.pinxiang_tv_phone, "field 'pinXiangTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.pinxiang_tv_mail, "field 'pinXiangTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.pinxiang_tv_content, "field 'pinXiangTvList'", TextView.class));
        target.yuLeTvList = Utils.listOf(
            Utils.findRequiredViewAsType(source, R.id.yule_tv_title, "field 'yuLeTvList'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.yule_tv_content, "field 'yuLeTvList'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        QiuGouDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so the binding stops holding the activity
        // even if later steps are skipped.
        this.target = null;

        // Nulling the fields releases the views; any code touching these fields afterwards gets a
        // NullPointerException.
        target.mLlQiuGou = null;
        target.mLlErShou = null;
        target.mLlPinXiang = null;
        target.mLlYule = null;
        target.toBuyRecycler = null;
        target.tv_im = null;
        target.qiuGouTvList = null;
        target.erShouTvList = null;
        target.pinXiangTvList = null;
        target.yuLeTvList = null;
    }
}

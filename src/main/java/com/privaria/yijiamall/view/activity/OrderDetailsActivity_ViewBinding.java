/*
 * Binds the order-details screen's layout views into the fields of an OrderDetailsActivity. It
 * also routes clicks on eight of those views to the activity's single onViewClicked(View) method,
 * which tells them apart by view id. The constructor looks up each view by id under a source view
 * and fails at once if one is absent or of the wrong type. unbind() later clears every field and
 * detaches every listener. An instance keeps the activity reachable until unbind() is called, and
 * unbind() may run only once.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind(). A null value afterwards marks the binding as
     * already released, which unbind() checks before doing anything else.
     */
    private OrderDetailsActivity target;

    /**
     * Each of the eight clickable views is kept here as well as in the activity. This lets
     * unbind() remove its listener after the activity's own fields have already been nulled.
     */
    private View linMoreView;
    private View storeView;
    private View paymentView;
    private View cancelorderView;
    private View topayView;
    private View wuliudanhaoView;
    private View weitongguoyuanyinView;
    private View tuihuoyuanyinView;

    /**
     * Uses the window's decor view as the lookup root, so it only works after the activity's
     * layout has been set; before that the required lookups below find nothing and throw.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run against source, so any root view that contains the layout can be passed. The
     * target parameter is final because each anonymous listener captures it and calls back into
     * it.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing under source or the view is not of the given class. A layout change that
        // drops or retypes one of these ids therefore fails here at bind time, rather than later
        // with a null field.
        target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
        target.liOrdernumber = Utils.findRequiredViewAsType(source, R.id.li_ordernumber, "field 'liOrdernumber'", LinearLayout.class);
        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
        target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
        target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
        // Each clickable view takes these steps. findRequiredView fetches the raw view and
        // castView checks its type for the activity field. The same view is then kept for listener
        // removal and wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.lin_more, "field 'linMore' and method 'onViewClicked'");
        target.linMore = Utils.castView(view, R.id.lin_more, "field 'linMore'", LinearLayout.class);
        linMoreView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.liOrderaddress = Utils.findRequiredViewAsType(source, R.id.li_orderaddress, "field 'liOrderaddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.store, "field 'store' and method 'onViewClicked'");
        target.store = Utils.castView(view, R.id.store, "field 'store'", TextView.class);
        storeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the RecyclerView itself is bound here; setting its adapter and layout manager is
        // left to the activity.
        target.classifyChildRecycler = Utils.findRequiredViewAsType(source, R.id.classifyChildRecycler, "field 'classifyChildRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.payment, "field 'payment' and method 'onViewClicked'");
        target.payment = Utils.castView(view, R.id.payment, "field 'payment'", TextView.class);
        paymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.totalCommodity = Utils.findRequiredViewAsType(source, R.id.total_commodity, "field 'totalCommodity'", TextView.class);
        target.disbursementsPay = Utils.findRequiredViewAsType(source, R.id.disbursements_pay, "field 'disbursementsPay'", TextView.class);
        target.disbursementsPay2 = Utils.findRequiredViewAsType(source, R.id.disbursements_pay2, "field 'disbursementsPay2'", TextView.class);
        target.disbursementsPay3 = Utils.findRequiredViewAsType(source, R.id.disbursements_pay3, "field 'disbursementsPay3'", TextView.class);
        target.yijiaCommodity = Utils.findRequiredViewAsType(source, R.id.yijia_commodity, "field 'yijiaCommodity'", TextView.class);
        target.yijiaPay2 = Utils.findRequiredViewAsType(source, R.id.yijia_pay2, "field 'yijiaPay2'", TextView.class);
        target.yijiaPay = Utils.findRequiredViewAsType(source, R.id.yijia_pay, "field 'yijiaPay'", TextView.class);
        target.surePay = Utils.findRequiredViewAsType(source, R.id.sure_pay, "field 'surePay'", TextView.class);
        target.surePay2 = Utils.findRequiredViewAsType(source, R.id.sure_pay2, "field 'surePay2'", TextView.class);
        target.surePay3 = Utils.findRequiredViewAsType(source, R.id.sure_pay3, "field 'surePay3'", TextView.class);
        target.sureCommodity = Utils.findRequiredViewAsType(source, R.id.sure_commodity, "field 'sureCommodity'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancelorder, "field 'cancelorder' and method 'onViewClicked'");
        target.cancelorder = Utils.castView(view, R.id.cancelorder, "field 'cancelorder'", TextView.class);
        cancelorderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.topay, "field 'topay' and method 'onViewClicked'");
        target.topay = Utils.castView(view, R.id.topay, "field 'topay'", TextView.class);
        topayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.logistics_company = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'logistics_company'", TextView.class);
        target.shipment_number = Utils.findRequiredViewAsType(source, R.id.shipment_number, "field 'shipment_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wuliudanhao, "field 'wuliudanhao' and method 'onViewClicked'");
        target.wuliudanhao = Utils.castView(view, R.id.wuliudanhao, "field 'wuliudanhao'", LinearLayout.class);
        wuliudanhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These assignments use the activity's field names exactly as declared, capitalised and
        // underscored ones included. Renaming a field therefore means changing both its line here
        // and its line in unbind().
        target.ReturnsReason = Utils.findRequiredViewAsType(source, R.id.Returns_reason, "field 'ReturnsReason'", TextView.class);
        target.Schedule = Utils.findRequiredViewAsType(source, R.id.Schedule, "field 'Schedule'", TextView.class);
        target.liuyan = Utils.findRequiredViewAsType(source, R.id.liuyan, "field 'liuyan'", TextView.class);
        target.DidnotPassReason = Utils.findRequiredViewAsType(source, R.id.Didnot_pass_reason, "field 'DidnotPassReason'", TextView.class);
        target.tuihuo = Utils.findRequiredViewAsType(source, R.id.tuihuo, "field 'tuihuo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.weitongguoyuanyin, "field 'weitongguoyuanyin' and method 'onViewClicked'");
        target.weitongguoyuanyin = Utils.castView(view, R.id.weitongguoyuanyin, "field 'weitongguoyuanyin'", LinearLayout.class);
        weitongguoyuanyinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuihuoyuanyin, "field 'tuihuoyuanyin' and method 'onViewClicked'");
        target.tuihuoyuanyin = Utils.castView(view, R.id.tuihuoyuanyin, "field 'tuihuoyuanyin'", LinearLayout.class);
        tuihuoyuanyinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fee_pay = Utils.findRequiredViewAsType(source, R.id.fee_pay, "field 'fee_pay'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second call throws rather than silently doing nothing, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the views. Activity code that
        // reads these fields after this point gets null.
        target.ordernum = null;
        target.liOrdernumber = null;
        target.orderName = null;
        target.orderPhone = null;
        target.imgLocation = null;
        target.orderAdress = null;
        target.linMore = null;
        target.liOrderaddress = null;
        target.store = null;
        target.classifyChildRecycler = null;
        target.payment = null;
        target.totalCommodity = null;
        target.disbursementsPay = null;
        target.disbursementsPay2 = null;
        target.disbursementsPay3 = null;
        target.yijiaCommodity = null;
        target.yijiaPay2 = null;
        target.yijiaPay = null;
        target.surePay = null;
        target.surePay2 = null;
        target.surePay3 = null;
        target.sureCommodity = null;
        target.payTime = null;
        target.tvTime = null;
        target.cancelorder = null;
        target.topay = null;
        target.logistics_company = null;
        target.shipment_number = null;
        target.wuliudanhao = null;
        target.ReturnsReason = null;
        target.Schedule = null;
        target.liuyan = null;
        target.DidnotPassReason = null;
        target.tuihuo = null;
        target.weitongguoyuanyin = null;
        target.tuihuoyuanyin = null;
        target.fee_pay = null;

        // Removing each listener drops the view's reference to the listener that captured the
        // activity, so a view that is kept around afterwards can no longer call onViewClicked.
        linMoreView.setOnClickListener(null);
        linMoreView = null;
        storeView.setOnClickListener(null);
        storeView = null;
        paymentView.setOnClickListener(null);
        paymentView = null;
        cancelorderView.setOnClickListener(null);
        cancelorderView = null;
        topayView.setOnClickListener(null);
        topayView = null;
        wuliudanhaoView.setOnClickListener(null);
        wuliudanhaoView = null;
        weitongguoyuanyinView.setOnClickListener(null);
        weitongguoyuanyinView = null;
        tuihuoyuanyinView.setOnClickListener(null);
        tuihuoyuanyinView = null;
    }
}

/*
 * Binds the order list screen's views into an OrderListActivity. The back, title and menu views
 * get debounced click listeners that all call the activity's onViewClicked(View). The list and the
 * empty-state view are bound without listeners. unbind() reverses this once by clearing the fields
 * and detaching the three listeners.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    private View backView;
    private View tvTitleView;
    private View imgMeauView;

    public OrderListActivity_ViewBinding(OrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup throws an IllegalStateException naming its field if the id is missing under
     * source, so all five ids must exist in the layout.
     */
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_meau, "field 'imgMeau' and method 'onViewClicked'");
        target.imgMeau = Utils.castView(view, R.id.img_meau, "field 'imgMeau'", ImageView.class);
        imgMeauView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view in the layout must be an LRecyclerView or a subclass of it, or this lookup
        // throws.
        target.orderRecy = Utils.findRequiredViewAsType(source, R.id.order_recy, "field 'orderRecy'", LRecyclerView.class);
        // mEmpty is bound as a plain View with no type check, so any kind of view can serve as the
        // empty layout.
        target.mEmpty = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmpty'");
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvTitle = null;
        target.imgMeau = null;
        target.orderRecy = null;
        target.mEmpty = null;

        // Listeners are removed through the kept views, since the activity's fields were nulled
        // just above.
        backView.setOnClickListener(null);
        backView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        imgMeauView.setOnClickListener(null);
        imgMeauView = null;
    }
}

/*
 * Fills LevelOneDistributorFragment's view fields from source by id and sends clicks on the
 * inquiry view to onViewClicked; unbind undoes both. Each lookup is required, so a missing id or a
 * wrong view type fails while the constructor runs, and the strings passed along name the field
 * for that error message.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class LevelOneDistributorFragment_ViewBinding implements Unbinder{
    private LevelOneDistributorFragment target;

    /**
     * Holds the inquiry view so that unbind can remove the click listener set on it.
     */
    private View view2131296844;

    public LevelOneDistributorFragment_ViewBinding(final LevelOneDistributorFragment target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.inquiry, "field 'inquiry' and method 'onViewClicked'");
        target.inquiry = Utils.castView(view, R.id.inquiry, "field 'inquiry'", TextView.class);
        view2131296844 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap starts
        // one search rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.yesterday = Utils.findRequiredViewAsType(source, R.id.yesterday, "field 'yesterday'", TextView.class);
        target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
        target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
        target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LevelOneDistributorFragment target = this.target;
        // A second unbind throws, because the first clears target. Setting the fields to null is
        // what the fragment's recycler null checks depend on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.searchEdit = null;
        target.inquiry = null;
        target.yesterday = null;
        target.today = null;
        target.week = null;
        target.month = null;
        target.all = null;
        target.empty_layout = null;

        view2131296844.setOnClickListener(null);
        view2131296844 = null;

    }
}

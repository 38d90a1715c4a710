/*
 * Binds LevelThreeDistributorFragment's recycler field to the required view with id recycler,
 * which fails in the constructor if that view is absent, and clears the field on unbind.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class LevelThreeDistributorFragment_ViewBinding implements Unbinder{
    private LevelThreeDistributorFragment target;



    public LevelThreeDistributorFragment_ViewBinding(final LevelThreeDistributorFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        LevelThreeDistributorFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;


    }
}

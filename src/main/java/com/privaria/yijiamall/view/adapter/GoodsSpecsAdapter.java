/*
 * Supplies dialog_recyclerp_item rows for a list of strings. Binding writes nothing to the row, so
 * every row shows only the layout's own content.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;

public class GoodsSpecsAdapter extends ListBaseAdapter<String> {
    public GoodsSpecsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_recyclerp_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

    }
}

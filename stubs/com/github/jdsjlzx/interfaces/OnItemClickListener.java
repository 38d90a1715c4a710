// Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): minimal working replacement of the members this app calls.
package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Row click on an LRecyclerViewAdapter; position is the inner adapter's position. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

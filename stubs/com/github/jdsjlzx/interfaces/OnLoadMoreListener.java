// Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): minimal working replacement of the members this app calls.
package com.github.jdsjlzx.interfaces;

/** Called when the list is scrolled to its last row while load-more is enabled. */
public interface OnLoadMoreListener {
    void onLoadMore();
}

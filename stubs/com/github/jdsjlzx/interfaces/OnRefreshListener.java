// Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): minimal working replacement of the members this app calls.
package com.github.jdsjlzx.interfaces;

/** Called when the list is pulled down (or forceToRefresh() runs) to reload its first page. */
public interface OnRefreshListener {
    void onRefresh();
}

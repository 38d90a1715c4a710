// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry): minimal working replacement of the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Builds the footer of every SmartRefreshLayout that was not given one. */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry): minimal working replacement of the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** States of a SmartRefreshLayout; header states belong to pull-down, footer states to pull-up. */
public enum RefreshState {
    None(0, false),
    PullDownToRefresh(1, false),
    ReleaseToRefresh(1, false),
    Refreshing(1, false),
    RefreshFinish(1, true),
    PullUpToLoad(2, false),
    ReleaseToLoad(2, false),
    Loading(2, false),
    LoadFinish(2, true);

    private final int role;
    /** True for the states in which a refresh or load-more has just ended. */
    public final boolean finishing;

    RefreshState(int role, boolean finishing) {
        this.role = role;
        this.finishing = finishing;
    }

    public boolean isHeader() {
        return role == 1;
    }

    public boolean isFooter() {
        return role == 2;
    }
}

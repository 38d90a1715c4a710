// Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): minimal working replacement of the members this app calls.
package com.github.jdsjlzx.recyclerview;

/** Refresh progress styles; LRecyclerView only stores the chosen value. */
public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}

package com.privaria.yijiamall.listener;

/**
 * Reports a tapped list row by its position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}

package com.privaria.yijiamall.listener;

/**
 * Called when the tap-to-search label of toolbar style 7 is tapped.
 */
public interface SearchIntentClickListener {
    void searchIntent();
}

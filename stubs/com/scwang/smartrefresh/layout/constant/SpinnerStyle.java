// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry): minimal working replacement of the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header/footer moves with the content; Translate moves it along with the content. */
public enum SpinnerStyle {
    Translate
}

// Stand-in for FlycoDialog (com.flyco.dialog, not served by any registry): minimal working replacement of the members this app calls.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}

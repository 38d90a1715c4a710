package com.privaria.yijiamall.listener;

/**
 * Row actions of the address and bank card lists.
 */
public interface OnAddressClickListener {
    void onChangeAddress(int position);

    void onEditAddress(int position);

    void onSetDefaultAddress(int position);

    void onDeleteAddress(int position);
}

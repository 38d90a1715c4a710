package com.privaria.yijiamall.model;

/** Offline-payment switch of a shop and country; status is passed on as "state". */
public class OfflinePaymentSwitchBean extends CommonBean {

    private String status;

    public String getStatus() {
        return status;
    }
}

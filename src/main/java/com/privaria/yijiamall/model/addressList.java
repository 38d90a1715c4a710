/*
 * Holds the member's delivery addresses as a list of TakeAddress entries, null until filled.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** The member's delivery addresses. */
public class addressList extends CommonBean {

    private List<TakeAddress> data;

    public List<TakeAddress> getData() {
        return data;
    }
}

/*
 * Reply whose data is a list of TakeBank entries, beside the inherited code and message.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** The member's bank cards. */
public class BanckCard extends CommonBean {

    private List<TakeBank> data;

    public List<TakeBank> getData() {
        return data;
    }
}

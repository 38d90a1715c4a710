/*
 * Card list reply: each entry holds holder name, bank and card number as strings, next to the
 * inherited code and message.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Bank cards offered for a withdrawal. */
public class BankListBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String bank;
        /**
         * Kept as text, so leading zeros and the full length stay as given.
         */
        private String cardNumber;

        public String getName() {
            return name;
        }

        public String getBank() {
            return bank;
        }

        public String getCardNumber() {
            return cardNumber;
        }
    }
}

/*
 * Tracking reply with two layers: the outer data object carries its own status and message beside
 * the inherited code and message, then a list of trace steps.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Tracking of a shipment: status "2" failed with message, "0" no information. */
public class LogisticsBean extends CommonBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * A second status, distinct from the inherited code, set by the tracking result itself.
         */
        private String status;
        private String message;
        private List<DataBean> data;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Each step is a time and a description, both kept as text.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}

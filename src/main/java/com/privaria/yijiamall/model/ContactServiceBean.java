/*
 * Contact list reply; each entry has a caption in three forms (default, English and Arabic), its
 * value and a description.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Customer-service contacts; description tells the kind (phone, QQ, ...). */
public class ContactServiceBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Three caption fields, one per language; this class does not choose between them.
         */
        private String label;
        private String labelEng;
        private String arabName;
        /**
         * The contact itself, such as a number or account, kept as text.
         */
        private String value;
        private String description;

        public String getLabel() {
            return label;
        }

        public String getLabelEng() {
            return labelEng;
        }

        public String getArabName() {
            return arabName;
        }

        public String getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }
    }
}

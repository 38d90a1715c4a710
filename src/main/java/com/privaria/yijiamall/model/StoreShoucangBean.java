/*
 * Adds a list of shop entries to the fields inherited from CommonBean. Each entry is four Strings,
 * stored and returned unchanged, and the list reads as null until setData runs.
 */
package com.privaria.yijiamall.model;

import java.util.List;

public class StoreShoucangBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Field names keep underscores and upper case, and the accessors copy them letter for
         * letter, so renaming a field means renaming its accessors to match.
         */
        private String shoper_content;
        private String COMPANY_LOGO;
        private String shoper_name;
        private String shopId;

        public String getShoper_content() {
            return shoper_content;
        }

        public void setShoper_content(String shoper_content) {
            this.shoper_content = shoper_content;
        }

        public String getCOMPANY_LOGO() {
            return COMPANY_LOGO;
        }

        public void setCOMPANY_LOGO(String COMPANY_LOGO) {
            this.COMPANY_LOGO = COMPANY_LOGO;
        }

        public String getShoper_name() {
            return shoper_name;
        }

        public void setShoper_name(String shoper_name) {
            this.shoper_name = shoper_name;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
}

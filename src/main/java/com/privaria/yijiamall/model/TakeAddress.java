/*
 * Holds one delivery address as a Serializable value, so it can pass through Java serialization.
 * Most String getters turn a null field into an empty string, so callers can use them without null
 * checks.
 */
package com.privaria.yijiamall.model;

import java.io.Serializable;

public class TakeAddress implements Serializable {

    private String countryId;   //国家id
    private String disabled;    //是否有效
    private String id;
    private String isDefault;   //是否是默认地址
    private String mobile;    //座机
    private int zip; //邮编
    private String receiveAddress; //收货人地址
    private String receiveName; //收货人名称
   private String userId;    //当前登录用户的id

    /**
     * Returns an empty string in place of null; the same pattern holds for every String getter
     * here except getMobile.
     */
    public String getCountryId() {
        return countryId == null?"":countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getDisabled() {
        return disabled == null?"":disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getId() {
        return id == null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDefault() {
        return isDefault == null?"":isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Unlike the other String getters, this returns the field as stored, so it can return null.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReceiveAddress() {
        return receiveAddress == null?"":receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveName() {
        return receiveName == null?"":receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getUserId() {
        return userId == null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * zip is an int, so it reads 0 when unset and keeps no leading zeros: text such as 012345
     * parsed into it comes back as 12345.
     */
    public int getZip() {
        return zip;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }
}

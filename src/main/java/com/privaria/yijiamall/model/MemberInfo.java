package com.privaria.yijiamall.model;

import java.io.Serializable;

/**
 * The member profile as the server sends it (login, members query). It is also stored as JSON
 * under "login_user" and read back with Gson at start-up. gender is 1 or 0.
 */
public class MemberInfo implements Serializable {

    private String id = "";    // empty while nobody is signed in: requests send it as it is
    private String accid;   // IM account
    private String token;   // IM token
    private String mobile;
    private String firstname;   // nickname
    private String img;
    private String fenxiaoSter;  // distributor page URL
    private String truename;
    private String card;
    private String cardFront;
    private String cardReverse;
    private int gender;
    private int age;
    private String birthday;
    private String email;
    private String qq;
    private String weixin;
    private String area;

    public String getId() {
        return id;
    }

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getImg() {
        return img;
    }

    public String getFenxiaoSter() {
        return fenxiaoSter;
    }

    public String getTruename() {
        return truename;
    }

    public String getCard() {
        return card;
    }

    public String getCardFront() {
        return cardFront;
    }

    public String getCardReverse() {
        return cardReverse;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getArea() {
        return area;
    }
}

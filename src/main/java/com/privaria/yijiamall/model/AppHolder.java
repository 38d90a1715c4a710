package com.privaria.yijiamall.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * App-wide state: the logged-in member, the chosen country and the exchange rates (per yuan).
 * The member and the country id are static, so AppHolder.memberInfo and getMemberInfo() always
 * agree. Activities save the holder in their instance state; the static part travels with it and
 * is restored when a new process reads it back.
 */
public class AppHolder implements Serializable {

    private static AppHolder instance;

    /** The logged-in member; null until a login or a saved login is restored. */
    public static MemberInfo memberInfo;
    private static String countryId;

    private String countryName;
    public double dollarRate;
    public double aedRate;
    private BigDecimal dollarRateB;
    private BigDecimal aedRateB;

    public static synchronized AppHolder getInstance() {
        if (instance == null) {
            instance = new AppHolder();
        }
        return instance;
    }

    public static String getCountryId() {
        return countryId;
    }

    public static void setCountryId(String id) {
        countryId = id;
    }

    /**
     * Never null: while nobody is logged in this is a blank member whose getId() is null, which
     * is how callers test for a login.
     */
    public MemberInfo getMemberInfo() {
        MemberInfo info = memberInfo;
        return info != null ? info : new MemberInfo();
    }

    public void setMemberInfo(MemberInfo info) {
        memberInfo = info;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /** The USD rate; falls back to dollarRate when no exact value was set. */
    public BigDecimal getDollarRateB() {
        return dollarRateB != null ? dollarRateB : new BigDecimal(String.valueOf(dollarRate));
    }

    public void setDollarRateB(BigDecimal dollarRateB) {
        this.dollarRateB = dollarRateB;
    }

    /** The AED rate; falls back to aedRate when no exact value was set. */
    public BigDecimal getAedRateB() {
        return aedRateB != null ? aedRateB : new BigDecimal(String.valueOf(aedRate));
    }

    public void setAedRateB(BigDecimal aedRateB) {
        this.aedRateB = aedRateB;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(memberInfo);
        out.writeObject(countryId);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        MemberInfo savedMember = (MemberInfo) in.readObject();
        String savedCountry = (String) in.readObject();
        // Only fill what this process does not know yet; live values are newer.
        if (memberInfo == null) memberInfo = savedMember;
        if (countryId == null) countryId = savedCountry;
    }

    /** Keeps one holder per process: a read-back copy becomes the instance only if none exists. */
    private Object readResolve() {
        synchronized (AppHolder.class) {
            if (instance == null) {
                instance = this;
            }
            return instance;
        }
    }
}

// Stand-in for Baidu location (not served by any registry): minimal working replacement of the members this app calls.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String country;

    BDLocation(double latitude, double longitude, String country) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }
}

// Stands in for com.tencent.map.geolocation.TencentLocation (Tencent location fix). The stand-in never
// has a fix, so no instance is ever handed out.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getProvider();

    String getAddress();

    String getProvince();

    String getCity();

    String getDistrict();
}

/*
 * Groups four address levels into one result, each level typed as its own empty subclass of
 * AddressBean so the levels cannot be swapped by type. All four fields start null and stay so
 * until set.
 */
package com.velbelix.clerk.bean.normal;

import com.velbelix.clerk.bean.dbbean.AddressBean;

public class AreaResultBean {

    private ProvinceBean province;
    private CountyBean county;
    private StreetBean street;
    private CityBean city;

    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    public CountyBean getCounty() {
        return county;
    }

    public void setCounty(CountyBean county) {
        this.county = county;
    }

    public StreetBean getStreet() {
        return street;
    }

    public void setStreet(StreetBean street) {
        this.street = street;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    @Override
    public String toString() {
        // String concatenation turns any null level into the text null, so a partly filled result
        // still prints without throwing.
        return "AreaResultBean{" +
                "province=" + province +
                ", county=" + county +
                ", street=" + street +
                ", city=" + city +
                '}';
    }

    /**
     * These four classes are non-static inner classes, so each instance needs an enclosing
     * AreaResultBean to be created, as in outer.new ProvinceBean(); they add no members to
     * AddressBean.
     */
    public class ProvinceBean extends AddressBean {
    }

    public class CountyBean extends AddressBean {
    }

    public class StreetBean extends AddressBean {
    }

    public class CityBean extends AddressBean {
    }
}

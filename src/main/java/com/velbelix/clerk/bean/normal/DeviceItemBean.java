/*
 * Stores a bound printer's id, display name and serial number as strings, with no validation in
 * the setters.
 */
package com.velbelix.clerk.bean.normal;

/**
 * One printer device bound to the shop.
 */
public class DeviceItemBean {
    private String id;
    private String name;
    /**
     * Kept separate from id; nothing here links the two values.
     */
    private String serialNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}

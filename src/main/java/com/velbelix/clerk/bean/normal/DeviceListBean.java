/*
 * Wraps a list of DeviceItemBean entries; the getter returns the stored list itself, which is null
 * until set.
 */
package com.velbelix.clerk.bean.normal;

import java.util.List;

public class DeviceListBean {
    private List<DeviceItemBean> device;

    public List<DeviceItemBean> getDevice() {
        return device;
    }

    public void setDevice(List<DeviceItemBean> device) {
        this.device = device;
    }
}

package com.velbelix.clerk.presenter;

import de.greenrobot.event.EventBus;

public class EventBusHelper {

    /**
     * Any exception from registering is swallowed, so the caller never learns that registration
     * failed.
     */
    public void register(Object target) {
        try {
            EventBus.getDefault().register(target);
        }catch(Exception e){}
    }

    /**
     * Unlike register, exceptions thrown while posting reach the caller.
     */
    public void post(Object target) {
        EventBus.getDefault().unregister(target);
    }

}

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
     * Unregisters the target. Unlike register, exceptions thrown while unregistering reach the
     * caller.
     */
    public void unregister(Object target) {
        EventBus.getDefault().unregister(target);
    }

}

package com.velbelix.clerk.presenter;

public class EventBusHelper {

    /**
     * Any exception from registering is swallowed, so the caller never learns that registration
     * failed.
     */
    public void register(Object target) {
        try {
            b.a.a.c_2.a().a(target);
        }catch(Exception e){}
    }

    /**
     * Unlike register, exceptions thrown while posting reach the caller.
     */
    public void post(Object target) {
        b.a.a.c_2.a().c(target);
    }

}

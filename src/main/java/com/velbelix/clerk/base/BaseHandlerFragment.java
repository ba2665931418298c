package com.velbelix.clerk.base;

import com.velbelix.clerk.presenter.TitleBar;

public class BaseHandlerFragment extends BaseLogFragment {

    private TitleBar handler;
    public void initHandler(){
        this.handler = new TitleBar(this);
    }

    /**
     * Returns null until initHandler() has been called.
     */
    public TitleBar getHandler(){
        return handler;
    }


}

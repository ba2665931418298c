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

    /**
     * Default action of the title bar's left button: the host handles it like the Back key.
     */
    public void back(){
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Reloads the fragment's data; subclasses that can reload override it.
     */
    public void reload(){
    }


}

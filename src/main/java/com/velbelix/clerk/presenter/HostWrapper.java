/*
 * Lets view helpers reach views, resources, intents and broadcasts in the same way whether they
 * sit on an activity or a fragment. Each constructor sets exactly one of the two host fields, and
 * isActivity picks the path in every accessor. Both constructors call the subclass's initViews at
 * once, so the host's views must already exist when a helper is built: the activity's content must
 * be set, or the fragment's view created.
 */
package com.velbelix.clerk.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.velbelix.clerk.base.BaseHandlerFragment;
import com.velbelix.clerk.base.BusinessBaseActivity;

/**
 * Gives view helpers uniform access to their host, which is either an activity or a fragment.
 */

abstract class HostWrapper {
    /**
     * Null when the host is a fragment; fragment is null when the host is an activity.
     */
    private BusinessBaseActivity activity;
    private BaseHandlerFragment fragment;
    public HostWrapper(BusinessBaseActivity activity) {
        this.activity = activity;
        this.fragment = null;
        // initViews runs before the subclass's own field initializers and constructor body, so an
        // initializer on a subclass field would overwrite what initViews stored there.
        initViews();
    }

    public HostWrapper(BaseHandlerFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
        initViews();
    }

    public BaseHandlerFragment getFragment() {
        return fragment;
    }

    public Activity getActivity() {
        // For a fragment host, this is whatever fragment.getActivity returns at call time, which
        // is null while the fragment is not attached.
        return isActivity() ? activity : fragment.getActivity();
    }

    public boolean isActivity() {
        return activity != null;
    }

    protected abstract void initViews();

    public Context getContext() {
        return getActivity();
    }

    public Intent getIntent2() {
        return getActivity().getIntent();
    }

    public Bundle getArguments() {
        // An activity host has no arguments, so this returns null; its data comes through
        // getIntent2 instead.
        return isActivity() ? null : fragment.getArguments();
    }

    @SuppressWarnings({"unchecked"})
    public <T extends View> T findViewById2(@IdRes int id) {
        // The cast is unchecked, and T is inferred from the caller's variable, so a wrong view
        // type fails with ClassCastException in the caller. For a fragment host, the search runs
        // in fragment.getView().
        return isActivity() ? (T) activity.findViewById(id) : (T) fragment.getView().findViewById(id);
    }

    public Resources getResources3() {
        return getContext().getResources();
    }

    public String getString2(@StringRes int resId) {
        return getResources3().getString(resId);
    }

    public void unregisterReceiver2(BroadcastReceiver receiver) {
        getActivity().unregisterReceiver(receiver);
    }

    public void registerReceiver2(BroadcastReceiver receiver, IntentFilter filter) {
        getActivity().registerReceiver(receiver, filter);
    }

    public void sendBroadcast2(Intent intent) {
        getActivity().sendBroadcast(intent);
    }
}

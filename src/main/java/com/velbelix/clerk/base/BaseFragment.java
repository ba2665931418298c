package com.velbelix.clerk.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbelix.clerk.presenter.EventBusHelper;

import org.xutils.x;

/**
 * Fragment基类：视图注入与生命周期绑定
 */
public class BaseFragment extends Fragment {


    private BaseFragmentActivity activity;
    private EventBusHelper lifecycleBinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the host activity is not a BaseFragmentActivity. The cast on the next
        // line relies on this check.
        if (!(activity instanceof BaseFragmentActivity))
            throw new IllegalStateException(activity.toString() + " must be FragmentBaseActivity!");
        this.activity = (BaseFragmentActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public BaseFragmentActivity getHostActivity() {
        return activity;
    }

    private boolean active = false;
    /**
     * Reads and writes of active share the fragment's lock, so other threads see the latest value.
     */
    private synchronized void setActive(boolean active) {
        this.active = active;
    }
    public synchronized boolean getActive() {
        return this.active;
    }


    /**
     * Override with true to have the binder released in onDestroyView().
     * @return
     */
    public boolean usesPresenter() {
        return false;
    }


    public void onFirstShow() {}

    public boolean needsRefresh() {
        return false;
    }

    private boolean viewInjected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 注入
        this.viewInjected = true;
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set the state to be active, which means the fragment is visible
        setActive(true);

        // One binder is created and then reused. Only a fragment that unregisters in
        // onDestroyView (usesPresenter) registers, each time its view is created.
        if(this.lifecycleBinder == null) {
            this.lifecycleBinder = new EventBusHelper();
        }
        if(usesPresenter()) {
            this.lifecycleBinder.register(this);
        }

        // 注入
        if(!this.viewInjected){
            x.view().inject(this, this.getView());
        }

    }

    @Override
    public void onDestroyView() {

        // Only unregister if it wants to (don't waist the call if it didn't register).
        if(usesPresenter()) {
            // Only reached when usesPresenter() is overridden to return true. It relies on
            // onViewCreated having created lifecycleBinder.
            this.lifecycleBinder.unregister(this);
        }

        // Set the state to be inactive, which means the fragment isn't visible
        setActive(false);

        super.onDestroyView();
    }

}

package com.velbelix.clerk.presenter;

import android.view.View;

/**
 * Closes the host activity, or steps back when the host is a fragment.
 */
class TitleBarClickListener implements View.OnClickListener {
    final TitleBar titleBar;

    TitleBarClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        // A fragment host delegates to its back() instead of finishing the whole activity.
        if (titleBar.isActivity())
            titleBar.getActivity().finish();
        else
            titleBar.getFragment().back();
    }
}

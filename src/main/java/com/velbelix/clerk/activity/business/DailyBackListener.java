package com.velbelix.clerk.activity.business;

import android.view.View;

/**
 * Title bar back action: calls finish() on what fragment.getActivity() returns.
 */
class DailyBackListener implements View.OnClickListener {
    private final BusinessDailyFragment fragment;

    DailyBackListener(BusinessDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}

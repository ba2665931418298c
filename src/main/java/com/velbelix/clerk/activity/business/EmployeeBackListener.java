/*
 * Title-bar click handler that closes the screen by calling finish() on the activity hosting the
 * employee performance fragment.
 */
package com.velbelix.clerk.activity.business;

import android.view.View;

class EmployeeBackListener implements View.OnClickListener {
    private final EmployeePerformanceFragment fragment;

    EmployeeBackListener(EmployeePerformanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}

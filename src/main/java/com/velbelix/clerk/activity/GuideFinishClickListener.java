/*
 * Finish button of the guide. When logged in it opens the main screen with checks, otherwise the
 * login screen. In both cases the guide activity is then finished.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.user.LoginState;

class GuideFinishClickListener implements View.OnClickListener {
    final GuideActivity activity;
    GuideFinishClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (LoginState.isLoggedIn()) {
            Navigator.getInstance().openMainWithCheck(true);
        } else {
            Navigator.getInstance().openLogin();
        }

        activity.finish();
    }
}

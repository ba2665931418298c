/*
 * Saves the confirm dialog's checkbox answer under PrefKeys.cacheValue4, then calls applyCardType.
 * The call order means applyCardType always runs after the new value is stored.
 */
package com.velbelix.clerk.activity.active;

import com.velbelix.clerk.config.PrefKeys;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.view.DialogHelper;

class SwitchConfirmListener implements DialogHelper.BooleanCallback {

    final ActiveCardActivity activity;

    SwitchConfirmListener(ActiveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckResult(boolean checked) {
        PreferenceHelper.putBoolean2(PrefKeys.cacheValue4, checked);
        activity.applyCardType();
    }
}

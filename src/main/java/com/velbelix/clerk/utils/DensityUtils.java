package com.velbelix.clerk.utils;

import com.velbelix.clerk.base.AppContext;

/**
 * Converts sizes given in dp to pixels of the running device.
 */
public class DensityUtils extends AppContext {

    public static int dp2px(double dp) {
        float density = getResources2().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }
}

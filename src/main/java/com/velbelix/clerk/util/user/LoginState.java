package com.velbelix.clerk.util.user;

import com.velbelix.clerk.config.PrefKeys;
import com.velbelix.clerk.image.PreferenceHelper;

/**
 * Whether a clerk is logged in, read from the preferences written at login.
 */
public class LoginState {

    /**
     * The state value of a shop that is set up and audited; createShop and shopInfoSubmit still
     * need the login flow to route to their screens.
     */
    private static final String STATE_INDEX = "index";

    public static boolean isLoggedIn() {
        String token = PreferenceHelper.getString(PrefKeys.tokenKey, "");
        String state = PreferenceHelper.getString(PrefKeys.stateKey, "");
        return token != null && token.length() > 0 && STATE_INDEX.equals(state);
    }
}

/*
 * Covers start-up, the login screen and leaving the app, each test on a fresh AppDriver that is
 * stopped afterwards. Tests walk from the guide screen through login to home by password or SMS
 * code, and check field validation, server errors and the code button's countdown. They also check
 * that a stored session is reused, dropped when the server rejects it, or ended by logout even
 * with the server down. The served count of app.server is read before and after taps to show
 * whether a step reached the server.
 */
package com.velbelix.clerk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.image.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String label(String idName) {
        return app.<TextView>view(idName).getText().toString();
    }

    @Test
    public void startOpensLoginAndLoginReachesHome() {
        app.launch();
        app.current(GuideActivity.class);
        app.tap("button_jump");
        app.current(LoginActivity.class);

        app.type("login_account", "13800000000").type("login_password", "123456").tap("login_submit");
        app.current(MainActivity.class);
        assertTrue(app.text().contains("会员维护"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndClearsPassword() {
        app.launch().tap("button_jump");
        app.type("login_account", "13800000000").type("login_password", "654321").tap("login_submit");
        app.current(LoginActivity.class);
        assertTrue(app.text().contains("账号或密码错误"));
        assertEquals("", app.<EditText>view("login_password").getText().toString());
    }

    @Test
    public void smsCodeLoginReachesHome() {
        app.launch().tap("button_jump").tap("login_switch_mode");
        app.type("login_account", "13800000000").tap("login_get_code");
        app.type("login_password", "123456").tap("login_submit");
        app.current(MainActivity.class);
    }

    @Test
    public void codeButtonCountsDownAndOnlyThenAsksAgain() {
        app.launch().tap("button_jump").tap("login_switch_mode");
        app.type("login_account", "13800000000").tap("login_get_code");
        // The first code request starts the countdown at 60 seconds; a tap during the countdown
        // must leave the served count unchanged.
        assertEquals("60秒", label("login_get_code"));
        int served = app.server.served();
        app.tap("login_get_code");
        assertEquals(served, app.server.served());

        // Advancing the paused main looper by the full 60 seconds runs the countdown out without
        // real waiting; after that, the label reads 重新获取 and one tap adds exactly one request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", label("login_get_code"));
        app.tap("login_get_code");
        assertEquals(served + 1, app.server.served());
        assertEquals("60秒", label("login_get_code"));
    }

    @Test
    public void loginNamesAnEmptyFieldWithoutAskingTheServer() {
        app.launch().tap("button_jump");
        int served = app.server.served();
        app.tap("login_submit");
        // Each failed check opens a dialog that message_btn closes before the next field is tried;
        // the account is checked before the password.
        assertTrue(app.text().contains("请输入手机号码"));
        app.tap("message_btn").type("login_account", "13800000000").tap("login_submit");
        assertTrue(app.text().contains("请输入密码"));
        // In code mode an empty account is reported with different wording than in password mode,
        // and none of these checks reaches the server.
        app.tap("message_btn").tap("login_switch_mode").type("login_account", "").tap("login_get_code");
        assertTrue(app.text().contains("手机号码不能为空"));
        assertEquals(served, app.server.served());
    }

    @Test
    public void guideOpensHomeWhenAlreadyLoggedIn() {
        app.login();
        // Two backs leave home, since the first only warns, so the relaunch has to pick up the
        // saved session to land on MainActivity.
        app.back();
        app.back();
        app.launch().tap("button_jump");
        app.current(MainActivity.class);
    }

    @Test
    public void sessionTheServerNoLongerKnowsReturnsToLogin() {
        app.login();
        // Replacing the stored token with one the server rejects makes the next request, from the
        // search tap, send the user to login. A relaunch then also stops at login, so the rejected
        // session is not kept.
        PreferenceHelper.putString2("token", "expired");
        app.tap("search");
        app.current(LoginActivity.class);
        app.launch().tap("button_jump");
        app.current(LoginActivity.class);
    }

    @Test
    public void logoutOpensLoginAndTheNextStartAsksToLogIn() {
        app.login().tap("right_btn").tap("logout_layout").tap("btn_confirm");
        app.current(LoginActivity.class);
        app.launch().tap("button_jump");
        app.current(LoginActivity.class);
    }

    @Test
    public void logoutWithoutServerStillEndsTheSession() {
        app.login().tap("right_btn").tap("logout_layout");
        // The server is stopped before confirming, which shows that logout clears the local token
        // even when its request cannot be made.
        app.server.stop();
        app.tap("btn_confirm");
        app.current(LoginActivity.class);
        assertEquals("", PreferenceHelper.getString("token", ""));
    }

    @Test
    public void backTwiceOnHomeExits() {
        app.login();
        app.back();
        app.current(MainActivity.class);
        assertEquals("再按一次退出程序", app.toast());
        app.back();
        // The second back closes home, and current() then has no activity to return.
        assertNull(app.current());
    }
}

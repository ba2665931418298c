package com.velbelix.clerk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velbelix.clerk.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}

/*
 * Calls ApiClient and ApiRequest directly and records in seen what each callback receives. The
 * tests cover parsing into the callback's type argument, how failures are routed, session expiry,
 * the loading dialog and how URLs are built. FailureSeen and ErrorSeen each override one failure
 * hook and also call the superclass. The asserts after app.settle read seen by index, so the
 * requests in a test must answer in the order they were sent.
 */
package com.velbelix.clerk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;
import com.velbelix.clerk.activity.LoginActivity;
import com.velbelix.clerk.activity.MainActivity;
import com.velbelix.clerk.activity.integral.UploadIntegralGoodsActivity;
import com.velbelix.clerk.bean.normal.CardDtlBean;
import com.velbelix.clerk.bean.normal.HomeBean;
import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.view.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The network layer (ApiClient, ApiRequest, ResponseHandler, ApiCallback) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {
    private AppDriver app;
    /** What reached the callbacks, in order: the data, or "hook code msg" for a failure. */
    private final List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Overrides only onFailure, as many screens do. */
    class FailureSeen extends ApiCallback<CardDtlBean> {
        @Override
        public void onSuccess(CardDtlBean data, String msg) {
            seen.add(data);
        }

        @Override
        public boolean onFailure(int code, String msg) {
            seen.add("onFailure " + code + " " + msg);
            // Calling super keeps the base class's own handling of the failure alongside the
            // record.
            return super.onFailure(code, msg);
        }
    }

    /** Overrides only onError, as the others do. */
    class ErrorSeen extends ApiCallback<HomeBean> {
        @Override
        public void onSuccess(HomeBean data, String msg) {
            seen.add(data);
        }

        @Override
        public boolean onError(int code, String msg) {
            seen.add("onError " + code + " " + msg);
            return super.onError(code, msg);
        }
    }

    @Test
    public void dataIsParsedIntoTheCallbacksType() {
        app.login();
        // The type argument List<MenuBean> must reach the parser, because the assert below casts
        // the result to a list of MenuBean.
        ApiClient.getMenus(new ApiCallback<List<MenuBean>>() {
            @Override
            public void onSuccess(List<MenuBean> data, String msg) {
                seen.add(data);
            }
        }, false);
        // An inner class of a screen, holding a list of beans that each hold a map.
        ApiClient.getProductByBarcode("2000000000015", new ApiCallback<UploadIntegralGoodsActivity.ProductState>() {
            @Override
            public void onSuccess(UploadIntegralGoodsActivity.ProductState data, String msg) {
                seen.add(data);
            }
        });
        app.settle();
        ArrayList<?> menus = (ArrayList<?>) seen.get(0);
        assertTrue(((MenuBean) menus.get(0)).getMenyName().length() > 0);
        UploadIntegralGoodsActivity.ProductState state = (UploadIntegralGoodsActivity.ProductState) seen.get(1);
        HashMap<String, String> photos = state.getProducts().get(0).getPhotoList();
        // The map inside a nested bean of the inner class is filled too: the value for "f-egg"
        // ends with that key.
        assertTrue(photos.get("f-egg").endsWith("f-egg"));

        // An answer without data still succeeds, with null and the server's message.
        ApiClient.logout(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                seen.add(data + " " + msg);
            }
        });
        app.settle();
        // Null data is joined as the text "null" in front of the server's message.
        assertEquals("null 已退出", seen.get(2));
    }

    @Test
    public void everyFailureReachesTheHookASubclassOverrides() {
        app.login();
        // An unknown card number reaches onFailure with code 400 and the server's message.
        ApiClient.queryCard("999", new FailureSeen());
        app.settle();
        assertEquals("onFailure 400 会员卡不存在", seen.get(0));
        assertFalse("the loading dialog closes after a refusal", ShadowDialog.getLatestDialog().isShowing());

        // Data of another shape than the callback's type: the list of menus read as one bean.
        ApiRequest.post(ApiRequest.params("api/home/menus"), new ErrorSeen(), false);
        app.settle();
        assertEquals("onError 200 返回数据解析失败", seen.get(1));

        // With the driver stopped, no server answers. Both requests fail with code -1 and the same
        // connection message, each reaching the hook that its class overrides.
        app.stop();
        ApiClient.getAccountInfo(new ErrorSeen(), false);
        ApiClient.queryCard("100000000001", new FailureSeen());
        app.settle();
        assertEquals("onError -1 无法连接服务器，请检查网络", seen.get(2));
        assertEquals("onFailure -1 无法连接服务器，请检查网络", seen.get(3));
        // A failed request leaves the home screen current rather than opening another screen.
        app.current(MainActivity.class);
    }

    @Test
    public void anExpiredSessionIsClearedAndLoginOpens() {
        app.login();
        Activity home = app.current();
        // The user id goes with each request as the preferences hold it now.
        PreferenceHelper.putString2("userid", "u2");
        app.tapText("订单列表");
        app.current(LoginActivity.class);
        assertTrue(home.isFinishing());
        // Each stored login value is reset to the empty string rather than removed; a removed
        // value would return the default "x".
        assertEquals("", PreferenceHelper.getString("token", "x"));
        assertEquals("", PreferenceHelper.getString("userid", "x"));
        assertEquals("", PreferenceHelper.getString("state", "x"));

        // Logging in again works from the login screen that opened.
        app.type("login_account", "13800000000").type("login_password", "123456").tap("login_submit");
        app.current(MainActivity.class);
    }

    @Test
    public void theLoadingDialogShowsOnlyWhileARequestThatAsksForItRuns() {
        app.login();
        // Passing true shows a LoadingDialog at once, before settle, and the dialog closes when
        // the answer arrives.
        ApiClient.getMenus(new ApiCallback<List<MenuBean>>() {
            @Override
            public void onSuccess(List<MenuBean> data, String msg) {
                seen.add(data);
            }
        }, true);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        app.settle();
        assertFalse(loading.isShowing());
        assertEquals(1, seen.size());

        ApiClient.getAccountInfo(new ErrorSeen(), false);
        // Passing false creates no new dialog, so the latest dialog is still the closed one from
        // before.
        assertTrue(ShadowDialog.getLatestDialog() == loading);
        app.settle();
        assertTrue(seen.get(1) instanceof HomeBean);
    }

    @Test
    public void theBaseUrlIsASettingThatPathsAreJoinedTo() {
        System.clearProperty(ApiConstants.BASE_URL_PROPERTY);
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // With no property set, the path's leading slash is dropped and the rest is appended to
        // the base string from resources.
        assertEquals(base + "api/user/login", ApiConstants.getUrl("/api/user/login"));
        // A base set as a system property replaces the resource value. It has no trailing slash,
        // so one is added before "page/storeAgreement.html".
        System.setProperty(ApiConstants.BASE_URL_PROPERTY, "http://10.0.0.2:9000");
        assertEquals("http://10.0.0.2:9000/page/storeAgreement.html", ApiConstants.getUrl(ApiConstants.STORE_AGREEMENT));
        // An address that already has a scheme is returned unchanged.
        assertEquals("https://pay.example/x", ApiConstants.getUrl("https://pay.example/x"));
    }
}

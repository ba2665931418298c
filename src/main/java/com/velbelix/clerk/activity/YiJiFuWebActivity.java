/*
 * Hosts a WebView for payment and registration flows configured by intent extras.
 * PageWebViewClient keeps every navigation inside the view, records it in urlHistory and, when a
 * finished page matches a notify URL, shows a result dialog or closes. urlHistory drives the back
 * key: returning past the first navigated page closes the screen. A floating up button toggles
 * hidden back and refresh buttons with animations built in initMenuAndAnimations. onActivityResult
 * routes file-chooser results to whichever pending upload callback exists.
 */
package com.velbelix.clerk.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiConstants;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.view.DialogHelper;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 
 * @description：易极付派Web支付类
 */
@ContentView(R.layout.activity_yijifu_webview)
public class YiJiFuWebActivity extends BusinessBaseActivity {

	@ViewInject(R.id.yijifu_webview)
	private WebView	webView;

	@ViewInject(R.id.linear_webview)
	private RelativeLayout	webContainer;

	@ViewInject(R.id.linear_textview)
	private LinearLayout	textContainer;

	@ViewInject(R.id.btn_up)
	private ImageButton	upButton;

	@ViewInject(R.id.btn_back)
	ImageButton	backButton;

	@ViewInject(R.id.btn_refresh)
	ImageButton	refreshButton;

	/**
	 * Read from the "type" extra, default 1. After a successful recharge it picks the dialog
	 * callback: 1, 3, or any other value.
	 */
	private int webType;
	
	private boolean	reserved	= false;

	// 需要加载的URL
	private String	url;
	private String	title;
	
	/**
	 * When false, url holds HTML markup rather than an address and is loaded with
	 * loadDataWithBaseURL and a null base URL.
	 */
	private boolean	isUrl		= false;
	/**
	 * Switches onPageFinished from recharge checks to registration checks.
	 */
	private boolean	isRegister;
	
	/**
	 * Index 0 is the starting url; each intercepted navigation is appended and the back key trims
	 * it.
	 */
	private ArrayList<String> urlHistory;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		urlHistory = new ArrayList<String>();
		
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		isUrl = getIntent().getBooleanExtra("isUrl", false);
		isRegister = getIntent().getBooleanExtra("isRegister", false);
		webType = getIntent().getIntExtra("type", 1);

		// 配制好webView
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setAllowFileAccess(false);
		settings.setSaveFormData(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);

		webView.setWebViewClient(new PageWebViewClient());
		webView.setWebChromeClient(new YiJiFuChromeClient(this));

		// Without a network the text container replaces the WebView and nothing is added to
		// urlHistory.
		if (!AppInfo.isNetworkAvailable()) {
			webContainer.setVisibility(View.GONE);
			textContainer.setVisibility(View.VISIBLE);
		} else {
			// 加载URL
			if (!isUrl) {
				webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
			} else {
				webView.loadUrl(url);
			}
			urlHistory.add(url);
		}

		ViewTreeObserver observer = backButton.getViewTreeObserver();
		// Both buttons start hidden with menuOpen false; toggleMenu reveals them.
		backButton.setVisibility(View.GONE);
		refreshButton.setVisibility(View.GONE);

		initMenuAndAnimations();

	}

	/**
	 * Each animation lasts 300 ms with fillAfter, so the buttons stay in their end position after
	 * it finishes.
	 */
	private void initMenuAndAnimations() {
		backButton.setOnTouchListener(new YiJiFuPixelTouchListener(YiJiFuWebActivity.this));
		refreshButton.setOnTouchListener(new TransparentPixelTouchListener(YiJiFuWebActivity.this));

		// Animation for up show.
		upShowAnimation = AnimationUtils.loadAnimation(YiJiFuWebActivity.this, R.anim.left_up_animation);
		upShowAnimation.setDuration(300);
		upShowAnimation.setFillAfter(true);

		// Animation for up hide.
		upHideAnimation = AnimationUtils.loadAnimation(YiJiFuWebActivity.this, R.anim.left_down_animation);
		upHideAnimation.setDuration(300);
		upHideAnimation.setFillAfter(true);

		// Animation for down show.
		downShowAnimation = AnimationUtils.loadAnimation(YiJiFuWebActivity.this, R.anim.right_up_animation);
		downShowAnimation.setDuration(300);
		downShowAnimation.setFillAfter(true);

		// Animation for down hide.
		downHideAnimation = AnimationUtils.loadAnimation(YiJiFuWebActivity.this, R.anim.right_down_animation);
		downHideAnimation.setDuration(300);
		downHideAnimation.setFillAfter(true);
	}

	@Event(R.id.btn_back) private void onBackClick(View v) {
		finish();
	}

	@Event(R.id.btn_refresh) private void onRefreshClick(View v) {
		if (webView != null) {
			webView.reload();
		}
	}

	/** 每页加载都会调用，监听页面路径变化 **/
	public class PageWebViewClient extends WebViewClient {
		final YiJiFuWebActivity webActivity = YiJiFuWebActivity.this;

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		/** 拦截页面的转跳 **/
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			logDebug("url==============" + url);
			view.loadUrl(url);
				urlHistory.add(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			logDebug("url=====加载完=======" + url);
			// On a registration flow, reaching the registration notify URL always closes the
			// screen. If that URL also contains "acceptStatus", the auditing text page opens
			// first.
			if(isRegister) {
				if (url.contains(ApiConstants.getUrl(ApiConstants.registerNotifyUrl)) ){
					if(url.contains("acceptStatus")) {
						Navigator.getInstance().openTextView(getResources().getString(R.string.data_auditing_title), getResources().getString(R.string.data_auditing_message));
					}
					finish();
				}
			} else {
			
			// 如果加载地为较验地则进行处理
			if (url.contains(ApiConstants.getUrl(ApiConstants.rechargeNotifyUrl)) ) {
				if (url.contains("resultCode=PAY_SUCCESS") || url.contains("resultCode=EXECUTE_PROCESSING")) {
					if(webType == 1) {
						DialogHelper.showMessageDialogFull("", "充值完成", false, false, false, "确定",
								new WebDialogConfirmCallback(this));
					} else if( webType == 3) {
						DialogHelper.showMessageDialogFull("", "充值完成", false, false, false, "确定",
								new WebDialogDismissCallback(this));
					} else {
						DialogHelper.showMessageDialogFull("", "充值完成", false, false, false, "确定",
								new WebDialogFinishCallback(this));
					}
					
				} else {
					DialogHelper.showMessageDialogFull("", "充值失败", false, false, false, "确定",
							new WebDialogExitCallback(this));
				}
			}
			}
			super.onPageFinished(view, url);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * If the current page equals urlHistory[1], the first navigated page, back closes the screen.
	 * For example, with history [start, B] and B showing, back finishes. Otherwise the WebView
	 * goes back and the last entry is dropped, keeping at least one. Other keys, or no WebView
	 * history, use the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 boolean flag=true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){  
            
        	if(urlHistory.size() > 1 && webView.getUrl().equals(urlHistory.get(1))) {
        		finish();
        	} else {
        		webView.goBack();
        		if (urlHistory.size() > 1) {
        			urlHistory.remove(urlHistory.size() - 1);
        		}
        	}
        	
        } else{
            flag=super.onKeyDown(keyCode, event);
        }
        return flag;
	}

	/**
	 * A single request code serves both the single-Uri and Uri-array chooser callbacks.
	 */
	private static final int	FILE_CHOOSER_REQUEST_CODE	= 1;
	ValueCallback<Uri>			uploadMessage;
	ValueCallback<Uri[]>		uploadMessageArray;

	/**
	 * Closing the menu only plays the hide animations; the buttons stay VISIBLE and fillAfter
	 * holds them at the animation's end state.
	 */
	private boolean	menuOpen	= false;

	@Event(R.id.btn_up) private void toggleMenu(View v) {
		if (!menuOpen) {
			backButton.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.VISIBLE);

			backButton.startAnimation(upShowAnimation);
			refreshButton.startAnimation(downShowAnimation);

			menuOpen = true;
		} else {
			backButton.startAnimation(upHideAnimation);
			refreshButton.startAnimation(downHideAnimation);

			menuOpen = false;
		}
	}

	private Animation	upShowAnimation;
	private Animation	upHideAnimation;
	private Animation	downShowAnimation;
	private Animation	downHideAnimation;


	/**
	 * A multi-select result fills the array from ClipData, but a non-null data string replaces it
	 * with that single Uri. A cancel or a null intent delivers null. The callback is then cleared
	 * so it is answered only once.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onFileChosen(int requestCode, int resultCode, Intent intent) {
		if (requestCode == YiJiFuWebActivity.FILE_CHOOSER_REQUEST_CODE && uploadMessageArray != null) {
			Uri[] results = null;
			// Check that the response is a good one
			if (resultCode == Activity.RESULT_OK) {
				if (intent != null) {
					String dataString = intent.getDataString();
					ClipData clipData = intent.getClipData();
					if (clipData != null) {
						results = new Uri[clipData.getItemCount()];
						for (int i = 0; i < clipData.getItemCount(); i++) {
							ClipData.Item item = clipData.getItemAt(i);
							results[i] = item.getUri();
						}
					}
					if (dataString != null)
						results = new Uri[] { Uri.parse(dataString) };
				}
			}
			uploadMessageArray.onReceiveValue(results);
			uploadMessageArray = null;
		}
	}

	/**
	 * Returns early when no chooser callback is pending, and prefers the array callback when both
	 * exist.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
			if (uploadMessage == null && uploadMessageArray == null)
				return;
			Uri result = null;
			if (intent != null && resultCode == RESULT_OK) {
				result = intent.getData();
			}

			if (uploadMessageArray != null) {
				onFileChosen(requestCode, resultCode, intent);
			}
			else if (uploadMessage != null) {
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			}
		}
	}

	/**
	 * Scales a view's height linearly from the animation fraction, calling requestLayout on each
	 * frame. With a target of 200 and interpolatedTime 0.25, expanding gives 50 and collapsing
	 * gives 150.
	 */
	class HeightAnimation extends Animation {

		private int	targetHeight;
		private View	view;

		private boolean	expanding;

		public HeightAnimation(View view, int targetHeight, boolean expanding) {
			this.view = view;
			this.targetHeight = targetHeight;

			this.expanding = expanding;
		}

		protected void applyTransformation(float interpolatedTime, Transformation t) {
			int newHeight = 0;
			if (expanding) {
				newHeight = (int) (targetHeight * interpolatedTime);
			} else {
				newHeight = (int) (targetHeight * (1 - interpolatedTime));
			}
			view.getLayoutParams().height = newHeight;
			view.requestLayout();
		}

		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
		}

		public boolean willChangeBounds() {
			return true;
		}
	}
}

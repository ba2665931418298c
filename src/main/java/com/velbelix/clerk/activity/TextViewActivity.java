/*
 * Shows a simple text page configured entirely by intent extras: "title" sets the title bar,
 * "message" fills the text, "show" reveals the permissions section and "integral" swaps the
 * message for the points-rule section.
 */
package com.velbelix.clerk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_text)
public class TextViewActivity extends BusinessBaseActivity {
	@ViewInject(R.id.text_message)
	private TextView messageText;
	
	@ViewInject(R.id.ll_permissions)
	private LinearLayout permissionsLayout;
	
	@ViewInject(R.id.ll_integral_rule)
	private LinearLayout integralRuleLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleBar();
		Intent intent = getIntent();
		// The caller must pass "title", since a missing extra yields null; an empty title keeps
		// the default.
		if(!getIntent().getStringExtra("title").equals("")) {
			getTitleBar().setTitle(getIntent().getStringExtra("title"));
		}
		if(intent.getStringExtra("message") != null && !intent.getStringExtra("message").equals("")) {
			messageText.setText(intent.getStringExtra("message"));
		} else {
			messageText.setVisibility(View.GONE);
		}
		if(intent.getBooleanExtra("show", false)) {
			permissionsLayout.setVisibility(View.VISIBLE);
		}
		// Runs last, so it decides message visibility: with "integral" the rule layout replaces
		// the message, and otherwise the message is made visible again even if it was hidden for
		// being empty.
		if(intent.getBooleanExtra("integral", false)) {
			messageText.setVisibility(View.GONE);
			integralRuleLayout.setVisibility(View.VISIBLE);
		} else {
			messageText.setVisibility(View.VISIBLE);
			integralRuleLayout.setVisibility(View.GONE);
		}
	}
	
}

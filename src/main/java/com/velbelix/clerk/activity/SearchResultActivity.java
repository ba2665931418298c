/*
 * Shows the user's goods list: onCreate sets the title and attaches a MyGoodsAdapter to the
 * injected list view.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.MyGoodsAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_pickgood)
public class  SearchResultActivity extends BusinessBaseActivity  {
	/** 搜索结果集 */
	@ViewInject(R.id.listView)
	ListView resultList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleBar();
		getTitleBar().setTitle("\u6211\u7684\u5546\u54c1");
		initGoodsList();
	}

	/**
	 * 初始化我的商品结果集
	 */
	private void initGoodsList(){
		// The adapter is built from the context only; no result data is passed to it here.
		MyGoodsAdapter goodsAdapter = new MyGoodsAdapter(this);
		resultList.setAdapter(goodsAdapter);
	}
	

}

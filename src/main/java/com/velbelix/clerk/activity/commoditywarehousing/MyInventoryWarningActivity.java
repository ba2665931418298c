/*
 * Hosts a two-tab inventory warning screen. initTabs fills tabTitleList and fragmentList in
 * matching order, WarningPagerAdapter serves those fragments and titles to a ViewPager, and the
 * TabLayout is bound to that pager. The order in onCreate matters. The layout must be set before
 * the views are looked up, and tabLayout must be found before initTabs configures it. Both lists
 * must also be filled before the adapter is built, because the adapter keeps the list references
 * it was given.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.InventoryStockoutWarningAdapter;
import com.velbelix.clerk.adapter.InventoryUnsoldWarningAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.InventoryStockoutWarningBean;
import com.velbelix.clerk.bean.normal.InventoryUnsoldWarningBean;
import com.velbelix.clerk.fragment.InventoryStockoutFragment;
import com.velbelix.clerk.fragment.InventoryUnsoldFragment;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存告警页面，有：缺货和滞销二个选项卡
 * <p/>
 * tabTitleList中是缺货和滞销的标题
 * fragmentList中是缺货和滞销的页面
 */
public class MyInventoryWarningActivity extends BusinessBaseActivity {
    private LayoutInflater inflater;
    private TabLayout tabLayout;
    private TabLayout myTabLayout;
    private ViewPager viewPager;
    private List<String> tabTitles = new ArrayList<String>();// 页卡名称
    private List<View> pageViews = new ArrayList<View>(); // 页卡视图
    private View stockoutPage; // 缺货页
    private View unsoldPage; // 滞销页
    private TextView emptyText; // 没有商品的提示文本
    /**
     * 缺货类型
     */
    private String stockoutTypeCode = "1";
    /**
     * 滞销类型
     */
    private String unsoldTypeCode = "2";
    /**
     * 缺货列表
     */
    private NormalListView stockoutList;
    /**
     * 滞销列表
     */
    private NormalListView unsoldList;
    /**
     * 库存缺货实体
     */
    private List<InventoryStockoutWarningBean> stockoutItems = new ArrayList<InventoryStockoutWarningBean>();
    /**
     * 缺货适配器
     */
    InventoryStockoutWarningAdapter stockoutAdapter;
    /**
     * 滞销适配器
     */
    InventoryUnsoldWarningAdapter unsoldAdapter;
    /**
     * 滞销list实体
     */
    private List<InventoryUnsoldWarningBean> unsoldItems = new ArrayList<InventoryUnsoldWarningBean>();

    /**
     * tab名称
     */
    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inventorywarning);
        tabLayout = (TabLayout) findViewById(R.id.tl);
        viewPager = (ViewPager) findViewById(R.id.viewpager_inventorywarning);
        initTitleBar();
        this.getTitleBar().setTitle(getString(R.string.inventorywarning));
        initTabs();
        WarningPagerAdapter pageAdapter1 = new WarningPagerAdapter(getSupportFragmentManager(), tabTitleList, fragmentList);
        viewPager.setAdapter(pageAdapter1);
        // Links the tabs and the pager, so swiping changes the selected tab and tapping a tab
        // changes the page.
        tabLayout.setupWithViewPager(viewPager);
        // Rebuilds the tabs from the adapter's page titles. This call is deprecated, which the
        // SuppressWarnings on onCreate covers.
        tabLayout.setTabsFromPagerAdapter(pageAdapter1);
    }

    public void initTabs() {
        tabTitleList.add(getString(R.string.stockout));
        tabTitleList.add(getString(R.string.unsold));
        // GRAVITY_FILL together with MODE_FIXED spreads the two tabs across the full width instead
        // of letting them scroll.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The fragment order must match the title order above: index 0 is the stockout tab and
        // index 1 is the unsold tab.
        fragmentList.add(new InventoryStockoutFragment());
        fragmentList.add(new InventoryUnsoldFragment());
    }

    /**
     * Both lists are read by the same position. getCount follows fragments, so titles needs at
     * least as many entries as fragments for getPageTitle to stay in range.
     */
    class WarningPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<Fragment> fragments;

        public WarningPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

}

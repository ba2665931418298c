/*
 * Hosts the four order tabs and a search box. onCreate fills index-aligned title and fragment
 * lists, wraps them in TabPagerAdapter and links the ViewPager to the TabLayout. One second later
 * FocusSearchRunnable focuses the search box and wires SearchActionListener, which writes the
 * submitted text into searchKey and opens the search screen. Both lists must be filled before the
 * adapter is built.
 */
package com.velbelix.clerk.activity.orderlist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.fragment.AllOrderFragment;
import com.velbelix.clerk.fragment.CashOrderFragment;
import com.velbelix.clerk.fragment.IntegralOrderFragment;
import com.velbelix.clerk.fragment.VipOrderListFragment;
import com.velbelix.clerk.view.InputMedthEditText;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_orderlist)
public class OrderListActivity extends  BusinessBaseActivity{

        private int selectedTab = 0;
    /**
     * Package-private so SearchActionListener can store the submitted search text here.
     */
    String searchKey;
        private List<String> tabTitles = new ArrayList<>();
        private List<Fragment> fragments = new ArrayList<>();
        private TabLayout tabLayout;
        private ViewPager viewPager;
        /**
         * Filled by xUtils view injection rather than findViewById; focusSearchLater needs it set
         * before it posts.
         */
        @ViewInject(R.id.edit_search_orderlist)
        InputMedthEditText searchEditText;

        private AllOrderFragment allFragment;
        private VipOrderListFragment vipFragment;
        private CashOrderFragment cashFragment;
        private IntegralOrderFragment integrationFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initTitleBar();
        //初始化顶部栏
        getTitleBar().setTitle(getString(R.string.orderlist_finish));
        focusSearchLater();
        // Must run before the adapter is built, because it looks up tabLayout and viewPager and
        // fills both lists the adapter reads.
        initTabs();


        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),tabTitles,fragments);
        viewPager.setAdapter(tabPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // Called after setupWithViewPager, so the tabs are built from the same adapter the pager
        // now uses.
        tabLayout.setTabsFromPagerAdapter(tabPagerAdapter);//给Tabs设置适配器

    }
    //延时1000毫秒让搜索框获取焦点并设置搜索监听
    private void focusSearchLater() {
        // The runnable is posted on the search box itself, so its focus and listener set-up happen
        // one second after onCreate, not immediately.
        searchEditText.postDelayed( new FocusSearchRunnable(this),1000);
    }


    public void initTabs() {
            tabLayout = (TabLayout) findViewById(R.id.orderlist_title);
            viewPager = (ViewPager) findViewById(R.id.viewpager_orderlist);
            // Titles and fragments are added in the same order, so position n names fragment n: 0
            // all, 1 vip, 2 cash, 3 integration.
            tabTitles.add(getString(R.string.all));
            tabTitles.add(getString(R.string.vip));
            tabTitles.add(getString(R.string.cash));
            tabTitles.add(getString(R.string.integration));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);

            // The first color is for unselected tabs and the second for the selected one.
            tabLayout.setTabTextColors(Color.parseColor("#646464"), Color.parseColor("#dd3c44"));

            allFragment = new AllOrderFragment();
            vipFragment = new VipOrderListFragment();
            cashFragment = new CashOrderFragment();
            integrationFragment = new IntegralOrderFragment();

            fragments.add(allFragment);
            fragments.add(vipFragment);
            fragments.add(cashFragment);
            fragments.add(integrationFragment);
    }

    /**
     * Keeps the activity's own lists by reference, so getCount follows fragments while
     * getPageTitle indexes titles at the same position; titles must be at least as long as
     * fragments.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {

            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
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

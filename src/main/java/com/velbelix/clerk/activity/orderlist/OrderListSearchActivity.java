/*
 * Shows orders matching a search key passed in by Intent. onCreate reads "searchKey" from the
 * extras, builds a single "all" tab whose fragment gets the key as the argument "searchall", and
 * links pager and tabs. It then focuses the search box, where submitting new text opens another
 * search screen through SearchActivityActionListener.
 */
package com.velbelix.clerk.activity.orderlist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.fragment.AllOrderFragment;
import com.velbelix.clerk.view.InputMedthEditText;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_orderlist)
public class OrderListSearchActivity extends  BusinessBaseActivity{

    private int selectedTab = 0;
    private String searchKey;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private InputMedthEditText searchEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initTitleBar();
        //初始化顶部栏
        getTitleBar().setTitleRes(R.string.orderlist_finish);

        // getExtras() is dereferenced directly, so this screen must be started with an extras
        // bundle; a missing "searchKey" leaves searchKey null.
        searchKey = (String) getIntent().getExtras().get("searchKey");//页面传值 searchKey表示key
        // Must follow the read above, since initTabs copies searchKey into the fragment's
        // arguments.
        initTabs();
        SearchTabPagerAdapter tabPagerAdapter = new SearchTabPagerAdapter(getSupportFragmentManager(),tabTitles,fragments);
        viewPager.setAdapter(tabPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(tabPagerAdapter);//给Tabs设置适配器

        // Looked up only after the tabs are set up; setupSearchInput uses it, so this lookup must
        // stay before that call.
        searchEditText = (InputMedthEditText) findViewById(R.id.edit_search_orderlist);
        setupSearchInput();
    }

    private void setupSearchInput() {
        searchEditText.requestFocus();
        // 回车或搜索键查询
        searchEditText.setOnEditorActionListener(new SearchActivityActionListener(this));
    }

    public void initTabs() {
        tabLayout = (TabLayout) findViewById(R.id.orderlist_title);
        viewPager = (ViewPager) findViewById(R.id.viewpager_orderlist);
        tabTitles.add(getString(R.string.all));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // One tab only: the title list holds just R.string.all, matching this single fragment at
        // position 0.
        AllOrderFragment allFragment = new AllOrderFragment();

        /**
         * 简单数据采用putxxx ,复杂对象,采用Bundle对象,bundle.putSerializable();
         */
        Bundle bundle = new Bundle();
        bundle.putString("searchall", searchKey);//放入数据的key和data
        // Set before the fragment is handed to the adapter, with the key stored under "searchall".
        allFragment.setArguments(bundle);//把搜索关键字传给全部订单页
        fragments.add(allFragment);
    }

    /**
     * Same shape as the list screen's adapter: it reads the activity's lists by reference, so
     * getItem and getPageTitle share positions.
     */
    class SearchTabPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<Fragment> fragments;

        public SearchTabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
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

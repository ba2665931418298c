/*
 * Builds a four-tab order list screen: a ViewPager of order fragments linked to a TabLayout, a
 * search field that receives a delayed task, and a title bar whose left area goes back.
 * onCreateView does all setup only once and caches the root view. initTabs must run before the
 * adapter is built, because it looks up the pager and tab views and fills the parallel title and
 * fragment lists.
 */
package com.velbelix.clerk.activity.business;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BaseHandlerFragment;
import com.velbelix.clerk.fragment.AllOrderFragment;
import com.velbelix.clerk.fragment.CashOrderFragment;
import com.velbelix.clerk.fragment.IntegralOrderFragment;
import com.velbelix.clerk.fragment.VipOrderListFragment;
import com.velbelix.clerk.view.InputMedthEditText;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseHandlerFragment {
    private View rootView;
    InputMedthEditText searchEditText;
    /**
     * Titles and fragments are parallel lists matched by index, so tab 0 is titled from
     * R.string.all and shows AllOrderFragment; both lists must keep the same length.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    private TabLayout tabLayout;
    private AllOrderFragment allOrdersFragment;
    private VipOrderListFragment vipOrdersFragment;
    private CashOrderFragment cashOrdersFragment;
    private IntegralOrderFragment pointsOrdersFragment;
    private ViewPager viewPager;
    String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is built only on the first call; every later call returns the same cached
        // view with its adapter and listeners already set.
        if (rootView == null) {
            // Inflating with a null parent leaves the view unattached, so the layout params of the
            // layout's root element are not resolved against the container.
            rootView = inflater.inflate(R.layout.activity_orderlist, null);
            searchEditText = (InputMedthEditText) rootView.findViewById(R.id.edit_search_orderlist);
            initSearch();
            initTabs();
            OrderPagerAdapter adapter = new OrderPagerAdapter(getChildFragmentManager(), tabTitles, tabFragments);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            // setTabsFromPagerAdapter rebuilds the tabs from getPageTitle after setupWithViewPager
            // has linked tab selection and page selection.
            tabLayout.setTabsFromPagerAdapter(adapter);
            LinearLayout lvleftlayout = (LinearLayout) rootView.findViewById(R.id.comment_title_bar_layout).findViewById(R.id.left_layout);
            lvleftlayout.setOnClickListener(new OrderListBackListener(this));
            TextView title = (TextView) rootView.findViewById(R.id.comment_title_bar_layout).findViewById(R.id.title_show);
            title.setText("订单列表");
        }
        return rootView;
    }

    private void initSearch() {
        final Runnable focusRunnable = new SearchFocusRunnable(this);
        // SearchFocusRunnable is posted to run on the search field after a 1000 ms delay rather
        // than at once.
        searchEditText.postDelayed(focusRunnable, 1000);
    }

    private void initTabs() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.orderlist_title);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager_orderlist);
        tabTitles.add(getString(R.string.all));
        tabTitles.add(getString(R.string.vip));
        tabTitles.add(getString(R.string.cash));
        tabTitles.add("积分");
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        allOrdersFragment = new AllOrderFragment();
        vipOrdersFragment = new VipOrderListFragment();
        cashOrdersFragment = new CashOrderFragment();
        pointsOrdersFragment = new IntegralOrderFragment();
        tabFragments.add(allOrdersFragment);
        tabFragments.add(vipOrdersFragment);
        tabFragments.add(cashOrdersFragment);
        tabFragments.add(pointsOrdersFragment);
    }

    class OrderPagerAdapter extends FragmentPagerAdapter {
        private List<String> pageTitles;
        private List<Fragment> pageFragments;

        public OrderPagerAdapter(FragmentManager fm, List<String> mPageTitles,
                                 List<Fragment> mPageFragments) {
            super(fm);
            this.pageTitles = mPageTitles;
            this.pageFragments = mPageFragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in initTabs for that index instead of creating a new one,
            // so each tab keeps a single instance.
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list, so a title list shorter than it would make
            // getPageTitle throw for the extra pages.
            return pageFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }
}

/*
 * Hosts the order tabs: a ViewPager with two OrderTabFragment pages and one
 * OrderPhotographFragment page, tied to an XTabLayout whose titles come from strings by position.
 * The pager is built in firstLoading, not in initView. selected records the current tab so that
 * the search bar's click can choose a matching SearchHunterType before it opens
 * SearchHunterActivity.
 */
package com.solmelix.zhaozhaowang.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseFragment;
import com.solmelix.mylibrary.xtablayout.XTabLayout;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.databinding.OrderFragmentViewBinding;
import com.solmelix.zhaozhaowang.ui.searchhunter.SearchHunterActivity;
import com.solmelix.zhaozhaowang.ui.searchhunter.SearchHunterType;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.order_fragment_view)
public class OrderFragment extends BaseFragment<OrderFragmentViewBinding>{
    /**
     * Pages in tab order. Index i pairs with strings[i], so the two must keep the same length and
     * order.
     */
    public List<BaseFragment> fragmentList = new ArrayList<>();
    public String[] strings = {"未完成", "已完成", "随手订单"};
    /**
     * Index of the current tab; only initData and the tab listener write it, and the search click
     * reads it.
     */
    private int selected = 0;

    @Override
    protected void initView(View contentView) {

    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initData() {
        selected = 0;
    }

    @Override
    protected void initMethod() {

    }

    @Override
    public void firstLoading() {
        super.firstLoading();
        // The pager is built first, then the search click handler is set.
        initViewPager();
        onSearchListener();
    }

    private void initViewPager(){
        // The arguments 1 and 3 are passed to OrderTabFragment as given; the photograph page takes
        // no argument.
        fragmentList.add(OrderTabFragment.getInstance(1));
        fragmentList.add(OrderTabFragment.getInstance(3));
        fragmentList.add(OrderPhotographFragment.getInstance());
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        binding.orderViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        binding.orderTabLayout.setupWithViewPager(binding.orderViewPager);
        // A limit equal to the page count keeps all three pages alive instead of recreating them
        // on swipes.
        binding.orderViewPager.setOffscreenPageLimit(fragmentList.size());
        binding.orderViewPager.setCurrentItem(selected);
        binding.orderTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                selected = tab.getPosition();
                // Switches pages without animation. selected is updated first, so a search right
                // after the switch uses the new tab.
                binding.orderViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter{

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up directly in strings, so a page with no matching title entry
            // would throw ArrayIndexOutOfBoundsException.
            return strings[position];
        }
    }


    private void onSearchListener(){
        binding.searchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type = SearchHunterType.SEARCH_DEFAULT;
                // Tabs 0, 1 and 2 map to SEARCH_MY_HUNTER, SEARCH_MY_ORDER_REVIEW and
                // SEARCH_MY_ORDER_CLOSE; any other value keeps SEARCH_DEFAULT.
                switch (selected){
                    case 0:
                        type = SearchHunterType.SEARCH_MY_HUNTER;
                        break;
                    case 1:
                        type = SearchHunterType.SEARCH_MY_ORDER_REVIEW;
                        break;
                    case 2:
                        type = SearchHunterType.SEARCH_MY_ORDER_CLOSE;
                        break;
                }
                Log.i("jyx", "搜索信息："+type+"/");
                Intent intent = new Intent();
                intent.putExtra("searchHunterType", type);
                startActivityForIntent(SearchHunterActivity.class, intent);
            }
        });
    }


    /**
     * The position goes into the arguments under "orderTabPosition"; selected still starts at 0
     * because of initData.
     */
    public static BaseFragment getInstance(int postion){
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderTabPosition", postion);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }
}

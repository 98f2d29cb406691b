/*
 * Hosts two order tabs, current orders and order history, in a ViewPager linked to an XTabLayout.
 * The pager is built on first loading. The selected tab index is kept in a field that initData
 * resets to 0 and the tab listener updates.
 */
package com.solmelix.zhaozhaowang.ui.order;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseFragment;
import com.solmelix.mylibrary.xtablayout.XTabLayout;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.databinding.OrderTopFragmentViewBinding;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.order_top_fragment_view)
public class OrderTopFragment extends BaseFragment<OrderTopFragmentViewBinding> {

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        selected = 0;
    }

    @Override
    protected void initMethod() {

    }

    @Override
    protected void onListener() {

    }

    @Override
    public void firstLoading() {
        super.firstLoading();
        initViewPager();
    }

    /**
     * Pages and titles are matched by index, so each fragment needs a title at the same position
     * in strings.
     */
    public List<BaseFragment> fragmentList = new ArrayList<>();
    public String[] strings = {"订单","历史订单"};
    /**
     * Index of the tab to show; the tab listener sets it and initViewPager reads it when the pager
     * is built.
     */
    private int selected = 0;
    private void initViewPager(){

        fragmentList.add(OrderFragment.getInstance(0));
        fragmentList.add(OrderHisFragment.getInstance(1));
        binding.orderViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        binding.orderTabLayout.setupWithViewPager(binding.orderViewPager);
        // An offscreen limit equal to the page count keeps both child fragments alive when
        // switching tabs.
        binding.orderViewPager.setOffscreenPageLimit(fragmentList.size());
        binding.orderViewPager.setCurrentItem(selected);
        binding.orderTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Records the chosen tab and jumps to its page without smooth scrolling.
                selected = tab.getPosition();
                binding.orderViewPager.setCurrentItem(tab.getPosition(),false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Serves pages from fragmentList through the child fragment manager, so the pages are managed
     * by this fragment rather than by its activity.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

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
            return strings[position];
        }
    }
}

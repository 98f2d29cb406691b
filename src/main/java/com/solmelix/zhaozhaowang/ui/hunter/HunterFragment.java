/*
 * Shows two tab pages, a reward-task list and a history list, in a ViewPager tied to an
 * XTabLayout. The pages are built in firstLoading, which also wires the search bar. The selected
 * field holds the current tab. The search click reads it to choose which SearchHunterType it
 * passes to SearchHunterActivity. Both pages live in fragmentList, which the inner adapter reads
 * for items and count. Page titles come from strings at the same index.
 */
package com.solmelix.zhaozhaowang.ui.hunter;

import android.content.Intent;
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
import com.solmelix.zhaozhaowang.databinding.HunterFragmentViewBinding;
import com.solmelix.zhaozhaowang.ui.searchhunter.SearchHunterActivity;
import com.solmelix.zhaozhaowang.ui.searchhunter.SearchHunterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 猎赏
 */

@ActivityFragmentInject(contentViewId = R.layout.hunter_fragment_view)
public class HunterFragment extends BaseFragment<HunterFragmentViewBinding> implements Observer {
    /**
     * Pages in tab order; entry i must line up with strings[i] for its title, and the adapter's
     * count is this list's size.
     */
    public List<BaseFragment> fragmentList = new ArrayList<>();
    public String[] strings = {"悬赏任务", "历史悬赏"};
    /**
     * Index of the current tab, 0 or 1; written by the tab listener and read by the search click.
     */
    private int selected = 0;
    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        selected = 0;
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void initMethod() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void initToolBar() {

    }

    @Override
    public void firstLoading() {
        super.firstLoading();
        // initViewPager appends to fragmentList without clearing it, so it must run only once per
        // view or the pages would be duplicated.
        initViewPager();
        onSearchListener();
    }

    private void initViewPager() {
        fragmentList.add(HunterTopFragment.getInstance(HunterDatileSourceType.Source_00));
        fragmentList.add(HunterHistoryFragment.getInstance(HunterDatileSourceType.Source_01));

        // The child fragment manager is used because the pages are nested inside this fragment.
        binding.orderViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        binding.orderTabLayout.setupWithViewPager(binding.orderViewPager);
        // A limit equal to the page count (2) keeps both pages alive, so switching tabs does not
        // recreate either one.
        binding.orderViewPager.setOffscreenPageLimit(fragmentList.size());
        binding.orderViewPager.setCurrentItem(selected);
        // Records the tapped tab in selected for the search click, then jumps to its page without
        // a scroll animation.
        binding.orderTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                selected = tab.getPosition();
                binding.orderViewPager.setCurrentItem(tab.getPosition(),false);//跳转页面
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
     * 搜索事件
     */
    private void onSearchListener() {
        binding.searchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SEARCH_DEFAULT remains only if selected is outside 0 and 1; for example, tab 1
                // yields SEARCH_HIS_DEFAULT.
                int searchType = SearchHunterType.SEARCH_DEFAULT;
                switch (selected) {
                    case 0:
                        searchType = SearchHunterType.SEARCH_ALL_HUNTER;
                        break;
                    case 1:
                        searchType = SearchHunterType.SEARCH_HIS_DEFAULT;
                        break;
                }
                Log.i("jyx", "搜索信息：" + searchType + "/");
                Intent intent = new Intent();
                intent.putExtra("searchHunterType", searchType);
                startActivityForIntent(SearchHunterActivity.class, intent);
            }
        });
    }

    /**
     * Reads pages and titles from the enclosing fragment's fields, so fragmentList must be filled
     * before this adapter is set.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up by position, so a page count above the two entries in strings
            // would fail here.
            return strings[position];
        }
    }
}

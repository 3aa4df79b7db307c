/*
 * Shows two order lists as ViewPager pages. The first page is an OrderListFragment of type 0 and
 * the second one of type 2. Tapping a tab button moves the pager, and page changes update which
 * button is marked selected. The starting page comes from the "tab" argument.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.soltevel.customer.R;
import com.soltevel.customer.presenter.EmptyPresenter;
import com.soltevel.library.adapter.FragmentTabAdapter;
import com.soltevel.library.customizeView.ViewPagerIndicatorSimple;

public class OrderFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * The two tab buttons act as the visible tabs, and their selected state marks the current
     * page.
     */
    private Button firstTabButton;
    private Button secondTabButton;
    ViewPager viewPager;
    private ViewPagerIndicatorSimple tabIndicator;

    private FragmentTabAdapter pagerAdapter;

    protected EmptyPresenter buildPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initViews(View view) {
        firstTabButton = (Button) view.findViewById(R.id.btn_first_tab);
        secondTabButton = (Button) view.findViewById(R.id.btn_second_tab);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabIndicator = (ViewPagerIndicatorSimple) view.findViewById(R.id.pager_tab);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void bindListeners() {
        firstTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        secondTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    protected void initData() {
        // With no arguments the first tab is shown, and a missing "tab" key also reads as 0.
        Bundle bundle = getArguments();
        int initTab = 0;
        if (bundle != null) {
            initTab = bundle.getInt("tab");
        }

        // Page order fixes the tab mapping: position 0 lists type 0 and position 1 lists type 2,
        // matching the button indexes used in bindListeners.
        pagerAdapter = new FragmentTabAdapter(this, viewPager);
        pagerAdapter.addTab(OrderListFragment.class, OrderListFragment.createArguments(0));
        pagerAdapter.addTab(OrderListFragment.class, OrderListFragment.createArguments(2));
        viewPager.setAdapter(pagerAdapter);
        // This fragment is handed to the indicator as its page-change listener and is never added
        // to the pager directly.
        tabIndicator.setOnPageChangeListener(this);
        tabIndicator.setViewPager(viewPager);
        viewPager.setCurrentItem(initTab);
        // Button selection is also set here for the starting tab; a tab value other than 0 or 1
        // leaves both buttons unselected.
        if (initTab == 0) {
            firstTabButton.setSelected(true);
            secondTabButton.setSelected(false);
        } else if (initTab == 1) {
            firstTabButton.setSelected(false);
            secondTabButton.setSelected(true);
        }
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getTitle() {
        return "订单列表";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist, so any other position changes nothing.
        switch (position) {
            case 0:
                firstTabButton.setSelected(true);
                secondTabButton.setSelected(false);
                break;
            case 1:
                firstTabButton.setSelected(false);
                secondTabButton.setSelected(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * Hosts a three-page pager for one hotel: a pictures page, an introduction page and a comment
 * list, each a child fragment given the same hotel id. initData reads the arguments built by
 * newArguments, fills the FragmentTabAdapter, binds the pager to the indicator and opens the
 * requested page. Three buttons above the pager act as tabs. A click moves the pager, and
 * onPageSelected marks the button that matches the shown page, so the buttons and the pages share
 * the index order 0, 1, 2.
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

/**
 * The fragment is its own page listener and its own click listener for the three tab buttons.
 */
public class HotelDetailIntroduceFragment extends BaseFragment<EmptyPresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private int hotelId;
    private Button imagesTab, introduceTab, commentTab;
    private ViewPagerIndicatorSimple indicator;
    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    private int currentPage;

    /**
     * Page to open first, read from the "tab" argument. It stays 0 when no arguments were given.
     */
    private int tabIndex;

    /**
     * Packs the keys that readArguments reads back. "id" goes to every child page, "tab" picks the
     * starting page (0 pictures, 1 introduction, 2 comments), and "name" becomes the title bar
     * text.
     */
    public static Bundle newArguments(int id, int tab, String name) {
        Bundle arg = new Bundle();
        arg.putInt("id", id);
        arg.putInt("tab", tab);
        arg.putString("name", name);
        return arg;
    }

    protected EmptyPresenter buildPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initViews(View view) {
        imagesTab = (Button) view.findViewById(R.id.tab_images);
        introduceTab = (Button) view.findViewById(R.id.tab_introduce);
        commentTab = (Button) view.findViewById(R.id.tab_comment);
        viewPager = (ViewPager) view.findViewById(R.id.pager_layout_pager);
        indicator = (ViewPagerIndicatorSimple) view.findViewById(R.id.indicator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_pager_layout;
    }

    @Override
    protected void bindListeners() {
        imagesTab.setOnClickListener(this);
        introduceTab.setOnClickListener(this);
        commentTab.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Must run before the tabs are built, because each child page's arguments take hotelId.
        readArguments();
        pagerAdapter = new FragmentTabAdapter(this, viewPager);
        // The order of these addTab calls fixes the indices used by onClick, onPageSelected and
        // updateTabSelection.
        pagerAdapter.addTab(HotelImagesFragment.class, HotelImagesFragment.newArguments(hotelId));
        pagerAdapter.addTab(HotelIntroduceFragment.class, HotelIntroduceFragment.newArguments(hotelId));
        pagerAdapter.addTab(HotelCommentListFragment.class, HotelCommentListFragment.newArguments(hotelId));

        viewPager.setAdapter(pagerAdapter);
        // The page listener is given to the indicator rather than added to the pager. The
        // indicator is bound to the pager on the next line.
        indicator.setOnPageChangeListener(this);
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(tabIndex);

        // ViewPager fires no page-selected event when the item does not change, as with tabIndex 0
        // on a fresh pager, so the buttons are marked directly here.
        updateTabSelection();
    }


    @Override
    protected EmptyPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getTitle() {
        return "";
    }

    @Override
    public void onClick(View v) {
        // Each button maps to the index its page was added at in initData.
        switch (v.getId()) {
            case R.id.tab_images:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_introduce:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab_comment:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // An index outside 0 to 2 leaves the button states as they were.
        switch (position) {
            case 0:
                imagesTab.setSelected(true);
                introduceTab.setSelected(false);
                commentTab.setSelected(false);
                break;

            case 1:
                imagesTab.setSelected(false);
                introduceTab.setSelected(true);
                commentTab.setSelected(false);
                break;

            case 2:
                imagesTab.setSelected(false);
                introduceTab.setSelected(false);
                commentTab.setSelected(true);
                break;
        }
    }

    /**
     * Does the same marking as onPageSelected, keyed on the starting tab. A tabIndex other than 0,
     * 1 or 2 changes no button.
     */
    private void updateTabSelection() {
        if (tabIndex == 0) {
            imagesTab.setSelected(true);
            introduceTab.setSelected(false);
            commentTab.setSelected(false);

        } else if (tabIndex == 1) {
            imagesTab.setSelected(false);
            introduceTab.setSelected(true);
            commentTab.setSelected(false);
        } else if (tabIndex == 2) {
            imagesTab.setSelected(false);
            introduceTab.setSelected(false);
            commentTab.setSelected(true);
        }
    }

    private void readArguments() {
        // Without arguments, hotelId and tabIndex stay 0 and the title is not set.
        Bundle arg = getArguments();
        if (arg != null) {
            hotelId = arg.getInt("id");
            tabIndex = arg.getInt("tab");
            getTitleBar().setTitle(arg.getString("name"));
        }
    }

}

/*
 * Adapter for a ViewPager inside a host fragment. addTab records class and arguments side by side,
 * and getItem builds the fragment for a position from them.
 */
package com.soltevel.library.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a host fragment's ViewPager, one child fragment per tab in addTab order.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    private final Fragment host;
    private final List<Class<? extends Fragment>> tabClasses = new ArrayList<>();
    private final List<Bundle> tabArgs = new ArrayList<>();

    /**
     * The caller sets this adapter on the pager itself.
     */
    public FragmentTabAdapter(Fragment host, ViewPager pager) {
        // The host's child fragment manager makes the pages children of the host, so they live and
        // die with it.
        super(host.getChildFragmentManager());
        this.host = host;
    }

    /**
     * Adds a page built from the class with these arguments.
     */
    public void addTab(Class<? extends Fragment> fragmentClass, Bundle args) {
        // The two lists grow in step, so index i in both describes page i.
        tabClasses.add(fragmentClass);
        tabArgs.add(args);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, and
        // the arguments Bundle is passed to the new fragment.
        return Fragment.instantiate(host.getContext(), tabClasses.get(position).getName(), tabArgs.get(position));
    }

    @Override
    public int getCount() {
        return tabClasses.size();
    }
}

/*
 * Feeds pages to a ViewPager through FragmentPagerAdapter. The constructor passes the fragment
 * class to createFragment, and getCount takes the page count from fragmentList.
 */
package com.evnetix.quanyou.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evnetix.quanyou.mine.Fragment.OrderFragment;

import java.util.ArrayList;

public class OrderViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<OrderFragment> fragmentList=new ArrayList<>();

    public OrderViewPagerAdapter(FragmentManager fm, Class<OrderFragment> fragmentClass) {
        super(fm);
        createFragment(fragmentClass);
    }

    private void createFragment(Class<OrderFragment> fragmentClass) {
    }


    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // If fragmentList is null this reports 0 pages instead of throwing.
        return fragmentList!=null?fragmentList.size():0;
    }
}

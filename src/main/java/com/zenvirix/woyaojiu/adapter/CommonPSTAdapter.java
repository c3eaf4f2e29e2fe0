/*
 * Feeds a fixed list of already-built fragments to a ViewPager, with optional tab titles taken by
 * position from a string array.
 */
package com.zenvirix.woyaojiu.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CommonPSTAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private String[] typeArray;


    /**
     * Only this constructor sets the titles that getPageTitle reads; the context argument is not
     * kept.
     */
    public CommonPSTAdapter(FragmentManager fm, Context context, List<Fragment> list,String[] typeArray) {
        super(fm);
        this.list = list;
        this.typeArray=typeArray;
    }


    public CommonPSTAdapter(FragmentManager fm, Context context, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    public CommonPSTAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeArray[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance rather than creating one, so the pager shows exactly the
        // fragments passed in.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}

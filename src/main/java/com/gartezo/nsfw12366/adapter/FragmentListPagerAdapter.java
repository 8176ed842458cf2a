/*
 * Feeds a ViewPager from a fixed list of fragments while reporting Integer.MAX_VALUE pages, so
 * swiping never reaches an end. instantiateItem folds each page position back into the list, and
 * the base class then asks getItem for that folded index.
 */
package com.gartezo.nsfw12366.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object obj) {
        return super.getItemPosition(obj);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With three fragments, page 7 becomes index 1. The list must not be empty, because the
        // modulo would then divide by zero.
        return super.instantiateItem(container, position % fragments.size());
    }

    @Override
    public int getCount() {
        //值无限大，让ViewPager认为有无限多页面,进而实现循环滚动;
        return Integer.MAX_VALUE;
    }
}

package com.gartezo.nsfw12366.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentListPagerAdapter extends androidx.fragment.app.o {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int a(Object obj) {
        return super.a(obj);
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // Wraps the unbounded position onto the list, e.g. 7 with 3 fragments gives index 1. The
        // list must not be empty.
        return super.a(container, position % fragments.size());
    }

    @Override
    public int a() {
        //值无限大，让ViewPager认为有无限多页面,进而实现循环滚动;
        return Integer.MAX_VALUE;
    }
}

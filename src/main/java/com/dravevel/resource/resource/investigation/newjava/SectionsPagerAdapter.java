/*
 * Serves a fixed list of fragments to a pager. init swaps in the list and notifies the pager, and
 * each position maps directly to a list index.
 */
package com.dravevel.resource.resource.investigation.newjava;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面 ViewPager 的页面（fragment）
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void init(List<Fragment> list) {
        // Keeps the caller's list object itself, so later changes to that list affect the adapter
        // and need another notifyDataSetChanged.
        fragments = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is already attached for the
        // position; position must be below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

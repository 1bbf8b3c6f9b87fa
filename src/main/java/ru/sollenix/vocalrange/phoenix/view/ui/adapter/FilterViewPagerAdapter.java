/*
 * Serves a fixed pager of two pages. Page 0 is a new range-filter fragment and page 1 is a new
 * global-filter fragment, each built fresh whenever the pager asks for one.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter.GlobalFilterFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter.RangeFilterFragment;

public class FilterViewPagerAdapter extends FragmentStatePagerAdapter {

    public FilterViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return RangeFilterFragment.newInstance();
            case 1:
                return GlobalFilterFragment.newInstance();
        }
        // Any position other than 0 or 1 falls out of the switch and throws; getCount keeps the
        // pager within those two.
        throw new RuntimeException("There should be two fragments");
    }

    @Override
    public int getCount() {
        return 2;
    }
}

/*
 * Pager adapter that maps three fixed positions to the three main fragments.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse.AnalyzeFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.settings.SettingsFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceFragment;

/**
 * The three tabs of the main screen: your voice at position 0, analyse at 1 and settings at 2,
 * matching the bottom navigation items.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager has no fragment yet for a
        // position. Later visits reuse the fragment it keeps, so each case normally runs once per
        // position.
        switch (position) {
            case 0:
                return YourVoiceFragment.newInstance();
            case 1:
                return AnalyzeFragment.newInstance();
            case 2:
                // Built with its constructor; the other two tabs use their newInstance factories.
                return new SettingsFragment();
        }
        // Reached only if getCount() grows past 3 without a matching case here.
        throw new RuntimeException("There should be three fragments");
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem().
        return 3;
    }
}

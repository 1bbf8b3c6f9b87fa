/*
 * Pager adapter that serves fragments from its own copy of the given list and stores a position
 * for its owner.
 */
package ru.sollenix.drabetia.view.setting_voice_note;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingVoiceNoteAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> listFragments;
    private int currentPosition = 0;

    public SettingVoiceNoteAdapter(FragmentManager fragmentManager, List<Fragment> listFragment) {
        super(fragmentManager);
        // Copied so later changes to the caller's list do not alter getCount or getItem.
        this.listFragments = new ArrayList<>(listFragment);
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    /**
     * Writes the same field that getCurrentPosition returns; the adapter itself never reads it.
     */
    public void setLastPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }
}

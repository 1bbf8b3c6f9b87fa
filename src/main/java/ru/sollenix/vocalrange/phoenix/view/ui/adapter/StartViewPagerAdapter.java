/*
 * Supplies the pages of a start tutorial pager: a video page and a note page for the lowest note,
 * then the same pair for the highest note. The constructor first injects Context and SharedPrefs
 * from the start component, because building the video pages reads strings through that context.
 * When the stored don't-show-again flag is set, the video pages are dropped and only the two note
 * pages remain. The page list is built once here and not changed afterwards.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.HighNoteTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.LowNoteTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public class StartViewPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Both fields are null until the inject call in the constructor, and both are read right after
     * it.
     */
    @Inject
    Context context;
    @Inject
    SharedPrefs sharedPrefs;

    private List<Fragment> fragmentList;

    public StartViewPagerAdapter(FragmentManager fm) {
        super(fm);
        InjectionManager.INSTANCE.getStartComponent().inject(this);
        // Fixed order: low-note video, low-note page with C_3, high-note video, high-note page
        // with C_4.
        ArrayList<Fragment> list = new ArrayList<>(Arrays.asList(
                VideoTutorialFragment.newInstance(
                        context.getString(R.string.define_the_lowest_note_of_your_voice),
                        context.getString(R.string.press_play_and_we_will_show_how),
                        R.raw.low_note_example),
                LowNoteTutorialFragment.newInstance(NoteSign.C_3),
                VideoTutorialFragment.newInstance(
                        context.getString(R.string.define_the_highest_note_of_your_voice),
                        context.getString(R.string.press_play_and_we_will_show_how),
                        R.raw.high_note_example),
                HighNoteTutorialFragment.newInstance(NoteSign.C_4)
        ));
        // Example: with the flag set, the 4 pages become 2, the low-note page followed by the
        // high-note page.
        if (sharedPrefs.dontShowAgain()) {
            fragmentList = Stream.of(list)
                    .filter(fragment -> !(fragment instanceof VideoTutorialFragment))
                    .collect(Collectors.toList());
        } else {
            fragmentList = list;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Either 4 or 2, depending on the flag read at construction.
        return fragmentList.size();
    }
}

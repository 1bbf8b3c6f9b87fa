/*
 * The activity walks the user through paged tutorial screens to pick their lowest and highest
 * notes, saves the range, and opens the main screen. ViewPagerAdapter supplies the pages, and the
 * note pages report picks through sticky UserSetNoteEvent messages on EventBus, which fill lowNote
 * and highNote. A PitchDispatcher posts each detected pitch as a DispatcherNoteEvent. It is
 * created only when RECORD_AUDIO is granted, either in onCreate, after the permission result, or
 * again in onStart, and it is released in onStop. While the activity is resumed, a broadcast
 * receiver turns headset plug intents into sticky HeadSetStateEvent posts.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.gc.materialdesign.views.ButtonFlat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rd.PageIndicatorView;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.domain.firebase.FbExercise;
import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.repository.UserDataRepository;
import ru.sollenix.drabetia.sound.AudioSettings;
import ru.sollenix.drabetia.sound.PitchDispatcher;
import ru.sollenix.drabetia.sound.SoundSettingsStorage;
import ru.sollenix.drabetia.utils.HeadSetStateEvent;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.tutorial.dialog.DeviceIsNotSupportedDialog;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.HighNoteTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.LowNoteTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.VideoTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.tutorial.util.PreferenceUtil;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;

public class StartTutorialActivity extends AppCompatActivity {

    /**
     * Intent extra key for the first-start flag; start writes it and onCreate reads it back.
     */
    private static final String FIRST_START = "FIRST_START";
    private boolean firstStart = true;
    /**
     * Null until a LOW UserSetNoteEvent arrives; the Next handler substitutes C_3 while it is
     * null.
     */
    @Nullable
    private NoteSign lowNote;
    /**
     * Null until a HIGH UserSetNoteEvent arrives; the Next handler substitutes C_4 while it is
     * null.
     */
    @Nullable
    private NoteSign highNote;
    /**
     * Null before the permission is granted, when construction throws, and after onStop; onStart
     * and the permission callback rebuild it.
     */
    private PitchDispatcher noteDispatcher;
    /**
     * Set only when the dispatcher fails to initialise; once set, onStart no longer tries to
     * rebuild the dispatcher.
     */
    private DeviceIsNotSupportedDialog dialog;
    private ButtonFlat nextButton;
    private ButtonFlat backButton;

    /**
     * Launches the tutorial from the given context and passes firstStart as an intent extra.
     */
    public static void start(Context from, boolean firstStart) {
        Intent intent = new Intent(from, StartTutorialActivity.class);
        intent.putExtra(FIRST_START, firstStart);
        from.startActivity(intent);
    }

    private FirebaseAnalytics analytics;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to true when the extra is missing, as with a launch not made through start.
        firstStart = getIntent().getBooleanExtra(FIRST_START, true);

        App.instance().getApplicationComponent().inject(this);


        setContentView(R.layout.activity_tutorial);
        Icepick.restoreInstanceState(this, savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);


        ViewPager viewPager = findViewById(R.id.viewpager);
        nextButton = findViewById(R.id.nextButton);
        backButton = findViewById(R.id.backButton);
        // Events are only received once onStart registers with EventBus, so lowNote and highNote
        // are still null here and the note pages start at C_3 and C_4.
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides Back, the last page relabels Next as done, and every page in
                // between shows Back with Next. With all four pages, position 3 is last; with the
                // video pages filtered out, position 1 is last.
                if (position == 0) {
                    backButton.setVisibility(View.GONE);
                    nextButton.setText(getString(R.string.next));
                } else if (position == adapter.getCount() - 1) {
                    backButton.setVisibility(View.VISIBLE);
                    nextButton.setText(getString(R.string.done));
                } else {
                    backButton.setVisibility(View.VISIBLE);
                    nextButton.setText(getString(R.string.next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        nextButton.setOnClickListener(v -> {
            int currentItem = viewPager.getCurrentItem();
            // On the last page Next saves the range and leaves for the main screen; on any earlier
            // page it moves forward one page.
            if (currentItem == adapter.getCount() - 1) {
                getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
                // once at least one note was set, fill the missing one with a default and store the range
                if ((lowNote != null || highNote != null)) {
                    SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
                    if (lowNote == null) {
                        lowNote = NoteSign.C_3;
                    }
                    if (highNote == null) {
                        highNote = NoteSign.C_4;
                    }
                    // If only the high note was picked, lowNote becomes C_3 and the stored range
                    // runs from C_3 to that high note.
                    new UserDataRepository(this).putCourseUserData(new VbUserData(new VbVocalRange(lowNote, highNote)));
                    AnalyticEvents.getInstance().sendChangeVoiceRangeEvent(new VbVocalRange(lowNote, highNote));
                }

                // Built with the same C_3 and C_4 defaults, so it holds a full range even when
                // neither note was picked and nothing was stored.
                VbVocalRange vbVocalRange = new VbVocalRange(lowNote != null ? lowNote : NoteSign.C_3,
                        highNote != null ? highNote : NoteSign.C_4);

                // Stops pitch detection before the tutorial finishes; onStop later releases the
                // same dispatcher.
                noteDispatcher.stop();
                startMainActivity(vbVocalRange);
            } else {
                viewPager.setCurrentItem(++currentItem);
            }
        });
        backButton.setOnClickListener(v -> {
            // The guard keeps Back from asking for page -1 on the first page.
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);
        // The indicator follows the same pager, so its dot count matches the page list after any
        // filtering.
        pageIndicatorView.setViewPager(viewPager);

        // Created here but registered only between onResume and onPause.
        myReceiver = new MusicIntentReceiver();

        // Without RECORD_AUDIO, detection waits for onRequestPermissionsResult with request code
        // 0; with it, detection starts at once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    0);
        } else {
            initNoteDispatcher();
        }
    }

    /**
     * finish() takes this activity off the back stack, so returning from MainActivity does not
     * show the tutorial again.
     */
    private void startMainActivity(VbVocalRange vbVocalRange) {
        finish();
        MainActivity.start(this);
    }


    /**
     * Builds the full page list once in its constructor; the pager reads pages by index through
     * getItem and getCount.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
            // The page order is low-note video, low-note picker, high-note video, high-note
            // picker.
            fragmentList.addAll(Arrays.asList(VideoTutorialFragment.newInstance(getResources().getString(R.string.define_the_lowest_note_of_your_voice), getResources().getString(R.string.press_play_and_we_will_show_how), R.raw.low_note_example),
                    LowNoteTutorialFragment.newInstance(lowNote == null ? NoteSign.C_3 : lowNote),
                    VideoTutorialFragment.newInstance(getResources().getString(R.string.define_the_highest_note_of_your_voice), getResources().getString(R.string.press_play_and_we_will_show_how), R.raw.high_note_example),
                    HighNoteTutorialFragment.newInstance(highNote == null ? NoteSign.C_4 : highNote)));
            // When the user opted out of videos, both VideoTutorialFragment pages are dropped,
            // leaving the low picker at 0 and the high picker at 1.
            boolean dontShowVideo = PreferenceUtil.dontShowAgain(PreferenceUtil.PreferenceUtilEnum.DONT_SHOW_AGAIN_VIDEO, getApplication());
            if (dontShowVideo) {
                // Filters into a new list first and then refills fragmentList, so the final field
                // keeps the same list object.
                List<Fragment> withoutVideo = Stream.of(fragmentList).filter(fragment -> !(fragment instanceof VideoTutorialFragment)).collect(Collectors.toList());
                fragmentList.clear();
                fragmentList.addAll(withoutVideo);
            }

        }


        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Reads the stored audio settings and starts pitch detection, posting every pitch on EventBus.
     * If the constructor throws IllegalArgumentException, noteDispatcher stays null; if start
     * throws, the field keeps the unstarted instance. In either case the not-supported dialog is
     * shown with a callback that reports the settings and error to analytics and finishes the
     * activity.
     */
    private void initNoteDispatcher() {
        AudioSettings audioSettings = new SoundSettingsStorage(this).getAudioSettings();
        try {
            noteDispatcher = new PitchDispatcher(audioSettings, pitch -> EventBus.getDefault().post(new DispatcherNoteEvent(pitch)));
            noteDispatcher.start();
        } catch (IllegalArgumentException e) {
            Log.e("DISPATCHER_PROBLEM", e.getMessage(), e);
            dialog = new DeviceIsNotSupportedDialog(this, () -> {
                AnalyticEvents.getInstance().sendDeviceIsNotSupported(audioSettings, e);
                finish();
            });
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Code 0 matches the requestPermissions call in onCreate.
        switch (requestCode) {

            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initNoteDispatcher();
                } else {
                    // A denied or cancelled request shows the cannot_work_without_headset message
                    // and closes the tutorial.
                    Toast.makeText(this, R.string.cannot_work_without_headset, Toast.LENGTH_LONG).show();
                    finish();
                }
                return;
            }
        }
    }

    private MusicIntentReceiver myReceiver;

    /**
     * Because the subscription is sticky, a pick posted before onStart registers is still
     * delivered on registration, on the main thread since it touches nextButton. Any pick enables
     * Next, the event type chooses which bound it replaces, and a later event of the same type
     * overwrites an earlier one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
        nextButton.setEnabled(true);
        switch (event.getType()) {
            case HIGH:
                highNote = event.getNote();
                break;
            case LOW:
                lowNote = event.getNote();
                break;
        }

    }


    @Override
    public void onResume() {
        // Pairing register here with unregister in onPause keeps each registerReceiver matched by
        // exactly one unregisterReceiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(myReceiver, filter);
        super.onResume();
    }

    @Override
    public void onPause() {
        unregisterReceiver(myReceiver);
        super.onPause();
    }

    /**
     * Maps the headset "state" extra 0 to UNPLUGGED and 1 to PLUGGED, while a missing extra reads
     * as -1 and posts nothing. The posts are sticky, so subscribers that register later still
     * receive the last state.
     */
    private class MusicIntentReceiver extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        EventBus.getDefault().postSticky(new HeadSetStateEvent(HeadSetStateEvent.State.UNPLUGGED));
                        break;
                    case 1:
                        EventBus.getDefault().postSticky(new HeadSetStateEvent(HeadSetStateEvent.State.PLUGGED));
                        break;
                    default:
                        break;

                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits note and range events to the time
        // the activity is visible.
        EventBus.getDefault().register(this);
        // Recreates the dispatcher released in onStop, once the permission is granted.
        if (noteDispatcher == null && dialog == null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            initNoteDispatcher();
        }
    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
        // The dispatcher is null if the permission was not granted, construction failed or it was
        // already stopped here.
        if (noteDispatcher != null) {
            noteDispatcher.stop();
            noteDispatcher = null;
        }
        // The field stays set after dismissal, which stops onStart from retrying a dispatcher that
        // already failed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs a start_exercise event with the exercise guid, type name, English name, and attempt
     * flag; the flag is sent as the text "true" or "false".
     */
    private void logStartExerciseEvent(FirebaseAnalytics analytics, FbExercise exercise) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", exercise.getGuid());
        bundle.putString("type", exercise.type().name());
        bundle.putString("name", exercise.getTextByLangCode("en").getName());
        bundle.putString("repeat", String.valueOf(exercise.hasAttempt()));
        analytics.logEvent("start_exercise", bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick writes its state into outState after the superclass has stored its own.
        Icepick.saveInstanceState(this, outState);

    }

    private Activity getCurrentActivity() {
        return this;
    }
}

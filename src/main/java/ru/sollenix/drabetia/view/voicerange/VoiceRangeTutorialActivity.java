/*
 * Runs a two-page tutorial in which the user settles a vocal range, then returns that range to the
 * caller as a result. The range passed in under "vocalRange" is copied into resultVoiceRange.
 * While the activity is started and registered, EventBus events from the pages edit that copy: a
 * detected voice note or a note set by hand. Once permissions are held, a PitchDispatcher posts
 * each pitch as a DispatcherNoteEvent for the pages to show, and onStop tears it down so each
 * start builds a fresh one. Pressing Done on the last page normalises the copy, reports any change
 * and finishes with RESULT_OK.
 */
package ru.sollenix.drabetia.view.voicerange;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.AudioSettings;
import ru.sollenix.drabetia.sound.PitchDispatcher;
import ru.sollenix.drabetia.sound.SoundSettingsStorage;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.eventbus.MicrophoneSensitivityChangedEvent;
import ru.sollenix.drabetia.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.drabetia.view.main.ExtensibleActivity;
import ru.sollenix.drabetia.view.tutorial.dialog.DeviceIsNotSupportedDialog;
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.drabetia.view.tutorial.fragment.VbTutorialFragment;
import ru.sollenix.drabetia.view.tutorial.fragment.VoiceNoteTutorialFragment;

public class VoiceRangeTutorialActivity extends ExtensibleActivity {

    private ButtonFlat nextButton;
    private ButtonFlat backButton;
    private FirebaseAnalytics analytics;

    /**
     * Range received from the caller and left untouched, so sendResult can tell whether the user
     * changed anything.
     */
    VbVocalRange enterVoiceRange;

    /**
     * Working copy that the note events edit and that is returned to the caller.
     */
    VbVocalRange resultVoiceRange;

    /**
     * Raised once a SetVoiceNoteEvent arrives; sendResult needs it before the congratulation
     * dialog flag can be true.
     */
    private boolean isRead = false;
    /**
     * Non-null only between a successful init and onStop; the permission callback and the
     * sensitivity handler both check for null.
     */
    private PitchDispatcher noteDispatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        Icepick.restoreInstanceState(this, savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        nextButton = (ButtonFlat) findViewById(R.id.nextButton);
        backButton = (ButtonFlat) findViewById(R.id.backButton);
        analytics = FirebaseAnalytics.getInstance(this);

        enterVoiceRange = (VbVocalRange) getIntent().getSerializableExtra("vocalRange");
        // The copy must exist before the adapter is built, because the adapter constructor reads
        // its notes to seed the pages.
        resultVoiceRange = new VbVocalRange(enterVoiceRange);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // With two pages, a limit of 1 keeps the neighbour of whichever page is shown, so neither
        // fragment is torn down while swiping.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int tutorialNum) {

                // Labels follow the page: the first page hides Back, and the last page shows Done
                // instead of Next. With two pages, index 1 is the last.
                if (tutorialNum == 0) {
                    backButton.setVisibility(View.GONE);
                    nextButton.setText(getString(R.string.next));
                } else if (tutorialNum == viewPagerAdapter.getCount() - 1) {
                    backButton.setVisibility(View.VISIBLE);
                    nextButton.setText(getString(R.string.done));
                } else {
                    backButton.setVisibility(View.VISIBLE);
                    nextButton.setText(getString(R.string.next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nextButton.setOnClickListener((view) -> {
            int num = viewPager.getCurrentItem();
            // On the last page Next acts as Done and ends the activity with the result; on any
            // other page it advances one page.
            if (num == viewPagerAdapter.getCount() - 1) {
                sendResult();
            } else {
                num++;
                viewPager.setCurrentItem(num);
            }
        });

        backButton.setOnClickListener((view) -> {
            int num = viewPager.getCurrentItem();
            // Back is hidden on page 0, and this guard keeps a click there from moving to index
            // -1.
            if (num == 0)
                return;
            num--;
            viewPager.setCurrentItem(num);
        });

        PageIndicatorView indicatorView = findViewById(R.id.pageIndicatorView);
        indicatorView.setViewPager(viewPager);
    }

    private void sendResult() {
        // swapToNormal is applied to the copy before the comparison, so the range that is compared
        // is exactly the range that is returned.
        resultVoiceRange.swapToNormal();
        if (!enterVoiceRange.equals(resultVoiceRange)) {
            // Only a changed range clears the not-set flag and is reported to analytics; returning
            // an equal range leaves both alone.
            SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);

            AnalyticEvents.getInstance().sendChangeVoiceRangeEvent(resultVoiceRange);
        }
        Intent intent = new Intent();
        intent.putExtra("vocalRange", resultVoiceRange);
        // True only when the preference marks this as the first identified spoken note and a voice
        // note was detected in this session.
        intent.putExtra("IS_NEED_SHOW_NOTE_DEFINITION_CONGRATULATION_DIALOG",
                SharedPreferenceManager.getInstance().isFirstIdentifiedSpokenNote() && isRead);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Holds a fixed list of two pages, built once in the constructor; the list order is the page
     * order.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<VbTutorialFragment> fragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            NoteSign lowNote = resultVoiceRange.getLowNote();
            NoteSign highNote = resultVoiceRange.getHighNote();
            // With no low note set, the note page starts at C_3 and the range page at C_3 to C_4.
            // Otherwise the range page gets a new VbVocalRange object rather than resultVoiceRange
            // itself.
            VbTutorialFragment[] fragments = new VbTutorialFragment[]{
                    VoiceNoteTutorialFragment.newInstance(resultVoiceRange.getLowNote() == null ? NoteSign.C_3 : resultVoiceRange.getLowNote()),
                    VoiceRangeTutorialFragment.newInstance(lowNote == null ? new VbVocalRange(NoteSign.C_3, NoteSign.C_4) : new VbVocalRange(lowNote, highNote))};
            fragmentList.addAll(Arrays.asList(fragments));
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // Only grantResults[0] is checked, which is RECORD_AUDIO because
                // getRequestPermissions lists it first.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.cannot_work_without_headset, Toast.LENGTH_LONG).show();
                } else if (noteDispatcher == null) {
                    initNoteDispatcher();
                }
            }
        }
    }

    /**
     * Sticky, so a note the user set before this activity registered is still applied on
     * registration. HIGH and LOW write the matching end of the copy; any other type falls through
     * the switch and changes nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent uiinput) {
        switch (uiinput.getType()) {
            case HIGH:
                resultVoiceRange.setHighNote(uiinput.getNote());
                break;
            case LOW:
                resultVoiceRange.setLowNote(uiinput.getNote());
                break;
        }
    }

    /**
     * Not sticky, so only notes detected while the activity is registered count. Both ends are
     * replaced using someLower(5) and someHigher(15) of the detected note, and isRead is raised.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetVoiceNoteEvent(SetVoiceNoteEvent event) {
        isRead = true;
        resultVoiceRange.setLowNote(event.getVoiceNote().someLower(5));
        resultVoiceRange.setHighNote(event.getVoiceNote().someHigher(15));
    }

    /**
     * Reads the stored audio settings and starts a PitchDispatcher whose callback posts each pitch
     * as a DispatcherNoteEvent. If construction or start throws IllegalArgumentException, the
     * error is logged and a dialog is shown. Closing the dialog reports the settings and the error
     * to analytics and finishes the activity.
     */
    private void initNoteDispatcher() {
        AudioSettings audioSettings = (new SoundSettingsStorage(this)).getAudioSettings();
        try {
            noteDispatcher = new PitchDispatcher(audioSettings, (pitch) -> EventBus.getDefault().post(new DispatcherNoteEvent(pitch)));
            noteDispatcher.start();
        } catch (IllegalArgumentException e) {
            Log.e("DISPATCHER_PROBLEM", e.getMessage(), e);
            new DeviceIsNotSupportedDialog(this, () -> {
                AnalyticEvents.getInstance().sendDeviceIsNotSupported(audioSettings, e);
                finish();
            }).show();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMicrophoneSensitivityChangeEvent(MicrophoneSensitivityChangedEvent event) {
        // a sticky event can arrive on register, before the dispatcher is created
        if (noteDispatcher != null) {
            noteDispatcher.setMicrophoneSensitivity(event.getMicrophoneSensitivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        final List<String> requestPermissions = getRequestPermissions();
        // If any permission is missing, the whole list is requested at once with code 0, and init
        // is left to onRequestPermissionsResult. Init runs here only when every permission is
        // already granted.
        for (String requestPermission : requestPermissions) {
            if (ContextCompat.checkSelfPermission(this, requestPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        requestPermissions.toArray(new String[0]), 0);
                return;
            }
        }
        initNoteDispatcher();
    }

    @Override
    public void onStop() {
        // Unregisters and destroys the dispatcher so no pitches are posted while stopped. Nulling
        // it lets the next onStart, or the permission callback, create a new one.
        EventBus.getDefault().unregister(this);
        if (noteDispatcher != null) {
            noteDispatcher.stop();
            noteDispatcher.reset();
            noteDispatcher = null;
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private List<String> getRequestPermissions() {
        List<String> requestPermissions = new ArrayList<>();
        requestPermissions.add(Manifest.permission.RECORD_AUDIO);
        requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The Bluetooth runtime permissions exist only from API level S, so older versions request
        // just the first two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            requestPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
        }
        return requestPermissions;
    }
}

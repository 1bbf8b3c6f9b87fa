/*
 * Lets the user review and adjust a vocal range while their voice is shown live. The range arrives
 * as the "vocalRange" intent extra, is handed to VoiceRangeView, and goes back under the same key
 * with RESULT_OK when OK is pressed. Pitch comes from a PitchDispatcher that init() starts once
 * RECORD_AUDIO is granted, stopped in onStop and restarted in onStart. The activity is on the
 * EventBus only between onStart and onStop, where it receives range changes to update the text
 * indicator.
 */
package ru.sollenix.drabetia.view.voicerange;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.AudioSettings;
import ru.sollenix.drabetia.sound.PitchDispatcher;
import ru.sollenix.drabetia.sound.SoundSettingsStorage;
import ru.sollenix.drabetia.view.game.dialog.CriticalErrorDialog;
import ru.sollenix.drabetia.view.main.ExtensibleActivity;
import ru.sollenix.drabetia.view.voicerange.drawable.VocalRangeChangedMessageEvent;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;

public class VoiceRangeActivity extends ExtensibleActivity {

    VoiceRangeView voiceRangeView;
    TextView voiceRangeTextIndicator;
    private FirebaseAnalytics analytics;


    private VbVocalRange enterVoiceRange;
    private PitchDispatcher noteDispatcher;
    private boolean dispatcherStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTranslucent();
        setContentView(R.layout.activity_voice_range);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        analytics = FirebaseAnalytics.getInstance(this);

        ImageView btnOk = findViewById(R.id.btn_ok);
        ImageView btnCancel = findViewById(R.id.btn_back);
        voiceRangeView = findViewById(R.id.voice_range_view);
        voiceRangeTextIndicator = findViewById(R.id.human_voice_range_text_indicator);

        // The analytics event is logged only when the range differs from the one the screen was
        // opened with; the result is returned either way.
        btnOk.setOnClickListener(v -> {
            Intent data = new Intent();
            if (!enterVoiceRange.equals(voiceRangeView.getVoiceRange())) {
                sendChangeVoiceRangeEvent(analytics, voiceRangeView.getVoiceRange());
            }
            data.putExtra("vocalRange", voiceRangeView.getVoiceRange());
            setResult(RESULT_OK, data);
            finish();
        });

        btnCancel.setOnClickListener(v -> {
            onBackPressed();
        });

        Intent intent = getIntent();

        // The launching intent must carry this extra; it is dereferenced on the next line.
        enterVoiceRange = (VbVocalRange) intent.getSerializableExtra("vocalRange");

        Log.d("VOCAL_RANGE", enterVoiceRange.toString());

        voiceRangeView.setVoiceRange(enterVoiceRange);

        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);
        // Without the permission, request code 0 is sent and init() waits for
        // onRequestPermissionsResult.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            try {
                init();
            } catch (IllegalStateException e) {
                // The dialog's callback logs a mic_error event and then rethrows the original
                // exception.
                CriticalErrorDialog dialog = new CriticalErrorDialog(this, () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("place", "voice_range");
                    analytics.logEvent("mic_error", bundle);
                    throw e;
                });
                dialog.show();
            }
        }
    }

    /**
     * Logs the new range as the low and high notes' full names joined by a hyphen.
     */
    private void sendChangeVoiceRangeEvent(FirebaseAnalytics analytics, VbVocalRange vbVocalRange){
        Bundle bundle = new Bundle();
        bundle.putString("voice_range",
                vbVocalRange.getLowNote().fullName() + "-" +
                        vbVocalRange.getHighNote().fullName());
        analytics.logEvent("change_voice_range_full", bundle);
    }

    /**
     * Runs on the main thread, so it can set the text view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VocalRangeChangedMessageEvent event) {
        voiceRangeTextIndicator.setText(event.vbVocalRange().humanRangeTextIndicatorRes());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Code 0 matches the request from onCreate; a denial only shows a toast, leaving no
            // dispatcher running.
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    init();
                } else {
                    Toast.makeText(this, R.string.cannot_work_without_headset, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    private void makeStatusBarTranslucent() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Only a dispatcher stopped by onStop is restarted here; on first start the flag is false,
        // so the one from onCreate is not created twice.
        if (dispatcherStopped) {
            dispatcherStopped = false;
            init();
        }
    }

    private void init() {
        AudioSettings audioSettings = new SoundSettingsStorage(this).getAudioSettings();
        // The dispatcher's callback is wrapped in runOnUiThread so VoiceRangeView is updated only
        // on the UI thread; each pitch becomes a VoiceInMs with its frequency and the current
        // time.
        noteDispatcher = new PitchDispatcher(audioSettings, pitch -> runOnUiThread(() ->
                voiceRangeView.addVoice(new VoiceInMs(pitch.hz(),
                System.currentTimeMillis()))));
        noteDispatcher.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers an activity that never ran init(), such as when the permission was
        // denied.
        if (noteDispatcher != null) {
            noteDispatcher.stop();
            dispatcherStopped = true;
        }
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the outcome of the voice test: the detected note's name, observed from the activity-scoped
 * SettingVoiceViewModel, and buttons that call onBack, onNext or openVocalRangeInMarket on the
 * host through ISettingVoiceNote. Each time the fragment resumes, a confetti stream starts on the
 * KonfettiView after a short delay. The views are looked up in initGUI, which must run before the
 * listeners are attached in onCreateView.
 */
package ru.sollenix.drabetia.view.setting_voice_note.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.setting_voice_note.ISettingVoiceNote;
import ru.sollenix.drabetia.view.setting_voice_note.SettingVoiceViewModel;

public class VoiceRangeResultFragment extends BaseFragment {

    private KonfettiView konfettiView;
    private MaterialButton btnNext;
    private ImageButton btnBack;
    private TextView btnGoToVoiceRange;
    private TextView txtNoteName;

    public static VoiceRangeResultFragment newInstance() {
        return new VoiceRangeResultFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_range_result, container, false);
        initGUI(view);
        SettingVoiceViewModel model = new ViewModelProvider(requireActivity()).get(SettingVoiceViewModel.class);
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        // A null name leaves the previous text in place.
        model.getLiveNameDefineNote().observe(getViewLifecycleOwner(), noteName -> {
            if (noteName != null) {
                txtNoteName.setText(noteName);
            }
        });
        btnBack.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onBack();
            }
        });
        btnNext.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onNext();
            }
        });
        btnGoToVoiceRange.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).openVocalRangeInMarket();
            }
        });
        return view;
    }

    private void initGUI(View view) {
        konfettiView = view.findViewById(R.id.konfetti);
        btnBack = view.findViewById(R.id.btn_back);
        btnNext = view.findViewById(R.id.btn_next);
        btnGoToVoiceRange = view.findViewById(R.id.btn_go_to_voice_range);
        txtNoteName = view.findViewById(R.id.txt_note_name);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen starts a new confetti stream.
        showKonfetti();
    }

    /**
     * Resolves a colour resource to its ARGB int through the application context's resources, so
     * it does not depend on the fragment being attached.
     */
    private int colorId(int colorRes) {
        return LibApp.context().getResources().getColor(colorRes);
    }

    private void showKonfetti() {
        new Handler().postDelayed(
                () -> konfettiView.build()
                        .addColors(colorId(R.color.color_konfitti_yellow), colorId(R.color.color_konfitti_light), colorId(R.color.color_konfitti_purple), colorId(R.color.color_konfitti_red))
                        .setDirection(0.0, 360.0)
                        .setSpeed(1f, 2f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(6000L)
                        .addShapes(Shape.CIRCLE, Shape.RECT)
                        .addSizes(new Size(12, 50f))
                        .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                        .stream(15, 180000L), 50
        );
    }


}

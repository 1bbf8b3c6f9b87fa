/*
 * Shows the gender choice step of the voice setup and passes every button press to the host
 * activity through ISettingVoiceNote. The two image buttons send the fixed strings "male" or
 * "female" to changeGender, skip calls onSkip and back calls onBack. The fragment keeps no state
 * of its own. Each listener re-checks the activity at click time, so a press does nothing while
 * the fragment is detached or when the host lacks the interface.
 */
package ru.sollenix.drabetia.view.setting_voice_note.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.setting_voice_note.ISettingVoiceNote;

public class GenderSelectionFragment extends BaseFragment {

    public static GenderSelectionFragment newInstance() {
        return new GenderSelectionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gender_selection, container, false);
        ButterKnife.bind(this, view);
        initGUI(view);
        return view;
    }

    private void initGUI(View view) {
        ImageButton btnMale = view.findViewById(R.id.btn_male);
        ImageButton btnFemale = view.findViewById(R.id.btn_female);
        Button btnSkip = view.findViewById(R.id.btn_skip);
        ImageButton btnBack = view.findViewById(R.id.btn_back);

        btnMale.setOnClickListener(v -> {
            // getActivity is read again inside the listener rather than captured, so the check
            // reflects whichever host is current when the button is pressed.
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).changeGender("male");
            }
        });
        btnFemale.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).changeGender("female");
            }
        });
        btnSkip.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onSkip();
            }
        });
        btnBack.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onBack();
            }
        });

        // Back visibility is decided once, when the view is built, and stays as the layout defines
        // it if the host lacks the interface. INVISIBLE keeps the button's space, so the layout
        // does not shift.
        if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
            btnBack.setVisibility(((ISettingVoiceNote) getActivity()).isShowBackBtn() ? View.VISIBLE : View.INVISIBLE);
        }
    }

}

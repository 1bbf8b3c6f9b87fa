/*
 * Lets the user fill in a song proposal and submit it: name, artist, optional comment, language,
 * cover image and vote count. Every edit is written into the SongForVotes draft and pushed back
 * into AddingSongViewModel, whose liveSong observer redraws the cover area and re-checks the
 * submit button. The language comes back through liveLanguage after LanguageFragment stores it.
 * Moves to the language list, the image picker and the vote shop go through the parent
 * VotingFragment when newInstance got one, otherwise through the hosting VotingActivity.
 * Submitting builds a key-value map from the fields and hands it to the view model with an IAdd
 * callback that either closes the screen or restores the button.
 */
package ru.sollenix.drabetia.view.voting.fragments;

import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.setting_voice_note.fragments.BaseFragment;
import ru.sollenix.drabetia.view.voting.VotingActivity;
import ru.sollenix.drabetia.view.voting.VotingFragment;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.OnSeekChangeListener;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.SeekParams;
import ru.sollenix.drabetia.view.voting.fragments.viewModels.AddingSongViewModel;
import ru.sollenix.drabetia.view.voting.interfaces.IAdd;
import ru.sollenix.drabetia.view.voting.models.Language;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

/**
 * Form for proposing a song for voting. The draft song and the chosen language live in an
 * activity-scoped view model, so they survive trips to the language list and the image picker.
 * They are cleared in onDestroy, unless the activity is only being recreated (e.g. rotated).
 */
public class AddingSongFragment extends BaseFragment {
    /**
     * Set only by newInstance and null when VotingActivity hosts the fragment directly; every
     * navigation branch below checks for that.
     */
    private VotingFragment parentFragment;
    private View root;
    private AddingSongViewModel addingSongViewModel;
    /**
     * Working copy of the draft; the liveSong observer replaces it with whatever instance the view
     * model publishes, so the setters and the view model act on the same object.
     */
    private SongForVotes currentSong;

    private TextInputEditText editName;
    private TextInputEditText editArtist;
    private TextInputEditText editLanguage;
    private TextInputEditText editComment;
    private MaterialButton btnAddSong;
    private ProgressBar progress;
    private TextView amountVotes;
    private TextView txtBuy;

    private CustomIndicatorSeekBar votesSeekBar;
    private FrameLayout preview;
    private CircleImageView songPreview;
    private ImageButton btnDeletePhoto;
    /**
     * Vote balance read once in initGUI; the seek-bar listener clamps the chosen amount to it.
     */
    private int availableVotes = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity rather than to this fragment, so LanguageFragment and this form
        // get the same view model instance.
        addingSongViewModel = new ViewModelProvider(requireActivity()).get(AddingSongViewModel.class);
        root = inflater.inflate(R.layout.adding_song_fragment, container, false);
        initGUI();
        return root;
    }

    /**
     * The parent is kept only in a field, not in the arguments bundle, so an instance the system
     * recreates on its own has none and takes the VotingActivity branches.
     */
    public static AddingSongFragment newInstance(VotingFragment fragment) {
        AddingSongFragment addingSongFragment = new AddingSongFragment();
        addingSongFragment.parentFragment = fragment;
        return addingSongFragment;
    }

    private void initGUI() {
        txtBuy = root.findViewById(R.id.txt_buy);
        txtBuy.setOnClickListener(v -> {
            AnalyticEvents.getInstance().sendClickOnBuyVote(AnalyticEvents.ClickOnBuyVotePlace.add_song);
            // The shop is opened through the activity only when there is no parent fragment;
            // otherwise the parent handles it.
            if (getActivity() != null && parentFragment == null) {
                ((VotingActivity) getActivity()).openBuyingVotesFragment();
            } else {
                parentFragment.openBuyingVotesFragment();
            }
        });

        // Reuse the draft the view model already holds, e.g. after coming back from the language
        // list; only on first entry is an empty draft created and published.
        currentSong = addingSongViewModel.liveSong().getValue();
        if (currentSong == null) {
            currentSong = new SongForVotes();
            addingSongViewModel.setCurrentSong(currentSong);
        }
        amountVotes = root.findViewById(R.id.amount_votes);
        progress = root.findViewById(R.id.progress);
        editName = root.findViewById(R.id.txtTextNotification);
        editArtist = root.findViewById(R.id.edit_artist);
        editComment = root.findViewById(R.id.edit_comment);
        btnAddSong = root.findViewById(R.id.btn_save);
        ImageButton btnEditPhoto = root.findViewById(R.id.btn_edit_photo);
        btnDeletePhoto = root.findViewById(R.id.btn_delete_photo);
        songPreview = root.findViewById(R.id.user_profile);
        preview = root.findViewById(R.id.preview);
        ImageButton btnBack = root.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> {
            if (parentFragment != null) parentFragment.onBackPressed();
            else if (getActivity() != null) getActivity().onBackPressed();
        });
        // Tapping the placeholder opens the picker straight away, while the edit button below
        // checks the storage permission first.
        preview.setOnClickListener(v -> {
            (parentFragment != null ? parentFragment : (VotingActivity) requireActivity()).pickImage(uri -> {
                // Store the picked URI as a string and republish the draft, so the observer swaps
                // the placeholder for the loaded image.
                currentSong.setImage(uri.toString());
                addingSongViewModel.setCurrentSong(currentSong);
            });
        });
        btnEditPhoto.setOnClickListener(v -> {
            if (checkReadStoragePermissions()) {
                (parentFragment != null ? parentFragment : (VotingActivity) requireActivity()).pickImage(uri -> {
                    currentSong.setImage(uri.toString());
                    addingSongViewModel.setCurrentSong(currentSong);
                });
            } else {
                // Without the permission the picker is not opened; this tap only asks for the
                // permission.
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 0);
            }
        });
        btnDeletePhoto.setOnClickListener(v -> {
            // The observer treats an empty image string as having no image, so this hides the
            // preview and shows the placeholder again.
            currentSong.setImage("");
            addingSongViewModel.setCurrentSong(currentSong);
        });

        // Bound to the view lifecycle, so the observer goes away with the view and a recreated
        // view gets one new subscription. The lambda parameter shadows the field, hence the
        // qualified assignment.
        addingSongViewModel.liveSong().observe(getViewLifecycleOwner(), currentSong -> {
            if(currentSong != null) {
                AddingSongFragment.this.currentSong = currentSong;
                String imageUri = currentSong.getImage();
                if (imageUri != null && !imageUri.isEmpty()) {
                    preview.setVisibility(View.GONE);
                    songPreview.setVisibility(View.VISIBLE);
                    btnDeletePhoto.setVisibility(View.VISIBLE);
                    // Glide is asked for a 600x600 target instead of the full-size image, which is
                    // enough for the small circular preview.
                    Glide.with(songPreview)
                            .load(Uri.parse(imageUri))
                            .apply(new RequestOptions().override(600, 600))
                            .into(songPreview);
                } else {
                    btnDeletePhoto.setVisibility(View.INVISIBLE);
                    songPreview.setVisibility(View.GONE);
                    preview.setVisibility(View.VISIBLE);
                }
                // Any change to the draft, including the image, re-runs the full submit check.
                setEnableBtn();
            }
        });
        FrameLayout layoutChooseLanguage = root.findViewById(R.id.language_layout);
        // Same routing rule as the buy link: the activity when hosted directly, the parent
        // fragment otherwise.
        layoutChooseLanguage.setOnClickListener(v -> {
            if (getActivity() != null && parentFragment == null) {
                ((VotingActivity) getActivity()).openLanguageFragment();
            } else {
                parentFragment.openLanguageFragment();
            }
        });

        // The balance comes from the shared user repository; setProgress then puts it on the label
        // and the slider.
        availableVotes = UserRepository.getInstance().getUserVoices();
        editLanguage = root.findViewById(R.id.edit_language);
        votesSeekBar = root.findViewById(R.id.votes_indicator);
        setProgress(availableVotes);
        // The slider floor is 10 votes, the same 10 that setProgress falls back to.
        votesSeekBar.setMin(10f);

        addingSongViewModel.liveLanguage().observe(getViewLifecycleOwner(), language -> {
            if (language != null) {
                // LanguageFragment publishes its choice here. Only a language with a code is
                // shown, and its title, not its code, fills the field.
                if (language.getCode() != null) editLanguage.setText(language.getTitle());
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke copies the field into the draft and republishes it, so the text
                // stays in the view model while other screens are open.
                String name = String.valueOf(editable);
                currentSong.setName(name);
                addingSongViewModel.setCurrentSong(currentSong);
                // Only name and artist are checked here. The observer's setEnableBtn also needs an
                // image, a language and votes, and whichever check runs last decides the button
                // state.
                setEnabledBtnAddSong();
            }
        });
        editArtist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String artist = String.valueOf(editable);
                currentSong.setArtist(artist);
                addingSongViewModel.setCurrentSong(currentSong);
                setEnabledBtnAddSong();
            }
        });
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The comment is optional, so it is stored but does not affect the button.
                String comment = String.valueOf(editable);
                currentSong.setComment(comment);
                addingSongViewModel.setCurrentSong(currentSong);
            }
        });

        btnAddSong.setOnClickListener(v -> {
            if (checkReadStoragePermissions()) {
                AnalyticEvents.getInstance().sendClickEvent("click_on_add_song");
                // The button is hidden and the spinner shown while the request runs; onFail
                // reverses both.
                btnAddSong.setVisibility(View.INVISIBLE);
                progress.setVisibility(View.VISIBLE);
                String image = currentSong.getImage();
                String name = String.valueOf(editName.getText());
                String artist = String.valueOf(editArtist.getText());
                if (name.isEmpty() || artist.isEmpty()) return;
                // The language code comes from the shared view model, where LanguageFragment put
                // it.
                String language = addingSongViewModel.liveLanguage().getValue().getCode();
                String description = String.valueOf(editComment.getText());
                // This int shadows the progress-bar field, which is why onFail refers to
                // AddingSongFragment.this.progress.
                int progress = votesSeekBar.getProgress();
                HashMap<String, Object> data = new HashMap<>();
                data.put("votes", progress);
                data.put("text", description);
                // A new random id is generated on every tap, so two submissions of the same song
                // carry different ids.
                data.put("reqid", UUID.randomUUID().toString());
                data.put("name", name);
                data.put("artist", artist);
                data.put("image", image);
                data.put("lang", language);
                // On success the screen closes by the same parent-or-activity route as the back
                // button. On failure the message is toasted and logged and the button comes back.
                addingSongViewModel.addSong(data, new IAdd() {
                    @Override
                    public void addSuccess() {
                        AnalyticEvents.getInstance().sendSongAddedInVoting(name, artist, language, description);
                        if (parentFragment != null) parentFragment.onBackPressed();
                        else if (getActivity() != null) getActivity().onBackPressed();
                    }

                    @Override
                    public void onFail(String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        Log.e("AddingSongFragment", message);
                        AddingSongFragment.this.progress.setVisibility(View.INVISIBLE);
                        btnAddSong.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                List<String> list = new ArrayList<>();
                // Same version split as checkReadStoragePermissions: API 33 (TIRAMISU) and later
                // ask for READ_MEDIA_AUDIO, older releases for WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    list.add(READ_MEDIA_AUDIO);
                } else {
                    list.add(WRITE_EXTERNAL_STORAGE);
                }
                String[] arr = list.toArray(new String[0]);
                requestPermissions(arr, 0);}
        });
        initSeekBar();
    }

    /**
     * Lighter check used by the name and artist watchers. It enables the button when both fields
     * are non-empty, whatever the image, language or vote count.
     */
    private void setEnabledBtnAddSong() {
        String name = String.valueOf(editName.getText());
        String author = String.valueOf(editArtist.getText());
        btnAddSong.setEnabled(!name.isEmpty() && !author.isEmpty());
    }

    /**
     * Shows the balance as a pluralised label, sets the slider position to the balance and makes
     * the balance the maximum, with the position falling back to 10 below that. Example: 25 votes
     * gives position 25 and max 25; 4 votes gives position 10 and max 4.
     */
    private void setProgress(int votes) {
        // The count picks the plural form and is also passed as the format argument, so 1 and 5
        // get different wording from R.plurals.plurals_votes.
        String text_votes = getResources().getQuantityString(R.plurals.plurals_votes, votes, Integer.toString(votes));
        amountVotes.setText(getResources().getString(R.string.available_votes) + " " + text_votes);
        if (votes >= 10) votesSeekBar.setProgress(votes);
        else votesSeekBar.setProgress(10f);
        votesSeekBar.setMax(votes);
    }

    /**
     * Returns whether the media permission for the running Android version is granted:
     * READ_MEDIA_AUDIO on API 33 and later, WRITE_EXTERNAL_STORAGE before that.
     */
    private boolean checkReadStoragePermissions() {
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = READ_MEDIA_AUDIO;
        } else {
            permission = WRITE_EXTERNAL_STORAGE;
        }

        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void initSeekBar() {
        // Draws the vote label for the starting position before any drag happens.
        votesSeekBar.setVoteProgress(votesSeekBar.getProgress());
        votesSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                int progress = seekParams.progress;
                // A drag past the balance snaps the slider back to it; e.g. with 30 votes a drag
                // to 40 is reset to 30. Only the in-range branch re-checks the submit button.
                if (progress > availableVotes) {
                    votesSeekBar.setProgress(availableVotes);
                    progress = availableVotes;
                    votesSeekBar.setVoteProgress(progress);
                } else {
                    votesSeekBar.setVoteProgress(progress);
                    setEnableBtn();
                }
            }

            @Override
            public void onStartTrackingTouch(CustomIndicatorSeekBar customIndicatorSeekBar) { }
            @Override
            public void onStopTrackingTouch(CustomIndicatorSeekBar customIndicatorSeekBar) { }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // A fragment with no activity counts as leaving the form for good, so the draft is cleared
        // then too.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            addingSongViewModel.setCurrentSong(null);
            addingSongViewModel.setLanguage(null);
        }
        super.onDestroy();
    }

    /**
     * Full submit check: the draft needs a name, an artist and an image, the language needs a
     * code, and the vote count must be positive.
     */
    private void setEnableBtn() {
        if (currentSong == null) {
            btnAddSong.setEnabled(false);
            return;
        }

        String image = currentSong.getImage();
        String name = currentSong.getName();
        String author = currentSong.getArtist();
        Language language = addingSongViewModel.liveLanguage().getValue();
        boolean enabled = votesSeekBar.getProgress() > 0 && isEmptyString(name)
                && isEmptyString(author) && language != null && isEmptyString(language.getCode())
                && isEmptyString(image);
        btnAddSong.setEnabled(enabled);
    }

    // Returns true when the string is non-null and not empty
    private boolean isEmptyString(String string) {
        return string != null && !string.isEmpty();
    }
}

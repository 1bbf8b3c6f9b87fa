/*
 * Lets the signed-in user change their first name, last name and avatar, then sends the result
 * through UserRepository.editUser. onCreate keeps the repository's user and its avatar (an empty
 * string when there is none). initGUI fills the fields from that user, splitting the stored name
 * on spaces. Picks from the image picker and taps on the delete button are posted to
 * liveUserPhoto, whose observer redraws the preview and decides whether Save is enabled; the two
 * text watchers also toggle Save. Navigation goes through the optional ProfileFragmentListener
 * when one was supplied, otherwise through the hosting VotingActivity.
 */
package ru.sollenix.drabetia.view.voting.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import ru.sollenix.drabetia.ProfileFragmentListener;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.AnalyticEvents;
import ru.sollenix.drabetia.view.voting.VotingActivity;
import ru.sollenix.drabetia.view.voting.interfaces.IEditUser;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.models.UserPhoto;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class ProfileEditingFragment extends Fragment {


    private ProgressBar progressBar;
    private ProfileFragmentListener parentFragment;
    /**
     * Latest photo choice: either a picked image URI, or a null URI with the delete flag set. It
     * stays null until the user picks or deletes, and the save handler reads null as keeping the
     * current avatar.
     */
    private MutableLiveData<UserPhoto> liveUserPhoto;
    private MaterialButton btnSave;
    private ImageButton btnDeletePhoto;
    private TextView userNameShort;
    private CircleImageView userPreview;
    private TextInputEditText editName;
    private TextInputEditText editFamily;
    private User currentUser;
    private View root;
    /**
     * Avatar captured in onCreate and never null (empty when the user had none); picked photo
     * paths are compared with it to tell whether the photo really changed.
     */
    private String oldAvatar;

    /**
     * First and second words of the stored name, used by the text watchers as the baseline for
     * "edited"; they stay null until initGUI or the photo observer splits the name.
     */
    private String firstName;
    private String secondName;

    public ProfileEditingFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than in initGUI, so the value survives when the view is
        // destroyed and rebuilt.
        liveUserPhoto = new MutableLiveData<>();
        // The user read here feeds initGUI, the photo observer and the save handler.
        currentUser = UserRepository.getInstance().getUser();
        String oldAvatar = currentUser.getAvatar();
        this.oldAvatar = oldAvatar!=null ? oldAvatar: "";
    }

    public static ProfileEditingFragment newInstance() {
        return new ProfileEditingFragment();
    }

    /**
     * Variant for hosting inside another fragment: image picking and back navigation then go
     * through the listener instead of VotingActivity.
     */
    public static ProfileEditingFragment newInstance(ProfileFragmentListener parentFragment) {
        ProfileEditingFragment fragment = new ProfileEditingFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.profile_editing_fragment, container, false);
        initGUI();
        return root;
    }


    private void initGUI(){
        progressBar = root.findViewById(R.id.progress);
        btnSave = root.findViewById(R.id.btn_save);
        btnDeletePhoto = root.findViewById(R.id.btn_delete_photo);

        ImageButton edit = root.findViewById(R.id.btn_edit_photo);
        edit.setOnClickListener(view -> {
            // Without a listener the host is cast to VotingActivity; the chosen URI is wrapped as
            // a non-delete UserPhoto and posted, which triggers the observer.
            if(getActivity()!=null && parentFragment==null){
                ((VotingActivity) getActivity()).pickImage(uriImage -> {
                    liveUserPhoto.setValue(new UserPhoto(uriImage, false));
                });
            }
            else {
                parentFragment.toPickImage(uriImage -> {
                    liveUserPhoto.setValue(new UserPhoto(uriImage, false));
                });
            }

        });

        btnDeletePhoto.setOnClickListener(view -> {
            // A null URI with the delete flag makes the observer show the initials placeholder and
            // makes Save send an empty avatar.
            liveUserPhoto.setValue(new UserPhoto(null, true));
        });

        userNameShort = root.findViewById(R.id.user_name_short);
        userPreview = root.findViewById(R.id.user_preview);
        editName = root.findViewById(R.id.txtTextNotification);
        editFamily = root.findViewById(R.id.edit_second_name);

        ImageButton goToBack = root.findViewById(R.id.btn_back);
        goToBack.setOnClickListener(view -> {
            goToBack();
        });


        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = editable != null ? String.valueOf(editable) : null;
                if(name==null){
                    return;
                }

                // The trimmed text is compared case-insensitively with firstName: with firstName
                // "Anna", typing " anna " keeps Save disabled, while "Anne" enables it. An empty
                // field, or a firstName that is still null, also leaves Save disabled. Each
                // keystroke overrides whatever state the photo observer set.
                name = String.valueOf(editable).trim();

                boolean isEdited = false;
                if(!name.isEmpty() && firstName!=null &&
                        !firstName.toLowerCase().trim().equals(name.trim().toLowerCase())){
                    isEdited = true;

                }

                editSaveBtn(isEdited);

            }
        });

        editFamily.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable family = editFamily.getText();
                if(family == null){
                    return;
                }

                String familyStr = String.valueOf(family).trim();

                boolean isEdited = false;
                // Unlike the first-name watcher, a null secondName (a one-word stored name) counts
                // as edited as soon as any non-empty text is typed.
                if(!familyStr.isEmpty() && (secondName==null ||
                        !secondName.toLowerCase().trim().equals(familyStr.trim().toLowerCase()))){
                    isEdited = true;

                }

                editSaveBtn(isEdited);
            }
        });


        // Save starts disabled; the steps below may enable it.
        editSaveBtn(false);

        if(currentUser!=null){

            editSaveBtn(false);

            String avatar = currentUser.getAvatar();
            String name = currentUser.getName();
            // Split on single spaces: "Ivan Petrov" gives ["Ivan", "Petrov"], and any words after
            // the second are not loaded into the fields.
            String[] uName = name.split(" ");


            // A stored avatar is loaded with Glide at 600x600, and the initials label is hidden.
            if(avatar!=null && !avatar.isEmpty()){

                userNameShort.setVisibility(View.INVISIBLE);
                btnDeletePhoto.setVisibility(View.VISIBLE);
                Glide.with(requireContext())
                        .load(avatar)
                        .apply(new RequestOptions().override(600, 600))
                        .into(userPreview);
            }
            else {
                btnDeletePhoto.setVisibility(View.INVISIBLE);
                String shortName = "";
                // Builds initials from the first character of each non-empty word, so "Ivan
                // Petrov" becomes "IP"; empty entries produced by repeated spaces are skipped.
                for(String item: uName){
                    if(item.length()==1){
                        shortName+=item;
                    }
                    else if(item.length() > 1){
                        shortName += item.substring(0, 1);
                    }
                }
                Drawable placeholder = ContextCompat.getDrawable(requireContext(),R.drawable.user_preview_empty);
                userPreview.setImageDrawable(placeholder);
                userNameShort.setText(shortName);
                userNameShort.setVisibility(View.VISIBLE);
            }

            if(uName.length > 0){
                // firstName is assigned before setText, so the watcher fired by setText sees an
                // unchanged name and keeps Save disabled.
                firstName = uName[0];
                if(firstName==null){
                    firstName ="";
                }
                editName.setText(firstName);
                if(uName.length > 1){
                    secondName = uName[1];
                    if(secondName==null){
                        secondName ="";
                    }
                    editFamily.setText(secondName);
                }
            }

            boolean isEdited = false;
            // Compares the avatar captured in onCreate with the user's current avatar.
            if(!oldAvatar.trim().equals(currentUser.getAvatar())){
                isEdited = true;
            }


            editSaveBtn(isEdited);
        }

        btnSave.setOnClickListener(view->{
            // The click does nothing unless the user has a non-empty uuid.
            if(currentUser.getUuid()!=null && !currentUser.getUuid().isEmpty()){
                AnalyticEvents.getInstance().sendClickOnSaveProfile(currentUser.getEmail(), currentUser.getName());
                UserPhoto userPhoto = liveUserPhoto.getValue();
                Map<String, Object> map = new HashMap<>();
                // Built from the raw field text, untrimmed: an empty last-name field gives "Ivan
                // ".
                String name = editName.getText()+" "+editFamily.getText();
                map.put("name", name);
                map.put("email", currentUser.getEmail());
                // Defaults to the current avatar. It is replaced by "" after a delete, or by the
                // picked URI string when that URI's path differs from oldAvatar.
                map.put("avatar", currentUser.getAvatar());
                if(userPhoto!=null && userPhoto.isDeletePhoto()){
                    map.put("avatar","");
                }
                else if(userPhoto!=null && userPhoto.getUserPhotoUri()!=null
                        && !oldAvatar.trim().equals(userPhoto.getUserPhotoUri().getPath().trim())){
                    map.put("avatar", userPhoto.getUserPhotoUri().toString());
                }
                map.put("lang", UserRepository.getInstance().getCurrentLocaleCode());

                // Hiding Save while the request runs stops repeat clicks; onFailure shows it
                // again, and success leaves the screen.
                btnSave.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);

                UserRepository.getInstance().editUser(currentUser.getUuid(), map, new IEditUser() {
                    @Override
                    public void onSuccessEdit() {
                        goToBack();
                    }

                    @Override
                    public void onFailure() {
                        progressBar.setVisibility(View.INVISIBLE);
                        btnSave.setVisibility(View.VISIBLE);
                        // The callback can arrive after the fragment has detached, so the toast is
                        // shown only while a context exists.
                        if(getContext()!=null){
                            Toast.makeText(getContext(),R.string.error_edit_profile, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                );

            }

        });



        // Bound to the view lifecycle and added again on every onCreateView; LiveData replays the
        // last photo choice to the new observer, so a rebuilt view shows it again.
        liveUserPhoto.observe(getViewLifecycleOwner(), userPhoto -> {

            // A picked image with a non-empty path is displayed. Otherwise, for example after a
            // delete, the placeholder and initials return, and the name fields are reloaded from
            // the stored name, which discards any names typed so far.
            if (userPhoto!=null && userPhoto.getUserPhotoUri() != null && !userPhoto.getUserPhotoUri().getPath().isEmpty()
                    && !userPhoto.isDeletePhoto()) {

                userNameShort.setVisibility(View.INVISIBLE);
                btnDeletePhoto.setVisibility(View.VISIBLE);
                Glide.with(userPreview)
                        .load(userPhoto.getUserPhotoUri())
                        .into(userPreview);
            } else {
                btnDeletePhoto.setVisibility(View.INVISIBLE);
                String[] uName = currentUser.getName().split(" ");
                String shortName = "";
                for(String item: uName){
                    if(item.length()==1){
                        shortName+=item;
                    }
                    else if(item.length() > 1){
                        shortName += item.substring(0, 1);
                    }
                }

                if(uName.length > 0){
                    firstName = uName[0];
                    if(firstName==null){
                        firstName ="";
                    }
                    editName.setText(firstName);
                    if(uName.length > 1){
                        secondName = uName[1];
                        if(secondName==null){
                            secondName ="";
                        }
                        editFamily.setText(secondName);
                    }
                }

                Drawable placeholder = ContextCompat.getDrawable(requireContext(),R.drawable.user_preview_empty);
                userPreview.setImageDrawable(placeholder);
                userNameShort.setText(shortName);
                userNameShort.setVisibility(View.VISIBLE);
            }

            // A delete (null URI) counts as edited, and so does a picked path that differs from
            // oldAvatar. Picking an image whose path equals oldAvatar leaves Save disabled.
            boolean isEdited = userPhoto==null ||
                               userPhoto.getUserPhotoUri()==null ||
                               userPhoto.getUserPhotoUri().getPath() ==null ||
                               userPhoto.getUserPhotoUri().getPath().isEmpty() ||
                               !oldAvatar.trim().equals(userPhoto.getUserPhotoUri().getPath().trim());
            editSaveBtn(isEdited);

        });

    }

    /**
     * Uses the same routing rule as the image picker: the listener if present, otherwise the
     * activity's back handling.
     */
    private void goToBack(){
        if(parentFragment!=null) {
            parentFragment.toBackFragment();
        }
        else {
            requireActivity().onBackPressed();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The only place Save's enabled state changes; the watchers, the observer and initGUI all go
     * through it.
     */
    private void editSaveBtn(boolean isEnabled){
        btnSave.setEnabled(isEnabled);
    }




}

/*
 * Profile screens reach their host through these calls, which cover account actions, moving
 * between the profile, editing and vote-buying screens, and image picking; the host carries them
 * out.
 */
package ru.sollenix.drabetia;

import ru.sollenix.drabetia.view.voting.interfaces.IPickerImage;
import ru.sollenix.drabetia.view.voting.interfaces.IUserAuth;

/**
 * Host of the voting profile screens: sign-in and sign-out, navigation between the profile
 * screens, and picking an image.
 */
public interface ProfileFragmentListener {
    void signIn();

    void signOut(IUserAuth iUserAuth);

    void onExitProfile();

    void openProfileFragment();

    void openProfileEditingFragment();

    void openBuyingVotesFragment();

    /**
     * Goes back one screen.
     */
    boolean toBackFragment();

    void toPickImage(IPickerImage iPickerImage);
}

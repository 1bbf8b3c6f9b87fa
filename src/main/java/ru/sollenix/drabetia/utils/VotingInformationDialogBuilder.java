/*
 * Builds one of four non-cancelable voting info dialogs and exposes show, dismiss and a dismiss
 * listener for it. The constructor picks the dialog once, from the requested type and from whether
 * UserRepository has a user. Each dialog inflates its own layout and wires a close button that
 * only dismisses. Its action button calls the listener's buyVotes or auth and then dismisses. The
 * vote count passed in fills the plural text of the two count-based dialogs.
 */
package ru.sollenix.drabetia.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class VotingInformationDialogBuilder {

    public enum InformationType {
        THIS_IS_YOUR_VOTES,
        YOUR_VOTES_IS_EMPTY,
        AUTHORIZATION_INFO,
        NOT_ENOUGH_VOTES
    }

    /**
     * Callbacks for the action buttons; every dialog checks the listener for null, so passing null
     * leaves the action buttons only dismissing.
     */
    public interface IVotingInformationDialogListener {
        void buyVotes();
        void auth();
    }

    private Dialog dialog;
    private int userVotes = 0;
    private IVotingInformationDialogListener iVotingInformationDialogListener;

    public VotingInformationDialogBuilder(InformationType informationType, Context context, int userVotes, IVotingInformationDialogListener iVotingInformationDialogListener) {
        this.iVotingInformationDialogListener = iVotingInformationDialogListener;
        boolean userIsAuth = UserRepository.getInstance().hasUser();
        // Must be assigned before the create methods run, since the count-based ones read it while
        // building their text.
        this.userVotes = userVotes;
        // A signed-out user gets the authorization dialog whatever type was asked for; the type
        // only matters once UserRepository reports a user.
        if (!userIsAuth) {
            this.dialog = createDialogAboutAuth(context);
        } else {
            switch (informationType) {
                case AUTHORIZATION_INFO:
                    this.dialog = createDialogAboutAuth(context);
                    break;
                case THIS_IS_YOUR_VOTES:
                    this.dialog = createDialogAboutYourVotes(context);
                    break;
                case NOT_ENOUGH_VOTES:
                    this.dialog = createDialogNotEnoughVotes(context);
                    break;
                // YOUR_VOTES_IS_EMPTY and any other value fall through to the empty-votes dialog.
                case YOUR_VOTES_IS_EMPTY:
                default:
                    this.dialog = createDialogYourVotesIsEmpty(context);
                    break;
            }
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // A transparent window background lets only the inflated layout draw, without the
            // platform's default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Replaces any earlier dismiss listener; it fires after the close and action buttons alike,
     * since both end in dismiss.
     */
    public void setDismissListener(DialogInterface.OnDismissListener onCancelListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(onCancelListener);
        }
    }

    private Dialog createDialogAboutYourVotes(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // Non-cancelable: back presses and outside taps do not close it, so within the dialog only
        // its two buttons do.
        dialogBuilder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.about_your_votes_info_dialog, null, false);
        ImageButton ibCancel = view.findViewById(R.id.btn_close);
        MaterialButton btnBuyVotes = view.findViewById(R.id.btn_action);
        TextView description = view.findViewById(R.id.description);
        // The count both picks the plural form and fills the format argument, so 5 selects the
        // form the locale uses for 5 and substitutes 5.
        description.setText(context.getResources().getQuantityString(R.plurals.now_you_have, userVotes, userVotes));

        btnBuyVotes.setOnClickListener(v -> {
            if (iVotingInformationDialogListener != null) {
                iVotingInformationDialogListener.buyVotes();
            }
            // Dismissal comes after the callback, so the listener runs while the dialog is still
            // showing.
            dismiss();
        });

        ibCancel.setOnClickListener(v -> dismiss());
        dialogBuilder.setView(view);
        return dialogBuilder.create();
    }

    private Dialog createDialogAboutAuth(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.auth_info_dialog, null, false);
        ImageButton ibCancel = view.findViewById(R.id.btn_close);
        MaterialButton btnAuth = view.findViewById(R.id.btn_action);

        btnAuth.setOnClickListener(v -> {
            if (iVotingInformationDialogListener != null) {
                iVotingInformationDialogListener.auth();
            }
            dismiss();
        });

        ibCancel.setOnClickListener(v -> dismiss());
        dialogBuilder.setView(view);
        return dialogBuilder.create();
    }

    private Dialog createDialogYourVotesIsEmpty(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.your_dialog_is_empty, null, false);

        TextView description = view.findViewById(R.id.description);

        // Only in karaoke mode does the description get text and become visible; otherwise it
        // keeps what the layout defines. The app-wide context is cast to LibApp to ask.
        if (((LibApp)LibApp.context()).isKaraoke()) {
            String votePercent = String.valueOf(KaraokeHelper.getInstance().getKaraokeCongratsVoteSongPercent());
            description.setText(context.getString(R.string.votes_can_be_obtained, votePercent));
            description.setVisibility(View.VISIBLE);
        }

        ImageButton ibCancel = view.findViewById(R.id.btn_close);

        MaterialButton btnBuyVotes = view.findViewById(R.id.btn_action);
        btnBuyVotes.setOnClickListener(v -> {
            if (iVotingInformationDialogListener != null) {
                iVotingInformationDialogListener.buyVotes();
            }
            dismiss();
        });

        ibCancel.setOnClickListener(v -> dismiss());
        dialogBuilder.setView(view);
        return dialogBuilder.create();
    }

    private Dialog createDialogNotEnoughVotes(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.not_enough_votes_dailog, null, false);
        ImageButton ibCancel = view.findViewById(R.id.btn_close);
        MaterialButton btnBuyVotes = view.findViewById(R.id.btn_action);
        TextView description = view.findViewById(R.id.description);
        // Unlike the your-votes dialog, the count goes in as a string, while the int still chooses
        // the plural form.
        description.setText(context.getResources().getQuantityString(
                R.plurals.plurals_about_not_enough_voice,
                userVotes,
                Integer.toString(userVotes)));

        btnBuyVotes.setOnClickListener(v -> {
            if (iVotingInformationDialogListener != null) {
                iVotingInformationDialogListener.buyVotes();
            }
            dismiss();
        });

        ibCancel.setOnClickListener(v -> dismiss());
        dialogBuilder.setView(view);
        return dialogBuilder.create();
    }
}

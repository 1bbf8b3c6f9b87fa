package ru.sollenix.drabetia.view.tutorial.dialog;

/**
 * The choice made in NotesNotPickedDialog when the user leaves without picking notes.
 */
public interface NotesNotPickedDialogListener {

    /** Go on without the notes. */
    void proceed();

    /** Stay and pick the notes. */
    void stay();
}

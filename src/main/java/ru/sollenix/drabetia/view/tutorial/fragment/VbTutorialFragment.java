/*
 * Base fragment whose subclasses report which tutorial step they are as a TutorialFragmentType.
 */
package ru.sollenix.drabetia.view.tutorial.fragment;

import androidx.fragment.app.Fragment;

/**
 * A page of the vocal range tutorial.
 */
public abstract class VbTutorialFragment extends Fragment {

    public abstract TutorialFragmentType getTutorialFragmentType();
}

package ru.sollenix.drabetia.view.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the library's own activities.
 */
public class ExtensibleActivity extends AppCompatActivity {
}

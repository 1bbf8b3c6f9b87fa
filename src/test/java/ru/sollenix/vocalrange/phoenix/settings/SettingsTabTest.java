/*
 * Exercises the main screen's Settings tab under Robolectric: the language dialog and restart, the
 * contact-developer links, Google sign-in, and editing the profile. Before any test, Remote Config
 * values are written to a temporary properties file whose path is set in the remoteconfig.file
 * system property, and afterwards the property is cleared and the file deleted. Each test begins
 * signed out. googleAccount builds the result Google sign-in would return, signIn feeds it through
 * receiveResult, openProfile builds ProfileActivity from the intent the row starts, and storedUser
 * reads the signed-in user's Firestore document.
 */
package ru.sollenix.vocalrange.phoenix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.ProfileActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.contactDeveloper.ContactDeveloperActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.SplashScreenActivity;

/** The main screen's Settings tab: language, contact the developer, sign in and the profile. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    /**
     * The contact test reads its expected link and mail address from this JSON. The empty tiktok
     * link is what drives the error-toast test.
     */
    private static final String SUPPORT_LINKS = "{\"support_email\":\"help@vocal.example\","
            + "\"youtube_link\":\"https://youtube.example/@vocal\",\"tiktok_link\":\"\"}";
    private static File remoteConfig;

    /** Remote Config's values, read by the app when it starts. */
    @BeforeClass
    public static void configureSupportLinks() throws IOException {
        remoteConfig = File.createTempFile("remote_config", ".properties");
        java.util.Properties p = new java.util.Properties();
        p.setProperty("support_links", SUPPORT_LINKS);
        // The banner is hidden so the start screens do not depend on it.
        p.setProperty("android_vocalrange_learn_to_sing_banner", "{\"isVisible\":false,\"link\":\"\"}");
        try (FileOutputStream out = new FileOutputStream(remoteConfig)) {
            p.store(out, null);
        }
        // The property is set once, before the class's first activity is built, because the values
        // are read when the app starts.
        System.setProperty("remoteconfig.file", remoteConfig.getPath());
    }

    @AfterClass
    public static void dropConfig() {
        // Clearing the property stops later test classes from pointing at a file that is about to
        // be deleted.
        System.clearProperty("remoteconfig.file");
        remoteConfig.delete();
    }

    /** The Auth stand-in's session lasts for the run; each test starts signed out. */
    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static void idle() {
        // Moves the looper clock forward 100 ms and runs every task due in that time, which
        // includes posted delays up to 100 ms.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static MainActivity settingsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.settings).performClick();
        idle();
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches the view tree depth-first and returns the first TextView whose text equals the
     * given text exactly, or null if there is none. contentEquals compares styled text as plain
     * characters.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What Google sign-in answers: the account, its id token naming it (claims email, name). */
    private static Intent googleAccount(String email, String name) throws Exception {
        JSONObject claims = new JSONObject().put("email", email);
        if (name != null) claims.put("name", name);
        // Builds a token shaped like a JWT: fixed first and last parts around a URL-safe, unpadded
        // Base64 of the claims JSON. Only the middle part carries data.
        String idToken = "x." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".y";
        // The email fills the id, email and account-name slots. The expiry, Long.MAX_VALUE / 1000,
        // is the largest value that can be multiplied by 1000 without overflowing a long.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(email, idToken, email, name, null, null, null,
                Long.MAX_VALUE / 1000, email, new HashSet<>());
        // These are the extras a sign-in result intent is parsed from: the account and a success
        // Status.
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** Taps the signed-out profile row and answers the Google sign-in it starts. */
    private static void signIn(MainActivity main, int resultCode, Intent answer) {
        main.findViewById(R.id.setting_profile).performClick();
        // A null here means the row did not start sign-in. This happens if a user is already
        // signed in, since the row then opens the profile instead.
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("sign-in was not started", signIn);
        shadowOf(main).receiveResult(signIn.intent, resultCode, answer);
        idle();
    }

    private static ProfileActivity openProfile(MainActivity main) {
        main.findViewById(R.id.setting_profile).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        idle();
        return activity;
    }

    private static DocumentSnapshot storedUser() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // getResult is called on the Task immediately, so the read must already be complete; a
        // Task throws IllegalStateException when asked for an unfinished result.
        return FirebaseFirestore.getInstance().document("users/" + uid).get().getResult();
    }

    @Test
    public void choosingALanguageRestartsTheAppInIt() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = settingsTab();
        assertEquals(app.getString(R.string.english), text(main, R.id.tvAppLanguage));
        main.findViewById(R.id.settings_app_language).performClick();
        idle();
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The radio button for the current language starts out checked.
        assertTrue(((RadioButton) withText(list, app.getString(R.string.english))).isChecked());

        withText(list, app.getString(R.string.russian)).performClick();

        // The restart is started from the application, not from the activity, and sets IS_RESTART.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("IS_RESTART", false));
        assertTrue(main.isFinishing());
        assertEquals("ru", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A fresh MainActivity must also come up in Russian, and its label must match the app's
        // own Russian string for that language.
        MainActivity restarted = settingsTab();
        assertEquals("ru", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(app.getString(R.string.russian), text(restarted, R.id.tvAppLanguage));
    }

    @Test
    public void contactOpensTheConfiguredLink() {
        MainActivity main = settingsTab();
        main.findViewById(R.id.settings_contact_developer).performClick();
        Intent contact = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactDeveloperActivity.class.getName(), contact.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(ContactDeveloperActivity.class, contact).setup().get();

        activity.findViewById(R.id.contact_option_youtube).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Both expected values come from SUPPORT_LINKS, set in configureSupportLinks.
        assertEquals(Uri.parse("https://youtube.example/@vocal"), link.getData());

        activity.findViewById(R.id.contact_option_email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:help@vocal.example"), mail.getData());
    }

    @Test
    public void aContactWithoutALinkShowsTheErrorAndOpensNothing() {
        // The activity is built without the intent from Settings, and the configured tiktok link
        // is empty.
        Activity activity = Robolectric.buildActivity(ContactDeveloperActivity.class).setup().get();
        activity.findViewById(R.id.contact_option_tiktok).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInShowsTheAccountAndTheProfileSavesAnEditedNameAndPhoto() throws Exception {
        MainActivity main = settingsTab();
        assertEquals(main.getString(R.string.click_to_login), text(main, R.id.txtUserName));
        signIn(main, Activity.RESULT_OK, googleAccount("ann@example.com", "Ann Lee"));
        // Once signed in, the row shows the account's email rather than its name.
        assertEquals("ann@example.com", text(main, R.id.txtUserName));

        ProfileActivity profile = openProfile(main);
        assertEquals("Ann Lee", text(profile, R.id.user_name));
        // The initials are the first letters of the name's two words.
        assertEquals("AL", text(profile, R.id.user_name_short));

        profile.findViewById(R.id.edit).performClick();
        idle();
        ((TextView) profile.findViewById(R.id.txt_name)).setText("Anna");
        profile.findViewById(R.id.btn_edit_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The content resolver is made to answer this URI with the PNG written below, so the
        // profile can read the picked photo.
        Uri photo = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 800×400 image is expected to be stored as 600×300, scaled by 0.75 so the longer
            // side becomes 600 and the 2:1 ratio is kept.
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile.getContentResolver()).registerInputStreamSupplier(photo, () -> {
            try {
                return new FileInputStream(png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
        profile.findViewById(R.id.btn_save).performClick();
        idle();

        DocumentSnapshot user = storedUser();
        // Only the first name was typed, yet the stored name joins it to the account's second
        // word, so editing replaces just the first word.
        assertEquals("Anna Lee", user.getString("name"));
        // The avatar is stored as a file URI, and its bytes are decoded from that local file.
        File avatar = new File(Uri.parse(user.getString("avatar")).getPath());
        Bitmap uploaded = BitmapFactory.decodeByteArray(Files.readAllBytes(avatar.toPath()), 0, (int) avatar.length());
        assertEquals(600, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());
        assertEquals("Anna Lee", text(profile, R.id.user_name));
        // The initials are hidden once a photo is shown.
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.user_name_short).getVisibility());

        profile.findViewById(R.id.exit_profile).performClick();
        // The loop polls up to 100 times, 50 ms apart, and idles the looper after each sleep so
        // the callback can finish the activity.
        for (int i = 0; i < 100 && !profile.isFinishing(); i++) { // Google's sign-out completes on its own thread
            Thread.sleep(50);
            idle();
        }
        assertTrue(profile.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(main.getString(R.string.click_to_login), text(main, R.id.txtUserName));
    }

    @Test
    public void aCancelledOrFailedSignInLeavesTheRowSignedOut() throws Exception {
        MainActivity main = settingsTab();
        signIn(main, Activity.RESULT_CANCELED, null);
        // The result code is OK but the Status carries a positive code, and Status.isSuccess is
        // false for any code above zero.
        signIn(main, Activity.RESULT_OK, new Intent().putExtra("googleSignInStatus", new Status(12501)));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(main.getString(R.string.click_to_login), text(main, R.id.txtUserName));
    }

    @Test
    public void saveIsOfferedOnlyForAChangedNonEmptyName() throws Exception {
        MainActivity main = settingsTab();
        signIn(main, Activity.RESULT_OK, googleAccount("bea@example.com", "Bea Cole"));
        ProfileActivity profile = openProfile(main);
        profile.findViewById(R.id.edit).performClick();
        idle();
        TextView name = profile.findViewById(R.id.txt_name);
        View save = profile.findViewById(R.id.btn_save);
        assertFalse(save.isEnabled());
        // The test expects surrounding spaces and a change of case to count as no change to the
        // name.
        name.setText(" bea ");
        assertFalse(save.isEnabled());
        name.setText("");
        assertFalse(save.isEnabled());
        name.setText("Beatrice");
        assertTrue(save.isEnabled());
    }

    /** An account without a name is kept with an empty one: no initials, and a typed name alone can't be saved. */
    @Test
    public void anAccountWithoutANameIsKeptWithAnEmptyName() throws Exception {
        MainActivity main = settingsTab();
        signIn(main, Activity.RESULT_OK, googleAccount("cy@example.com", null));
        assertEquals("cy@example.com", text(main, R.id.txtUserName));
        // The account's missing name is stored as an empty string, not left out.
        assertEquals("", storedUser().getString("name"));

        ProfileActivity profile = openProfile(main);
        assertEquals("", text(profile, R.id.user_name));
        assertEquals("", text(profile, R.id.user_name_short));
        profile.findViewById(R.id.edit).performClick();
        idle();
        ((TextView) profile.findViewById(R.id.txt_name)).setText("Cy");
        assertFalse(profile.findViewById(R.id.btn_save).isEnabled());
    }

    /** The language dialog comes back when the system makes the screen again (a turn of the phone). */
    @Test
    public void theLanguageDialogOutlivesTheScreenBeingMadeAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.settings).performClick();
        idle();
        controller.get().findViewById(R.id.settings_app_language).performClick();
        idle();

        // The dialog must be shown again after recreate, and the list must still offer Russian.
        controller.recreate();
        idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(list, RuntimeEnvironment.getApplication().getString(R.string.russian)));
    }
}

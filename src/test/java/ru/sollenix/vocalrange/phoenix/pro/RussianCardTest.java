/*
 * Walks the Russian-card purchase from the pro button: the first sheet, the purchase sheet, Google
 * sign-in, and the payment page opened with the signed-in user's uid. The class-level ru qualifier
 * runs every test in the Russian locale, and the Remote Config toggle supplies the payment link
 * the page address is built from. googleAccount builds the result an account picker would return,
 * and receiveResult delivers it to MainActivity so the app's sign-in goes on without a real
 * account. The @After step signs out of Firebase and clears Remote Config, so a later test starts
 * signed out.
 */
package ru.sollenix.vocalrange.phoenix.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.BANNER_HIDDEN;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.RU_TOGGLE;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.clearRemoteConfig;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.nextStarted;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.openMainScreen;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.remoteConfig;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.settle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;

/** Paying by Russian card from the pro button: sign in, then the payment page opens with the uid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class RussianCardTest {

    @After
    public void signOutAndUnconfigure() throws Exception {
        // Signing out matters because the purchase sheet depends on whether a user is signed in.
        FirebaseAuth.getInstance().signOut();
        clearRemoteConfig();
    }

    /** What Google's account picker answers for a chosen account: its id token carries the e-mail. */
    private static Intent googleAccount(String email) throws Exception {
        // The e-mail goes into a JSON claims segment that sits between a fixed first and a fixed
        // last dot-separated segment; it is encoded as URL-safe base64 without padding or line
        // breaks.
        String claims = "{\"email\":\"" + email + "\",\"name\":\"Anna\"}";
        String idToken = "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
        // The account is built from a JSON string that carries the same id token and e-mail.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1\",\"tokenId\":\"" + idToken + "\",\"email\":\""
                + email + "\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}");
        // The account rides under the googleSignInAccount extra of the result intent.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    @Test
    public void signInThenThePaymentPageOpensWithTheUid() throws Exception {
        remoteConfig(RU_TOGGLE, BANNER_HIDDEN);
        MainActivity main = openMainScreen();
        // The first sheet opens under PAYWALL_DIALOG, and its Russian-card button leads to the
        // purchase sheet.
        main.findViewById(R.id.btnPro).performClick();
        settle();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PAYWALL_DIALOG"))
                .getDialog().findViewById(R.id.btn_pay_russian_card).performClick();
        settle();

        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PURCHASE_PROBLEM_BOTTOM_DIALOG");
        assertNotNull("the Russian-card purchase sheet is not shown", sheet);
        Dialog dialog = sheet.getDialog();
        // Before sign-in the auth button shows and the go button is disabled, so the payment page
        // cannot open without a uid.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_auth).getVisibility());
        assertFalse(dialog.findViewById(R.id.btn_to_go).isEnabled());

        dialog.findViewById(R.id.btn_auth).performClick();
        // Taken from the activity's for-result queue, so its result can be delivered back with the
        // matching request.
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("sign-in was not started", signIn);
        // Also drains the same intent from the application's queue; otherwise the later
        // nextStarted would return the sign-in instead of the payment page.
        assertEquals(signIn.intent, nextStarted()); // the same start, in the application's list
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, googleAccount("anna@example.com"));
        // Lets the Firebase sign-in finish and the sheet enable its go button.
        settle();

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertTrue(dialog.findViewById(R.id.btn_to_go).isEnabled());
        dialog.findViewById(R.id.btn_to_go).performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The address is the toggle's link with uid, platform=android and app=vocalrange appended
        // as query parameters.
        assertEquals(Uri.parse("https://pay.example/ru?uid=" + uid + "&platform=android&app=vocalrange"), page.getData());
    }
}

package ru.sollenix.vocalrange.phoenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.view.api.LocalVideoSearchServer;

/**
 * Starts the app under Robolectric (the host here) and runs the steps given on the command line,
 * printing the screen after each one. Not a test (not named *Test): README's start command runs it.
 * <pre>
 *   java ... RunApp [log] [bounds] [activity=CLASS] [extra:KEY=VALUE | extra-int:KEY=N | extra-bool:KEY=B
 *                   | extra-range:KEY=LOW:HIGH] [grant:PERMISSION] [range=LOW:HIGH] STEP...
 *   STEP: click:ID  tap:TEXT  type:ID=TEXT  back  wait:MS  mic:FILE.wav  result:URI[=FILE]  signin:EMAIL[=NAME]  grant:PERMISSION
 *         drag:ID=X1,Y1,X2,Y2 (a finger drawn across the view, in its own pixels)
 *         shot:FILE.png (the screen as a picture; a run with shots uses native graphics)
 * </pre>
 * tap: clicks the nearest clickable view holding that text (a row of a list); click: the first shown view with that id. result:content://...=FILE answers with a
 * content Uri whose stream is the file (a picked photo). signin: answers the Google sign-in activity
 * with that account, as Google sign-in would (its id token names the account to Firebase Auth).
 * Arguments travel as a system property, since the Robolectric sandbox loads this class again.
 * extra-range:vocalRange=C_3:C_5 puts a VbVocalRange extra (NoteSign names); grant:android.permission.RECORD_AUDIO
 * grants a runtime permission before the start, as a user who allowed it earlier.
 * range=A_2:A_4 saves that vocal range first (NoteSign names), as a finished tutorial would.
 * The local video search server (stubs/) answers the app's YoutubeApi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RunApp {

    public static void main(String[] args) throws IOException {
        System.setProperty("runapp.args", String.join("\u0001", args));
        // Pictures need Robolectric's native graphics; without shots the lighter default stays.
        if (java.util.Arrays.stream(args).anyMatch(a -> a.startsWith("shot:")) && System.getProperty("robolectric.graphicsMode") == null) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        LocalVideoSearchServer.start();
        Result r = JUnitCore.runClasses(RunApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The run's activities, the top one last; each with the start that made it (null for the first). */
    private final List<Started> stack = new ArrayList<>();
    private Application app;
    private Intent externalForResult;
    private Activity externalParent;
    private CharSequence lastToast;
    private static boolean bounds;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        String[] args = System.getProperty("runapp.args", "").split("\u0001");
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int i = 0;
        for (; i < args.length; i++) {
            String a = args[i];
            if (a.startsWith("activity=")) {
                start = new Intent().setClassName(app, a.substring("activity=".length()));
            } else if (a.startsWith("extra:")) {
                String[] kv = a.substring(6).split("=", 2);
                start.putExtra(kv[0], kv[1]);
            } else if (a.startsWith("extra-int:")) {
                String[] kv = a.substring(10).split("=", 2);
                start.putExtra(kv[0], Integer.parseInt(kv[1]));
            } else if (a.startsWith("extra-bool:")) {
                String[] kv = a.substring(11).split("=", 2);
                start.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            } else if (a.equals("bounds")) {
                bounds = true;
            } else if (a.equals("log")) {
                ShadowLog.stream = System.out;
            } else if (a.startsWith("extra-range:")) {
                String[] kv = a.substring(12).split("=", 2);
                String[] lowHigh = kv[1].split(":", 2);
                start.putExtra(kv[0], new VbVocalRange(NoteSign.valueOf(lowHigh[0]), NoteSign.valueOf(lowHigh[1])));
            } else if (a.startsWith("grant:")) {
                shadowOf(app).grantPermissions(a.substring(6));
            } else if (a.startsWith("data=")) {
                start.setData(Uri.parse(a.substring(5)));
            } else if (a.startsWith("range=")) {
                String[] lowHigh = a.substring(6).split(":", 2);
                VbVocalRange range = new VbVocalRange(NoteSign.valueOf(lowHigh[0]), NoteSign.valueOf(lowHigh[1]));
                SharedPreferenceManager.getInstance().setVbUserData(new Gson().toJson(new VbUserData(range)));
                SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
            } else {
                break;
            }
        }
        silentMicrophone();
        installProviders();
        launch(start);
        settle(300);
        print("start");
        for (; i < args.length; i++) {
            String step = args[i];
            if (step.isEmpty()) continue;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) {
                View v = findShown(arg);
                if (v == null) System.out.println("no view #" + arg); else v.performClick();
            } else if (step.startsWith("tap:")) {
                Dialog d = topDialog();
                View v = findText(d != null && d.getWindow() != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView(), arg);
                if (v == null) System.out.println("no view showing \"" + arg + "\""); else clickableHolder(v).performClick();
            } else if (step.startsWith("type:")) {
                String[] kv = arg.split("=", 2);
                View v = find(kv[0]);
                if (v instanceof TextView) ((TextView) v).setText(kv[1]); else System.out.println("no text view #" + kv[0]);
            } else if (step.equals("back")) {
                Dialog d = topDialog();
                if (d != null) d.onBackPressed(); else top().onBackPressed();
            } else if (step.startsWith("wait:")) {
                settle(Long.parseLong(arg));
            } else if (step.startsWith("mic:")) {
                feedMicrophone(new File(arg));
            } else if (step.startsWith("result:")) {
                answerExternal(arg);
            } else if (step.startsWith("signin:")) {
                answerSignIn(arg);
            } else if (step.startsWith("grant:")) {
                grant(arg.contains(".") ? arg : "android.permission." + arg);
            } else if (step.startsWith("shot:")) {
                shot(new File(arg));
            } else if (step.startsWith("drag:")) {
                String[] kv = arg.split("=", 2);
                View v = findShown(kv[0]);
                if (v == null) System.out.println("no view #" + kv[0]); else drag(v, kv[1].split(","));
            } else {
                System.out.println("unknown step " + step);
                continue;
            }
            settle(100);
            print(step);
        }
    }

    /** Creates the content providers that the manifest declares, as Android does when the app's process starts. */
    @SuppressWarnings("unchecked")
    private void installProviders() throws Exception {
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        if (info.providers == null) return;
        for (android.content.pm.ProviderInfo p : info.providers) {
            Robolectric.setupContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(p.name), p.authority);
        }
    }

    private void launch(Intent intent) {
        launch(intent, null);
    }

    private void launch(Intent intent, ShadowActivity.IntentForResult started) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c;
        try {
            c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(new Started(Robolectric.buildActivity(c, intent).setup(), started));
        if (stack.size() > 1) stop(stack.get(stack.size() - 2)); // under the new one, as Android does
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private static void stop(Started s) {
        if (!s.stopped) s.controller.pause().stop();
        s.stopped = true;
    }

    private static final class Started {
        final ActivityController<? extends Activity> controller;
        final ShadowActivity.IntentForResult by;
        boolean stopped;

        Started(ActivityController<? extends Activity> controller, ShadowActivity.IntentForResult by) {
            this.controller = controller;
            this.by = by;
        }
    }

    /** Lets real and looper time pass, starting the activities the app asks for, as Android would. */
    private void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            follow();
        }
        ShadowLooper.idleMainLooper();
        follow();
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            changed |= rotate();
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(app).getNextStartedActivity(); // the same start, in the plain list
                changed = true;
                Intent intent = next.intent;
                System.out.println("intent: " + describe(intent) + (next.requestCode >= 0 ? " (for result " + next.requestCode + ")" : ""));
                // only the app's own (declared) activities run here; a library's, like Google sign-in's, is outside
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())
                        && app.getPackageManager().resolveActivity(intent, 0) != null) {
                    launch(intent, next);
                } else if (next.requestCode >= 0) {
                    externalForResult = intent;
                    externalParent = top();
                }
            }
            // A finished activity leaves the run wherever it stands, as Android removes it; the one
            // uncovered comes back to the front.
            for (int k = stack.size() - 1; k >= 0 && stack.size() > 1; k--) {
                if (!stack.get(k).controller.get().isFinishing()) continue;
                changed = true;
                boolean wasTop = k == stack.size() - 1;
                Started done = stack.remove(k);
                Activity a = done.controller.get();
                int code = shadowOf(a).getResultCode();
                Intent data = shadowOf(a).getResultIntent();
                System.out.println("finished: " + a.getClass().getName());
                stop(done);
                done.controller.destroy();
                if (k > 0 && done.by != null && done.by.requestCode >= 0) shadowOf(stack.get(k - 1).controller.get()).receiveResult(done.by.intent, code, data);
                Started uncovered = stack.get(stack.size() - 1);
                if (wasTop && !top().isFinishing()) {
                    uncovered.controller.restart().resume();
                    uncovered.stopped = false;
                }
            }
        }
    }

    /** Turns the device to the orientation the top activity asks for, as Android would. */
    private boolean rotate() {
        int asked = top().getRequestedOrientation();
        int to = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_LANDSCAPE
                : asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? Configuration.ORIENTATION_PORTRAIT : 0;
        if (to == 0 || top().getResources().getConfiguration().orientation == to) return false;
        RuntimeEnvironment.setQualifiers(to == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        stack.get(stack.size() - 1).controller.configurationChange();
        System.out.println("rotated to " + (to == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait"));
        return true;
    }

    private void answerExternal(String arg) {
        String[] uriFile = arg.split("=", 2);
        Uri uri = Uri.parse(uriFile[0]);
        if (uriFile.length > 1) {
            File file = new File(uriFile[1]);
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new java.io.FileInputStream(file);
                } catch (IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            });
        }
        answer(new Intent().setData(uri));
    }

    private void answer(Intent data) {
        if (externalForResult == null) {
            System.out.println("no activity is waiting for a result");
            return;
        }
        shadowOf(externalParent).receiveResult(externalForResult, Activity.RESULT_OK, data);
        externalForResult = null;
    }

    /** The result Google sign-in gives: the account, with an id token whose claims name it. */
    private void answerSignIn(String arg) {
        String[] emailName = arg.split("=", 2);
        String name = emailName.length > 1 ? emailName[1] : null;
        org.json.JSONObject claims = new org.json.JSONObject();
        try {
            claims.put("email", emailName[0]);
            if (name != null) claims.put("name", name);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        String idToken = "x." + java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)) + ".y";
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account =
                com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(emailName[0], idToken, emailName[0], name,
                        null, null, null, Long.MAX_VALUE / 1000, emailName[0], new java.util.HashSet<>());
        answer(new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS));
    }

    private static View findText(View root, String text) {
        return first(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view of the tree, in drawing order, that passes the test. */
    private static View first(View v, java.util.function.Predicate<View> test) {
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                View found = first(g.getChildAt(k), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The user allows a runtime permission: it is granted, and the activity's pending request answered. */
    private void grant(String permission) {
        shadowOf(app).grantPermissions(permission);
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null) {
            System.out.println("granted " + permission + "; no request was waiting");
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int k = 0; k < results.length; k++) results[k] = app.checkSelfPermission(request.requestedPermissions[k]);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Draws the view as the screen would (its knobs and hit areas come from drawing), then moves a finger across it:
     * the touches enter the window the view is in (the activity's, or the top dialog's), in window pixels.
     */
    private void drag(View v, String[] xy) {
        v.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        System.out.println("drag across " + v.getClass().getSimpleName() + " (" + v.getWidth() + "x" + v.getHeight() + " px at " + at[0] + "," + at[1] + " in the window)");
        float x1 = at[0] + Float.parseFloat(xy[0]), y1 = at[1] + Float.parseFloat(xy[1]);
        float x2 = at[0] + Float.parseFloat(xy[2]), y2 = at[1] + Float.parseFloat(xy[3]);
        Dialog d = topDialog();
        java.util.function.Consumer<android.view.MotionEvent> window = d != null && v.getRootView() == d.getWindow().getDecorView()
                ? d::dispatchTouchEvent : top()::dispatchTouchEvent;
        long t = android.os.SystemClock.uptimeMillis();
        window.accept(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int k = 1; k <= 10; k++) {
            window.accept(android.view.MotionEvent.obtain(t, t + k * 16, android.view.MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * k / 10, y1 + (y2 - y1) * k / 10, 0));
        }
        window.accept(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Saves the screen as a PNG picture: the top activity's window, then each shown dialog over it where its window
     * stands (placed by its gravity, the screen dimmed behind it when it asks for that).
     */
    private void shot(File png) throws IOException {
        android.graphics.Bitmap b = render(top().getWindow());
        android.graphics.Canvas screen = new android.graphics.Canvas(b);
        for (Dialog d : topDialogs()) {
            android.view.WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                screen.drawColor(android.graphics.Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            android.graphics.Bitmap dialog = render(d.getWindow());
            android.graphics.Rect place = new android.graphics.Rect();
            android.view.Gravity.apply(lp.gravity == 0 ? android.view.Gravity.CENTER : lp.gravity, dialog.getWidth(), dialog.getHeight(),
                    new android.graphics.Rect(0, 0, b.getWidth(), b.getHeight()), lp.x, lp.y, place);
            screen.drawBitmap(dialog, place.left, place.top, null);
        }
        try (java.io.OutputStream out = new java.io.FileOutputStream(png)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png);
    }

    /** A window as a device renders it (each view on its own canvas), or drawn in one pass where that can't be had. */
    private static android.graphics.Bitmap render(android.view.Window window) {
        View root = window.getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        int[] result = {-1};
        android.view.PixelCopy.request(window, b, r -> result[0] = r, new android.os.Handler(android.os.Looper.getMainLooper()));
        ShadowLooper.idleMainLooper();
        if (result[0] != android.view.PixelCopy.SUCCESS) {
            root.draw(new android.graphics.Canvas(b));
        }
        return b;
    }

    /** Before any mic step the microphone hears silence, at its real pace. */
    private static void silentMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] out, int off, int n, boolean blocking) {
                java.util.Arrays.fill(out, off, off + n, (short) 0);
                try { Thread.sleep(n * 1000L / 44100); } catch (InterruptedException ignored) { }
                return n;
            }

            @Override
            public int readInByteArray(byte[] out, int off, int n, boolean blocking) {
                java.util.Arrays.fill(out, off, off + n, (byte) 0);
                try { Thread.sleep(n / 2 * 1000L / 44100); } catch (InterruptedException ignored) { }
                return n;
            }
        });
    }

    /** A 16-bit PCM WAV file as the microphone, at its real pace; silence after its end. */
    private static void feedMicrophone(File wav) throws IOException {
        byte[] all = Files.readAllBytes(wav.toPath());
        ByteBuffer b = ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN);
        int rate = b.getInt(24);
        int pos = 12;
        while (pos + 8 <= all.length && !new String(all, pos, 4, "US-ASCII").equals("data")) {
            pos += 8 + b.getInt(pos + 4);
        }
        b.position(pos + 8);
        short[] samples = new short[(all.length - pos - 8) / 2];
        b.asShortBuffer().get(samples);
        System.out.println("microphone: " + wav + ", " + samples.length + " samples at " + rate + " Hz");
        // One source for the whole file: the recorder asks the provider on every read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int at = 0;

            @Override
            public int readInShortArray(short[] out, int off, int n, boolean blocking) {
                for (int k = 0; k < n; k++) out[off + k] = at < samples.length ? samples[at++] : 0;
                try { Thread.sleep(n * 1000L / rate); } catch (InterruptedException ignored) { }
                return n;
            }

            @Override
            public int readInByteArray(byte[] out, int off, int n, boolean blocking) {
                short[] s = new short[n / 2];
                readInShortArray(s, 0, s.length, blocking);
                ByteBuffer.wrap(out, off, n).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(s);
                return n;
            }
        });
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog d = topDialog();
        View v = d != null && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(id) : null;
        return v != null ? v : top().findViewById(id);
    }

    /** The first view with that id that is shown, as a finger finds it (the top dialog first); else the first one. */
    private View findShown(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog d = topDialog();
        java.util.function.Predicate<View> shown = x -> x.getId() == id && x.isShown();
        View v = d != null && d.getWindow() != null ? first(d.getWindow().getDecorView(), shown) : null;
        if (v == null) v = first(top().getWindow().getDecorView(), shown);
        return v != null ? v : find(idName);
    }

    /** What a tap on the view reaches: the view itself when clickable, else its nearest clickable parent. */
    private static View clickableHolder(View v) {
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) return at;
        }
        return v;
    }

    /** The shown dialogs of the top activity, in the order they were shown. */
    private List<Dialog> topDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && activityOf(d.getContext()) == top()) shown.add(d);
        }
        return shown;
    }

    private Dialog topDialog() {
        List<Dialog> shown = topDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static Activity activityOf(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private void print(String step) {
        System.out.println("== after " + step + ": " + top().getClass().getName());
        dump(top().getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        for (Dialog d : topDialogs()) {
            System.out.println("  dialog " + d.getClass().getName());
            dump(d.getWindow().getDecorView(), "    ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("  toast \"" + toast + "\"");
        lastToast = toast;
    }

    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder();
        if (intent.getAction() != null) s.append(intent.getAction()).append(' ');
        if (intent.getComponent() != null) s.append(intent.getComponent().getClassName()).append(' ');
        if (intent.getData() != null) s.append(intent.getData()).append(' ');
        Bundle extras = intent.getExtras();
        if (extras != null) for (String k : extras.keySet()) s.append(k).append('=').append(extras.get(k)).append(' ');
        return s.toString().trim();
    }

    private static void dump(View v, String indent) {
        if (v == null) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try { line.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException ignored) { }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) line.append(" \"").append(((TextView) v).getText()).append('"');
        if (v instanceof android.widget.ProgressBar && !((android.widget.ProgressBar) v).isIndeterminate()) line.append(" progress=").append(((android.widget.ProgressBar) v).getProgress());
        if (bounds) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            line.append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        }
        if (!v.isEnabled()) line.append(" (disabled)");
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        System.out.println(line);
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) dump(g.getChildAt(k), indent + "  ");
        }
    }
}

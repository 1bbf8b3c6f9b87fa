package ru.sollenix.vocalrange.phoenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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
import java.util.ArrayDeque;
import java.util.Deque;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.view.api.LocalVideoSearchServer;

/**
 * Starts the app under Robolectric (the host here) and runs the steps given on the command line,
 * printing the screen after each one. Not a test (not named *Test): README's start command runs it.
 * <pre>
 *   java ... RunApp [log] [activity=CLASS] [extra:KEY=VALUE | extra-int:KEY=N | extra-bool:KEY=B] [range=LOW:HIGH] STEP...
 *   STEP: click:ID  type:ID=TEXT  back  wait:MS  mic:FILE.wav  result:URI
 * </pre>
 * Arguments travel as a system property, since the Robolectric sandbox loads this class again.
 * range=A_2:A_4 saves that vocal range first (NoteSign names), as a finished tutorial would.
 * The local video search server (stubs/) answers the app's YoutubeApi.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    public static void main(String[] args) throws IOException {
        System.setProperty("runapp.args", String.join("\u0001", args));
        LocalVideoSearchServer.start();
        Result r = JUnitCore.runClasses(RunApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<ShadowActivity.IntentForResult> forResult = new ArrayDeque<>();
    private Application app;
    private Intent externalForResult;
    private Activity externalParent;
    private CharSequence lastToast;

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
            } else if (a.equals("log")) {
                ShadowLog.stream = System.out;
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
        launch(start);
        settle(300);
        print("start");
        for (; i < args.length; i++) {
            String step = args[i];
            if (step.isEmpty()) continue;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) {
                View v = find(arg);
                if (v == null) System.out.println("no view #" + arg); else v.performClick();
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
            } else {
                System.out.println("unknown step " + step);
                continue;
            }
            settle(100);
            print(step);
        }
    }

    private void launch(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c;
        try {
            c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.push(Robolectric.buildActivity(c, intent).setup());
    }

    private Activity top() {
        return stack.peek().get();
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
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(app).getNextStartedActivity(); // the same start, in the plain list
                changed = true;
                Intent intent = next.intent;
                System.out.println("intent: " + describe(intent) + (next.requestCode >= 0 ? " (for result " + next.requestCode + ")" : ""));
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    launch(intent);
                    forResult.push(next);
                } else if (next.requestCode >= 0) {
                    externalForResult = intent;
                    externalParent = top();
                }
            }
            while (stack.size() > 1 && top().isFinishing()) {
                changed = true;
                ActivityController<? extends Activity> done = stack.pop();
                ShadowActivity.IntentForResult started = forResult.pop();
                int code = shadowOf(done.get()).getResultCode();
                Intent data = shadowOf(done.get()).getResultIntent();
                done.pause().stop().destroy();
                Activity parent = top();
                if (started.requestCode >= 0) shadowOf(parent).receiveResult(started.intent, code, data);
                stack.peek().resume();
            }
        }
    }

    private void answerExternal(String uri) {
        if (externalForResult == null) {
            System.out.println("no activity is waiting for a result");
            return;
        }
        shadowOf(externalParent).receiveResult(externalForResult, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        externalForResult = null;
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
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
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

    private static Dialog topDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) found = d;
        return found;
    }

    private void print(String step) {
        System.out.println("== after " + step + ": " + top().getClass().getName());
        dump(top().getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                System.out.println("  dialog " + d.getClass().getName());
                dump(d.getWindow().getDecorView(), "    ");
            }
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
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        System.out.println(line);
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) dump(g.getChildAt(k), indent + "  ");
        }
    }
}

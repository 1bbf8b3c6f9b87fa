// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served by any
// registry here).
// Values come only from a local properties file named by a system property:
//   -Dremoteconfig.file=/path/remote_config.properties   (key=value lines, read as UTF-8)
// getString answers the file's value, or "" for a key it lacks (as the real library does for an
// unknown key). fetch() and fetchAndActivate() re-read the file and complete at once; with no file
// named, or one that cannot be read, they fail, as an offline fetch would.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private Properties values = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            try {
                instance.values = read();
            } catch (IOException ignored) {
                // no values until a fetch succeeds
            }
        }
        return instance;
    }

    private static Properties read() throws IOException {
        String path = System.getProperty("remoteconfig.file");
        if (path == null) throw new IOException("No remote config file (-Dremoteconfig.file) is set");
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }

    public synchronized String getString(String key) {
        return values.getProperty(key, "");
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        Task<Boolean> t = fetchAndActivate();
        return t.isSuccessful() ? Tasks.forResult(null) : Tasks.forException(t.getException());
    }

    /** Answers whether the values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        try {
            Properties p = read();
            boolean changed = !p.equals(values);
            values = p;
            return Tasks.forResult(changed);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}

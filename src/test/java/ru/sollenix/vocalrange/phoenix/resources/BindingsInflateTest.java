/*
 * Finds every view-binding class of the app and the shared library by listing the compiled class
 * files, then calls each one's static inflate. The cause of each failure is gathered, so all
 * broken layouts are reported in one message. A count above 150 guards against a wrong directory
 * passing with nothing checked.
 */
package ru.sollenix.vocalrange.phoenix.resources;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every view-binding class inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * The app and the library both name activity_tutorial with different root types; as in an
     * Android merge, the app's layout serves both, so the library's binding can't bind it.
     */
    private static final String OVERRIDDEN_BY_APP = "ru.sollenix.drabetia.sharedlibrary.databinding.ActivityTutorialBinding";

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme lets layouts resolve the theme attributes they reference while inflating.
        activity.setTheme(ru.sollenix.vocalrange.phoenix.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"ru.sollenix.vocalrange.phoenix.databinding", "ru.sollenix.drabetia.sharedlibrary.databinding"}) {
            // The relative path is resolved against the working directory. If the directory is not
            // there, list returns null and the loop throws.
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            for (String f : dir.list()) {
                if (!f.endsWith("Binding.class")) continue;
                // Removes the six characters of ".class" to get the class name.
                Class<?> c = Class.forName(pkg + "." + f.substring(0, f.length() - 6));
                if (Modifier.isAbstract(c.getModifiers()) || c.getName().equals(OVERRIDDEN_BY_APP)) continue;
                count++;
                try {
                    try {
                        // Layouts with an ordinary root have a one-argument inflate. Layouts
                        // rooted in a merge tag only have inflate with a parent, hence the
                        // fallback below with a fresh FrameLayout.
                        c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (NoSuchMethodException merge) {
                        Method m = c.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                        m.invoke(null, inflater, new FrameLayout(activity));
                    }
                } catch (InvocationTargetException e) {
                    // The reflective call wraps whatever inflating or binding threw, so the cause
                    // is what gets reported.
                    failures.add(c.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        assertTrue("no binding classes found", count > 150);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}

/*
 * Robolectric sends permission checks made on any ContextImpl through this shadow. A permission in
 * NORMAL is reported as PERMISSION_GRANTED, and every other permission goes to the stock shadow,
 * which answers as Robolectric normally would.
 */
package ru.sollenix.vocalrange.phoenix;

import android.Manifest;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.Arrays;
import java.util.List;

/**
 * The host's part of installing the app: Android grants the normal (install-time) permissions that
 * the manifest requests, such as INTERNET, before the app starts; Robolectric grants none.
 * Registered in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl")
public class InstallTimePermissions extends ShadowContextImpl {

    private static final List<String> NORMAL = Arrays.asList(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);

    @Implementation
    @Override
    protected int checkCallingOrSelfPermission(String permission) {
        // The app may check permissions through either method, so both are overridden to give the
        // same answer.
        return NORMAL.contains(permission) ? PackageManager.PERMISSION_GRANTED : super.checkCallingOrSelfPermission(permission);
    }

    @Implementation
    @Override
    protected int checkPermission(String permission, int pid, int uid) {
        // Matches the permission string exactly, whatever pid and uid are asked about, so the
        // grant holds for every caller identity.
        return NORMAL.contains(permission) ? PackageManager.PERMISSION_GRANTED : super.checkPermission(permission, pid, uid);
    }
}

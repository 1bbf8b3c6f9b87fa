/*
 * Describes one runtime permission the app asks for, together with the string resources to show
 * when it is granted and when it is not, and picks the text, background and color from its current
 * grant state. The companion getters build the permission sets for the running Android version.
 * Callers set isGranted after checking with the system, then read the display getters.
 */
package ru.sollenix.drabetia.permissions

import android.Manifest
import android.os.Build
import ru.sollenix.drabetia.sharedlibrary.R

/**
 * Because this is a data class with a mutable isGranted, equals and hashCode change once the grant
 * state is updated.
 */
data class PermissionItem(
    var isGranted: Boolean,
    private val grantedTextResId: Int,
    private val noGrantedResId: Int,
    val permission: String,
) {
    companion object {

        /**
         * Each read builds a new list of new items, so setting isGranted on one result never leaks
         * into the next read. On API 30 the list holds RECORD_AUDIO and WRITE_EXTERNAL_STORAGE; on
         * API 33 it holds RECORD_AUDIO, BLUETOOTH_CONNECT and READ_MEDIA_AUDIO.
         */
        val permissions: List<PermissionItem>
            get() = mutableListOf<PermissionItem>().apply {
                add(
                    PermissionItem(
                        false,
                        R.string.microphone_access_granted,
                        R.string.give_access_to_microphone,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    add(
                        PermissionItem(
                            false,
                            R.string.bluetooth_access_granted,
                            R.string.give_access_to_bluetooth,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    )
                }
                add(
                    PermissionItem(
                        false,
                        R.string.music_access_granted,
                        R.string.give_access_to_music,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            Manifest.permission.READ_MEDIA_AUDIO else
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }

        val microphoneOnlyPermissions: List<PermissionItem>
            get() = listOf(
                PermissionItem(
                    false,
                    R.string.microphone_access_granted,
                    R.string.give_access_to_microphone,
                    Manifest.permission.RECORD_AUDIO
                )
            )

        /**
         * Reads permissions again, so the names follow the same version checks.
         */
        val permissionsString: List<String>
            get() = permissions.map { it.permission }
    }

    fun getTextId(): Int = if (isGranted) grantedTextResId else noGrantedResId

    fun getBackgroundContainer(): Int = if (isGranted) R.drawable.button_permission_enabled else R.drawable.button_permission_disable

    fun getTextColor(): String = if (isGranted) "#6ED546" else "#FFFFFF"
}

/*
 * Callbacks a screen implements to check record-audio permission and react to granting.
 */
package ru.sollenix.drabetia.utils

import android.content.Context

interface PermissionHelperListener {
    fun onGranted()
    fun checkRecordAudioPermission(context: Context): Boolean
    fun showPermissionsDialog()
}

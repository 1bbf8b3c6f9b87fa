/*
 * Base Moxy fragment that checks recording permissions and shows a permissions bottom sheet whose
 * result comes back through overridable hooks. showPermissionsDialog passes onDenied and onGranted
 * as callbacks, and onDenied by default calls hideUi. Subclasses override
 * isOnlyMicrophonePermission to limit the check to the microphone.
 */
package ru.sollenix.drabetia.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import moxy.MvpAppCompatFragment

import ru.sollenix.drabetia.EdgeToEdgeUtils
import ru.sollenix.drabetia.SystemPaddingHelper
import ru.sollenix.drabetia.permissions.PermissionItem
import ru.sollenix.drabetia.permissions.PermissionsBottomSheetDialog

open class RecordFragment : MvpAppCompatFragment(), PermissionHelperListener {

    open val isOnlyMicrophonePermission = false
    /**
     * Top system-bar padding is applied only on API 35 and above; subclasses can change this
     * before calling updateSystemPaddings.
     */
    protected var isNeedEdgeToEdge = Build.VERSION.SDK_INT >= 35

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    protected fun updateSystemPaddings(rootView: View?) {
        if (!isNeedEdgeToEdge) return
        rootView?.apply { SystemPaddingHelper.applyTopSystemBarPadding(this) }
    }

    private fun setupEdgeToEdge() {
        if (!isNeedEdgeToEdge) return

        val window = requireActivity().window
        when {
            EdgeToEdgeUtils.isEdgeToEdgeSupported() -> {
                EdgeToEdgeUtils.setEdgeToEdge(window, window.decorView)
            }
            else -> {
                EdgeToEdgeUtils.disableEdgeToEdge(window)
            }
        }
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
    }

    open fun hideUi() {
    }

    open fun onDenied() {
        hideUi()
    }

    /**
     * The callbacks are member references, so subclass overrides of onDenied and onGranted receive
     * the dialog's outcome.
     */
    override fun showPermissionsDialog() {
        val packageName = requireActivity().packageName
        PermissionsBottomSheetDialog.show(
            packageName,
            parentFragmentManager,
            ::onDenied,
            ::onGranted,
            isOnlyMicrophonePermission
        )
    }

    override fun onGranted() {

    }

    /**
     * Returns true when at least one required permission is missing, so true means the dialog is
     * needed; the flag picks RECORD_AUDIO alone or every entry of
     * PermissionItem.permissionsString.
     */
    override fun checkRecordAudioPermission(context: Context): Boolean {
        return try {
            (if (isOnlyMicrophonePermission) listOf(Manifest.permission.RECORD_AUDIO) else PermissionItem.permissionsString)
                .any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        } catch (se: SecurityException) {
            // A SecurityException during the check counts as a missing permission.
            true
        }
    }
}

/*
 * Bottom sheet that lists the app's permissions plus a separate notification row and requests one
 * permission when its row is tapped. On dismissal it reports whether every listed permission is
 * granted. Callers use show, which sets the package name, callbacks and microphone-only mode
 * before showing the fragment. Each request stores its permission in a field; the result handler
 * reads that field to pick which UI to refresh or whether to open the app settings, then clears
 * it.
 */
package ru.sollenix.drabetia.permissions

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.sharedlibrary.databinding.PermissionsBottomSheetDialogBinding

class PermissionsBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(
            packageName: String,
            fragmentManger: FragmentManager,
            onDenied: () -> Unit,
            onGranted: () -> Unit,
            showOnlyMicrophone: Boolean = false
        ) {
            PermissionsBottomSheetDialog().apply {
                setPackageName(packageName)
                setOnDenied { onDenied() }
                setOnGranted { onGranted() }
                this.showOnlyMicrophone = showOnlyMicrophone
            }.show(fragmentManger, "PERMISSIONS_DIALOG")
        }
    }

    private var binding: PermissionsBottomSheetDialogBinding? = null
    private var packageName: String? = null
    var showOnlyMicrophone = false

    private var onDenied: (() -> Unit)? = null
    private var onGranted: (() -> Unit)? = null

    /**
     * Holds the permission of the request in flight. The RequestPermission result carries only a
     * boolean, so this field is how the handler knows which row was answered. It is null when no
     * request is pending.
     */
    private var permission: String? = null

    /**
     * Built on first use. Each row tap records its permission before launching the request, so the
     * result handler can match it.
     */
    private val adapter by lazy {
        PermissionsAdapter(requestPermission = {
            permission = it
            requestPermissionLauncher.launch(it)
        })
    }

    /**
     * Kept outside the adapter list, so its grant state never affects isAllGranted or the
     * dismissal outcome.
     */
    private val permissionNotificationItem = PermissionItem(
        isGranted = false,
        grantedTextResId = R.string.has_access_to_notifications,
        noGrantedResId = R.string.give_access_to_notifications,
        permission = android.Manifest.permission.POST_NOTIFICATIONS,
    )

    private val requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Registered during construction, because the Activity Result API needs registration before
     * the fragment is created.
     */
    init {
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                if (permission == permissionNotificationItem.permission) {
                    permissionNotificationItem.isGranted = true
                    updateNotificationPermissionUi(permissionNotificationItem)
                } else {
                    // Rereads every listed permission from the system instead of flipping one
                    // item. As a side effect, this also refreshes the notification row.
                    adapter.updateList(getPermissions())
                }
            } else {
                permission?.let {
                    // After a denial, having no rationale to show usually means the system will
                    // not prompt again, so the user is sent to the app's settings page. Otherwise
                    // nothing happens and the row stays tappable.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            it
                        )
                    ) {
                        openSettingsScreen()
                    }
                }
            }
            permission = null
        }
    }

    fun setPackageName(packageName: String) {
        this.packageName = packageName
    }

    fun setOnGranted(onGranted: () -> Unit) {
        this.onGranted = onGranted
    }

    fun setOnDenied(onDenied: () -> Unit) {
        this.onDenied = onDenied
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = PermissionsBottomSheetDialogBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDismiss(dialog: DialogInterface) {
        // isAllGranted returns true while any row is ungranted, so onGranted runs only when every
        // listed permission is granted.
        if (!adapter.isAllGranted()) {
            onGranted?.invoke()
        } else {
            onDenied?.invoke()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            goToSettings.setOnClickListener {
                dismiss()
            }
            listPermissions.layoutManager = LinearLayoutManager(requireContext())
            listPermissions.adapter = adapter
            adapter.updateList(getPermissions())
            btnClose.setOnClickListener {
                dismiss()
            }
            permissionNotification.layoutContainer.setOnClickListener {
                permission = permissionNotificationItem.permission
                requestPermissionLauncher.launch(permissionNotificationItem.permission)
            }
        }
    }

    private fun openSettingsScreen() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            // Points at this app's details page, using the package name passed to show.
            data = Uri.parse("package:$packageName")
            // Together these flags open settings as a separate task that is kept out of history
            // and recents.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            requireActivity().startActivity(this)
        }
    }

    /**
     * Maps over freshly built items, setting each isGranted from checkSelfPermission, then
     * refreshes the notification row the same way. It needs an attached activity because it calls
     * requireActivity.
     */
    private fun getPermissions(): List<PermissionItem> = (
            if (showOnlyMicrophone) PermissionItem.microphoneOnlyPermissions else PermissionItem.permissions
            ).map {
            it.apply {
                isGranted = ActivityCompat.checkSelfPermission(
                    requireActivity(), it.permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        }.also {
            permissionNotificationItem.isGranted = ActivityCompat.checkSelfPermission(
                requireActivity(), permissionNotificationItem.permission
            ) == PackageManager.PERMISSION_GRANTED
            updateNotificationPermissionUi(permissionNotificationItem)
        }

    /**
     * Does nothing until onCreateView has set binding.
     */
    fun updateNotificationPermissionUi(item: PermissionItem) {
        binding?.permissionNotification?.apply {
            permissionTitle.text = requireContext().getString(item.getTextId())
            permissionTitle.setTextColor(Color.parseColor(item.getTextColor()))
            layoutContainer.background = ContextCompat.getDrawable(
                requireContext(),
                item.getBackgroundContainer(),
            )
        }
    }
}

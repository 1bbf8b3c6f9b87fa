/*
 * Pads the root view under the top system bar and sets up the activity window for edge-to-edge
 * drawing, only on Android 15 (VANILLA_ICE_CREAM) and newer. Both steps run from onViewCreated in
 * that order, and only for fragments hosted directly by the activity.
 */
package ru.sollenix.drabetia.view.setting_voice_note.fragments

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.sollenix.drabetia.EdgeToEdgeUtils
import ru.sollenix.drabetia.SystemPaddingHelper

open class BaseFragment : Fragment() {
    // Флаг, указывающий, используется ли Edge-to-Edge
    protected var isNeedEdgeToEdge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nested fragments return here, so only a fragment attached directly to the activity pads
        // its root and changes the shared activity window.
        if (parentFragment != null) {
            return
        }
        updateSystemPaddings(view)
        setupEdgeToEdge()
    }

    /**
     * Метод для обновления отступов системных баров
     */
    protected fun updateSystemPaddings(rootView: View?) {
        if (!isNeedEdgeToEdge) return
        rootView?.let { root ->
            SystemPaddingHelper.applyTopSystemBarPadding(root)
        }
    }

    /**
     * Настройка Edge-to-Edge режима
     */
    private fun setupEdgeToEdge() {
        if (!isNeedEdgeToEdge) return

        val window = requireActivity().window
        // The result of isEdgeToEdgeSupported chooses between setEdgeToEdge on the window and its
        // decor view or disableEdgeToEdge; the bar colours below are set transparent in either
        // case.
        if (EdgeToEdgeUtils.isEdgeToEdgeSupported()) {
            EdgeToEdgeUtils.setEdgeToEdge(window, window.decorView)
        } else {
            EdgeToEdgeUtils.disableEdgeToEdge(window)
        }

        // Обеспечиваем прозрачность системных панелей
        window.navigationBarColor = Color.TRANSPARENT
        window.statusBarColor = Color.TRANSPARENT
    }
}

package ru.sollenix.drabetia

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Утилита для управления edge-to-edge режимом в зависимости от версии Android
 * Для API 35+ отключает edge-to-edge, для более старых версий - включает
 */
object EdgeToEdgeUtils {

    private const val DISABLE_EDGE_TO_EDGE_FROM_API = Build.VERSION_CODES.VANILLA_ICE_CREAM // API 35

    /**
     * Настраивает edge-to-edge режим
     * @param window Window для настройки
     * @param decorView DecorView для настройки обработчиков
     */
    fun setEdgeToEdge(window: Window, decorView: View) {
        // From API 35 this only disables edge-to-edge, so decorView is unused and no insets
        // listener is installed.
        if (Build.VERSION.SDK_INT >= DISABLE_EDGE_TO_EDGE_FROM_API) {
            // Для API 35+ отключаем edge-to-edge
            disableEdgeToEdge(window)
        } else {
            // Для всех версий до API 35 включаем edge-to-edge
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Contrast enforcement is off so the system draws no scrim behind the transparent
            // bars.
            window.setNavigationBarContrastEnforced(false)
            window.setStatusBarContrastEnforced(false)
            window.navigationBarColor = Color.TRANSPARENT
            window.statusBarColor = Color.TRANSPARENT
            // Content now draws under the bars, so decorView pads itself from the insets.
            setupKeyboardBehavior(decorView)
        }
    }

    /**
     * Отключает edge-to-edge режим
     */
    fun disableEdgeToEdge(window: Window) {
        // Reverses setEdgeToEdge: content fits inside the bars again and contrast enforcement is
        // restored.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.navigationBarColor = getDefaultNavigationBarColor()
        window.statusBarColor = getDefaultStatusBarColor()
        window.setNavigationBarContrastEnforced(true)
        window.setStatusBarContrastEnforced(true)
    }


    fun updateColorsBars(window: Window, color: Int) {
        window.navigationBarColor = color
        window.statusBarColor = color
    }

    /**
     * Проверяет, поддерживается ли данная версия Android для edge-to-edge
     */
    fun isEdgeToEdgeSupported(): Boolean {
        // True only from API 35, the same level at which setEdgeToEdge takes its disabling branch.
        return Build.VERSION.SDK_INT >= DISABLE_EDGE_TO_EDGE_FROM_API
    }

    /**
     * Настраивает поведение клавиатуры
     */
    private fun setupKeyboardBehavior(decorView: View) {
        // Repeats the caller's check, so the listener is only ever installed below API 35.
        if (Build.VERSION.SDK_INT >= DISABLE_EDGE_TO_EDGE_FROM_API) return

        // Replaces any earlier insets listener on decorView. With a 48 px navigation bar and an
        // 800 px keyboard, the bottom padding is 800, not 48 or 848.
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

            // Левый/правый отступы берём от системных баров
            // Нижний отступ системных баров заменяем отступом клавиатуры, если она видна
            view.setPadding(
                systemBars.left,
                view.paddingTop, // Сохраняем текущий верхний отступ
                systemBars.right,
                if (ime.bottom > 0) ime.bottom else systemBars.bottom // Используем нижний отступ клавиатуры, если она видна
            )

            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * Скрывает системные бары
     */
    fun hideSystemBars(window: Window) {
        if (Build.VERSION.SDK_INT >= DISABLE_EDGE_TO_EDGE_FROM_API) {
            // Для API 35+ используем стандартные методы
            hideSystemBarsStandard(window)
        } else {
            val decorView = window.decorView

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Для API 30+ используем WindowInsetsController
                window.setDecorFitsSystemWindows(false)
                // The controller is null while the view has no window, and the calls below are
                // then skipped.
                val windowInsetsController = decorView.windowInsetsController
                windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
                // Hidden bars reappear briefly on swipe and then hide again.
                windowInsetsController?.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                // До API 30 используем стандартные флаги
                @Suppress("DEPRECATION") decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    /**
     * Скрывает системные бары (стандартные API для API 35+)
     */
    private fun hideSystemBarsStandard(window: Window) {
        val decorView = window.decorView

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+
            val windowInsetsController = window.getInsetsController()
            // Unlike the API 30–34 path, this sets no swipe behavior and leaves decor fitting
            // unchanged.
            windowInsetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            // До API 30
            @Suppress("DEPRECATION") decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    /**
     * Показывает системные бары
     */
    fun showSystemBars(window: Window) {
        if (Build.VERSION.SDK_INT >= DISABLE_EDGE_TO_EDGE_FROM_API) {
            // Для API 35+ используем стандартные методы
            showSystemBarsStandard(window)
        } else {
            val decorView = window.decorView

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Для API 30+ используем WindowInsetsController
                val windowInsetsController = decorView.windowInsetsController
                // Showing the bars does not undo setDecorFitsSystemWindows(false) from
                // hideSystemBars.
                windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
            } else {
                // До API 30 используем стандартные флаги
                @Suppress("DEPRECATION") decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    /**
     * Показывает системные бары (стандартные API для API 35+)
     */
    private fun showSystemBarsStandard(window: Window) {
        val decorView = window.decorView

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+
            val windowInsetsController = window.getInsetsController()
            windowInsetsController?.show(WindowInsets.Type.systemBars())
        } else {
            // До API 30
            @Suppress("DEPRECATION") decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * Получает текущий статус edge-to-edge в приложении
     */
    fun getCurrentEdgeToEdgeStatus(): String {
        // The text depends only on the API level, not on any window state.
        return if (Build.VERSION.SDK_INT >= DISABLE_EDGE_TO_EDGE_FROM_API) {
            "Edge-to-edge отключен (API ${Build.VERSION.SDK_INT} >= 35)"
        } else {
            "Edge-to-edge включен (API ${Build.VERSION.SDK_INT} < 35)"
        }
    }

    /**
     * Цвет навигационной панели по умолчанию
     */
    private fun getDefaultNavigationBarColor(): Int {
        // The default is transparent, so disabling never restores an opaque bar.
        return android.graphics.Color.TRANSPARENT
    }

    /**
     * Цвет статус бара по умолчанию
     */
    private fun getDefaultStatusBarColor(): Int {
        return android.graphics.Color.TRANSPARENT
    }
}

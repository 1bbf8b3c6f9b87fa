/*
 * Configures how activities handle the system bars. onCreate sets up the window through
 * EdgeToEdgeUtils, and setContentView with a layout id then pads the view found by rootViewId so
 * content clears the system bars. Below API 30, each of these paths instead paints both bars black
 * and hides them. A mutable flag, changed by enableEdgeToEdge and disableEdgeToEdge, decides which
 * branch setupEdgeToEdge takes.
 */
package ru.sollenix.drabetia

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

/**
 * Базовый класс Activity
 * Применяет системные отступы к корневому представлению и настраивает edge-to-edge
 */
abstract class BaseActivity(val rootViewId: Int?) : AppCompatActivity() {
    /**
     * True from API 30 (R) on; below that, every setup method hides the bars instead of applying
     * paddings.
     */
    private val isNeedEdgeToEdge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    /**
     * Starts true, so the first setupEdgeToEdge call from onCreate attempts edge-to-edge.
     */
    private var isEdgeToEdgeEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupEdgeToEdge()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Runs after inflation, because findViewById can only find the rootViewId view once
        // content is set.
        setupSystemPaddings()
    }

    private fun setupSystemPaddings() {
        if (!isNeedEdgeToEdge) {
            hideSystemBars()
            return
        }

        // A null rootViewId skips padding, and a view that is not found arrives as null, which
        // updateSystemPaddings ignores.
        rootViewId?.let { viewId ->
            val rootView = findViewById<ViewGroup>(viewId)
            updateSystemPaddings(rootView)
        }
    }

    protected fun updateSystemPaddings(rootView: View?) {
        if (!isNeedEdgeToEdge) {
            hideSystemBars()
            return
        }

        rootView?.let { view ->
            SystemPaddingHelper.applySystemBarsPadding(view)
        }
    }

    /**
     * Настраивает edge-to-edge в зависимости от версии Android
     */
    private fun setupEdgeToEdge() {
        if (!isNeedEdgeToEdge) {
            hideSystemBars()
            return
        }

        // EdgeToEdgeUtils.isEdgeToEdgeSupported is true only from API 35, so on API 30 to 34 the
        // else branch runs.
        if (isEdgeToEdgeEnabled && EdgeToEdgeUtils.isEdgeToEdgeSupported()) {
            EdgeToEdgeUtils.setEdgeToEdge(this.window, window.decorView)
        } else {
            EdgeToEdgeUtils.disableEdgeToEdge(this.window)
        }
        window.navigationBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    /**
     * Скрывает системные бары для полноэкранного режима
     */
    protected fun hideSystemBars() {
        window.apply {
            // Colors are set before hiding, so bars that reappear after a swipe show black.
            navigationBarColor = Color.BLACK
            statusBarColor = Color.BLACK
        }
        EdgeToEdgeUtils.hideSystemBars(window)
    }

    /**
     * Включает edge-to-edge для API 35+
     */
    protected fun enableEdgeToEdge() {
        // Below API 35 this returns without touching the flag or the window.
        if (!EdgeToEdgeUtils.isEdgeToEdgeSupported()) return

        isEdgeToEdgeEnabled = true
        setupEdgeToEdge()
    }

    /**
     * Отключает edge-to-edge
     */
    protected fun disableEdgeToEdge() {
        // The cleared flag matters only if setupEdgeToEdge runs again, and enableEdgeToEdge sets
        // it back first.
        isEdgeToEdgeEnabled = false
        EdgeToEdgeUtils.disableEdgeToEdge(this.window)
    }

    /**
     * Показывает системные бары
     */
    protected fun showSystemBars() {
        EdgeToEdgeUtils.showSystemBars(window)
    }

    /**
     * Проверяет, поддерживается ли данная версия Android для edge-to-edge
     */
    protected fun isEdgeToEdgeSupported(): Boolean {
        return EdgeToEdgeUtils.isEdgeToEdgeSupported()
    }

    /**
     * Получает текущий статус edge-to-edge в приложении
     */
    protected fun getEdgeToEdgeStatus(): String {
        return EdgeToEdgeUtils.getCurrentEdgeToEdgeStatus()
    }
}

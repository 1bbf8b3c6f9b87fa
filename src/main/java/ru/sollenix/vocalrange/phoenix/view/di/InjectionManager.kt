/*
 * Lazily builds the start and your-voice subcomponents from the application component and caches
 * each one. Every get returns the same instance until the matching clear method drops it, and the
 * next get after a clear builds a new one. The App instance must already be reachable through
 * App.instance() when a get first runs.
 */
package ru.sollenix.vocalrange.phoenix.view.di

import ru.sollenix.vocalrange.phoenix.view.App
import ru.sollenix.vocalrange.phoenix.view.di.component.StartComponent
import ru.sollenix.vocalrange.phoenix.view.di.component.YourVoiceComponent

object InjectionManager {

    private var startComponent: StartComponent? = null
    private var yourVoiceComponent: YourVoiceComponent? = null

    fun getStartComponent(): StartComponent {
        if (startComponent == null) {
            startComponent = App.instance().applicationComponent.startComponentBuilder().build()
        }
        return startComponent!!
    }

    fun clearStartComponent() {
        startComponent = null
    }

    fun getYourVoiceComponent(): YourVoiceComponent {
        if (yourVoiceComponent == null) {
            yourVoiceComponent =
                    App.instance().applicationComponent.yourVoiceComponentBuilder().build()
        }
        return yourVoiceComponent!!
    }

    fun clearYourVoiceComponent() {
        yourVoiceComponent = null
    }
}

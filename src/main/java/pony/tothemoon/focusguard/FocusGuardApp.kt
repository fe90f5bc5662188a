package pony.tothemoon.focusguard

import android.app.Application
import app.injection.ApplicationComponentProvider
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Application (the manifest's android:name). It owns the app component, which
 * ApplicationComponentProvider builds on first use; activities, services and receivers reach it
 * through generatedComponent().
 */
class FocusGuardApp : Application(), GeneratedComponentManager<Any> {
    val componentManager = ApplicationComponentProvider(this)

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

package pony.tothemoon.focusguard

import android.app.Application
import app.injection.ApplicationComponentProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import pony.tothemoon.R
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Application (the manifest's android:name). It owns the app component, which
 * ApplicationComponentProvider builds on first use; activities, services and receivers reach it
 * through generatedComponent().
 */
class FocusGuardApp : Application(), GeneratedComponentManager<Any> {
    val componentManager = ApplicationComponentProvider(this)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // What Firebase's init provider does in a merged manifest: the default app from the
    // google_app_id resources.
    override fun onCreate() {
        super.onCreate()
        val options = FirebaseOptions.Builder()
            .setApplicationId(getString(R.string.google_app_id))
            .setProjectId(getString(R.string.project_id))
            .build()
        // The host may create the Application again in one process; the default app stays.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, options)
    }
}

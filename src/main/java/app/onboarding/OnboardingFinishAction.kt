/*
 * Logs the onboarding-finish view to Firebase Analytics with an empty bundle, waits two seconds,
 * then calls onFinished.
 */
package app.onboarding

import app.analytics.AnalyticsEvent
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.os.Bundle
import kotlinx.coroutines.delay

suspend fun OnboardingFinishAction(onFinished: () -> Unit) {
    AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME

    Firebase.analytics.logEvent("VIEW_ONBOARDING_FINISH", Bundle())
    delay(2000)
    onFinished()
}

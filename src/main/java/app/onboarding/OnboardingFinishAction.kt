package app.onboarding

import app.analytics.AnalyticsEvent
import app.firebase.FirebaseProvider
import android.os.Bundle
import kotlinx.coroutines.delay

suspend fun OnboardingFinishAction(onFinished: () -> Unit) {
    AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME

    FirebaseProvider.analytics().logEvent("VIEW_ONBOARDING_FINISH", Bundle())
    // Cancelling during this two-second wait means onFinished never runs.
    delay(2000)
    onFinished()
}

package app.applist

import V.p_2
import app.onboarding.OnboardingFinishAction
import pony.tothemoon.R

/** Onboarding's "finish" page. */
object AppListUi {
    /** Says that onboarding is done and, after two seconds (OnboardingFinishAction), calls [onClick]. */
    @JvmStatic
    fun AppList(onClick: () -> Unit, composer: p_2, changed: Int) {
        composer.S(-1264542934)
        composer.launchedEffect(onClick) { OnboardingFinishAction(onClick) }
        composer.emitText(composer.host.context.getString(R.string.onboarding_finish_title), null)
        composer.r()
    }
}

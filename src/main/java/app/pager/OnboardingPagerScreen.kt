package app.pager

import V.p_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.onboarding.DelayedFlagCoroutine
import app.onboarding.ScreenContentLambda2
import app.onboarding.ValueDeliveryStartLogger
import kotlinx.coroutines.CoroutineScope
import pony.tothemoon.R
import ui.UiModifier

/**
 * Onboarding's "value_delivery" pager: two pages, the current one shown. Next turns to the second
 * page, whose detail shows 300 ms after it is reached; on the second page Next calls [onNext].
 */
@Suppress("UNCHECKED_CAST")
fun OnboardingPagerScreen(onNext: () -> Any?, composer: p_2, changed: Int) {
    composer.S(-1729148153)
    composer.launchedEffect(Unit, ValueDeliveryStartLogger(2, null) as suspend CoroutineScope.() -> Unit)
    var pager = composer.G()
    if (pager === V.l_2.a) {
        pager = PagerState(0, 0f) { 2 }
        composer.a0(pager)
    }
    val pagerState = pager as PagerState
    var flag = composer.G()
    if (flag === V.l_2.a) {
        flag = mutableStateOf(false)
        composer.a0(flag)
    }
    val visible = flag as MutableState<Boolean>
    val page = pagerState.currentPage
    composer.launchedEffect(page) { DelayedFlagCoroutine(pagerState, visible) }
    composer.U()
    if (composer.inserting) composer.l(null) else composer.d0()
    ScreenContentLambda2(0, visible).invoke(null, page, composer, 0)
    val next = composer.host.context.getString(R.string.onboarding_next)
    composer.emitText(next, UiModifier { if (page == 0) pagerState.requestScrollToPage(1, 0f) else onNext() })
    composer.p(true)
    composer.r()
}

/** The pager's first page. */
fun PagerFirstPage(composer: p_2, changed: Int) {
    composer.S(-1003710342)
    composer.emitText(composer.host.context.getString(R.string.onboarding_value_first), null)
    composer.r()
}

/** The pager's second page; its detail line shows once [visible]. */
fun PagerSecondPage(visible: Boolean, composer: p_2, changed: Int) {
    composer.S(1407339004)
    val context = composer.host.context
    composer.emitText(context.getString(R.string.onboarding_value_second), null)
    if (visible) composer.emitText(context.getString(R.string.onboarding_value_second_detail), null)
    composer.r()
}

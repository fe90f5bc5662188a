/*
 * Emits the onboarding start page. A logging effect starts first. Then a Boolean state that begins
 * false is handed to DelayedTrueCoroutine by a second effect keyed on that state. The title and
 * message are always emitted, and the start button only once the state is true.
 */
package app.start

import V.p_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.onboarding.DelayedTrueCoroutine
import app.onboarding.ValueStartLogger
import kotlinx.coroutines.CoroutineScope
import pony.tothemoon.R
import ui.UiModifier

/** Onboarding's first page ("value_start"): what the app does; the start button shows after 800 ms. */
@Suppress("UNCHECKED_CAST")
fun StartScreen(onNext: () -> Any?, composer: p_2, changed: Int) {
    composer.S(1549672042)
    composer.launchedEffect(Unit, ValueStartLogger(2, null) as suspend CoroutineScope.() -> Unit)
    var visible = composer.G()
    // A new false state is made and passed to a0 only when G yields the V.l_2.a marker; otherwise
    // the object G yields is reused.
    if (visible === V.l_2.a) {
        visible = mutableStateOf(false)
        composer.a0(visible)
    }
    val buttonVisible = visible as MutableState<Boolean>
    composer.launchedEffect(buttonVisible) { DelayedTrueCoroutine(buttonVisible) }
    val context = composer.host.context
    composer.U()
    if (composer.inserting) composer.l(null) else composer.d0()
    composer.emitText(context.getString(R.string.onboarding_value_start_title), null)
    composer.emitText(context.getString(R.string.onboarding_value_start_message), null)
    // Until the delay sets the flag, the page holds just the two texts; the button's tap calls
    // onNext and drops its result.
    if (buttonVisible.value) composer.emitText(context.getString(R.string.onboarding_start), UiModifier { onNext() })
    composer.p(true)
    composer.r()
}

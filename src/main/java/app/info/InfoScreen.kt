package app.info

import V.p_2
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.admin.BillingViewModel
import app.admin.ReservedLockAction
import app.di.ScreenViewModels
import app.model.serial.LockCategory
import app.permission.PermissionScreenContent
import app.compose.state2.ComposeContext
import app.ui.shared.PreventEditCards
import kotlinx.coroutines.launch
import pony.tothemoon.R
import ui.UiModifier

/**
 * The "prevent_edit_setting" page (view model ProviderFactory index 12): what preventing edits
 * does, its switch and its period card. The switch passes the first commit's edit gate
 * (ReservedLockAction kind 0): without premium it tells so and opens the premium page
 * ([onPremium] with a "from" name); while a lock is within the period it refuses; the card
 * (SharedUtils.ImportCta; its click, DeferredActionLambda 27, acts only while on) opens the period picker (PermissionScreenContent v2,
 * whose pick is DeferredActionLambda 26), which stores the period.
 */
fun InfoScreen(modifier: Any?, onBack: () -> Any?, onPremium: (String) -> Unit, composer: p_2, changed: Int) {
    composer.S(1923166405)
    val context = composer.host.context
    val vm = ScreenViewModels.get(composer, BillingViewModel::class.java, 12)
    val current = V.d_2.w(vm.launchDelayState, composer).value as LockCategory
    val premium = V.d_2.w(vm.billingState, composer).value as Boolean
    val withinPeriod = V.d_2.v(vm.confirmState, false, null, composer, 0, 0).value as Boolean
    val picking = composer.remember(1923166406, null) { mutableStateOf(false) }
    val refused = composer.remember(1923166407, null) { mutableStateOf(false) }
    val store = { category: Any? -> vm.viewModelScope.launch { vm.settings.resetMode(category as LockCategory) }; picking.value = false }
    val on = current != LockCategory.NONE
    val gate = ReservedLockAction(
        { store(if (on) LockCategory.NONE else LockCategory.ONE_HOUR) }, context, { onPremium(it as String) },
        mutableStateOf(current), mutableStateOf(withinPeriod), refused, mutableStateOf(premium),
    )
    composer.U()
    if (composer.inserting) composer.l(null) else composer.d0()
    composer.emitText(context.getString(R.string.prevent_edit_title), null)
    composer.emitText(context.getString(R.string.prevent_edit_message), null)
    h4.i.f(on, { gate() }, true, true, composer, 0, 0)
    if (refused.value) composer.emitText(context.getString(R.string.prevent_edit_refused), UiModifier { refused.value = false })
    PreventEditCards.ImportCta(current, { picking.value = true }, null, composer as ComposeContext, 0)
    if (picking.value) PermissionScreenContent({ picking.value = false }, current, store).invoke(composer, 0)
    composer.emitText(context.getString(R.string.back), UiModifier { onBack() })
    composer.p(true)
    composer.r()
}

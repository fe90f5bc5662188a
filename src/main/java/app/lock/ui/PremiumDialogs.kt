/*
 * Shows the premium offer dialog, fed by two view models taken from the current
 * ViewModelStoreOwner unless the caller's are reused. Three keyed effects run beside it: one
 * start-up effect on both models, one effect on the dialog model's billingState and one on the
 * purchase model's timeSaleEnd. The onDismiss callback and the current Activity go to the effects
 * and the dialog content. On exit the restart scope is given a lambda that calls the dialog again
 * with the view models in use.
 */
package app.lock.ui

import V.h0_2
import V.p_2
import android.app.Activity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner as e0_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras as l0_2
import app.helpers.m_2
import g9.C_2

/**
 * The time-limited premium offer of ComposeLockUtils, moved out of ComposeLockDialogs.kt (whose
 * lockScreenContent is not in the build).
 */
abstract class PremiumDialogs {
    companion object {
        // Dialog backed by two view models; its content gets the current activity.
        @JvmStatic
        fun premiumDialog(
            dialogViewModel: lb.i?,
            purchaseViewModel: lb.m_2?,
            onDismiss: () -> Unit,
            composer: p_2,
            changed: Int
        ) {
            composer.S(-837186955)
            // Builds the change mask; for onDismiss with no caller bits, the composer's comparison
            // yields 256 when it changed and 128 when it is the same.
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onDismiss)) 256 else 128)
            }
            val currentDialogViewModel: lb.i?
            val currentPurchaseViewModel: lb.m_2?
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
                currentDialogViewModel = dialogViewModel
                currentPurchaseViewModel = purchaseViewModel
            } else {
                composer.N()
                val resolvedDirty: Int
                val resolvedDialogViewModel: lb.i
                val resolvedPurchaseViewModel: lb.m_2
                // When bit 1 of changed is set and composer.w() is false, the passed view models
                // are cast and reused, so a null one throws here.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    resolvedDialogViewModel = dialogViewModel as lb.i
                    resolvedPurchaseViewModel = purchaseViewModel as lb.m_2
                    // Clears the view-model bits and keeps onDismiss's bits (0x380) for the
                    // effects below.
                    resolvedDirty = dirty and 0x7e.inv()
                } else {
                    composer.R(1890788296)
                    // Without a ViewModelStoreOwner in composition this throws
                    // IllegalStateException.
                    val owner: e0_2 = b2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory: u8.f_2 = m_2.Z(owner, composer)
                    composer.R(1729797275)
                    val extras: l0_2 = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val created: ViewModel = app.di.ScreenViewModels.get(composer, lb.i::class.java, 9)
                    composer.p(false)
                    composer.p(false)
                    resolvedDialogViewModel = created as lb.i
                    composer.R(1890788296)
                    val secondOwner: e0_2 = b2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val secondFactory: u8.f_2 = m_2.Z(secondOwner, composer)
                    composer.R(1729797275)
                    val secondExtras: l0_2 = if (secondOwner is HasDefaultViewModelProviderFactory) secondOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val secondCreated: ViewModel = app.di.ScreenViewModels.get(composer, lb.m_2::class.java, 13)
                    composer.p(false)
                    composer.p(false)
                    resolvedPurchaseViewModel = secondCreated as lb.m_2
                    resolvedDirty = dirty and 0x7e.inv()
                }
                composer.q()
                currentDialogViewModel = resolvedDialogViewModel
                currentPurchaseViewModel = resolvedPurchaseViewModel
                val unit = C_2.a
                composer.Q(1976793366)
                // The start-up lambda is rebuilt only when either view model changed or its slot
                // is still empty; otherwise the stored one is reused.
                val viewModelsChanged = composer.h(resolvedDialogViewModel) or composer.h(resolvedPurchaseViewModel)
                var initSlot = composer.G()
                val empty = V.l_2.a
                if (viewModelsChanged || initSlot == empty) {
                    initSlot = jb.g_2(resolvedDialogViewModel, resolvedPurchaseViewModel, null)
                    composer.a0(initSlot)
                }
                val initEffect = initSlot as (Any?, Any?) -> Any?
                composer.p(false)
                // Keyed on the constant C_2.a, so the key itself does not change between
                // recompositions.
                V.d_2.e(composer, unit, initEffect)
                val state = resolvedDialogViewModel.billingState.value as lb.d_2
                composer.Q(1976800696)
                val stateChanged = composer.h(state) or composer.h(resolvedDialogViewModel)
                val onDismissBits = resolvedDirty and 0x380
                // onDismissBits == 256 means onDismiss differs from last time, so the
                // billing-state lambda must capture the new one.
                val stateEffectChanged = stateChanged or (onDismissBits == 256)
                var stateSlot = composer.G()
                if (stateEffectChanged || stateSlot == empty) {
                    stateSlot = jb.h_2(state, resolvedDialogViewModel, onDismiss, null)
                    composer.a0(stateSlot)
                }
                val stateEffect = stateSlot as (Any?, Any?) -> Any?
                composer.p(false)
                // Keyed on the billing state, so each new state value gets its own run of the
                // effect.
                V.d_2.e(composer, state, stateEffect)
                // The context must be an Activity; any other context throws ClassCastException.
                val activity = composer.k(LocalContext) as Activity
                val purchaseKey: Long? = resolvedPurchaseViewModel.timeSaleEnd.value
                composer.Q(1976811283)
                // Rebuilt when the purchase view model or onDismiss changed.
                val purchaseChanged = composer.h(resolvedPurchaseViewModel) or (onDismissBits == 256)
                var purchaseSlot = composer.G()
                if (purchaseChanged || purchaseSlot == empty) {
                    purchaseSlot = jb.i(resolvedPurchaseViewModel, onDismiss, null)
                    composer.a0(purchaseSlot)
                }
                val purchaseEffect = purchaseSlot as (Any?, Any?) -> Any?
                composer.p(false)
                // Keyed on `resolvedPurchaseViewModel.timeSaleEnd.value`. A null result is a valid key like
                // any other value.
                V.d_2.e(composer, purchaseKey, purchaseEffect)
                // Passes onDismiss's change bits into the first parameter slot: 256 shr 6 = 4, 4
                // and 0xe = 4, 4 or 0x1b0 = 0x1b4.
                Ca.h_2.j(
                    onDismiss, g1.t_2(false, false, false),
                    d0.f_2.b(-114691714, jb.j_2(resolvedDialogViewModel, resolvedPurchaseViewModel, state, onDismiss, activity), composer),
                    composer, ((resolvedDirty shr 6) and 0xe) or 0x1b0
                )
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                // Captures the caller's original changed value, not the computed mask.
                scope.d = Ba.o_2(currentDialogViewModel, currentPurchaseViewModel, onDismiss, changed, 12)
            }
        }
    }
}

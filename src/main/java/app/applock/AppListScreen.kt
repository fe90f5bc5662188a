/*
 * Lays out a padded column and picks its content by the runtime type of the selection state. A
 * loading state adds nothing. An error state passes the retry string to u0_2.d. An
 * AppSelectionState passes the search query with vm::search to one call and the selected count
 * with vm::deselectAll to another. It then hands the filtered apps, the selected packages, a
 * ToggleAction and _onAction to E4.b_2.E.
 */
package app.applock

import C.T_2
import C.u_2
import C.w_2
import G0.n_2
import J6.u0_2
import V.Q
import V.X_2
import V.d0_2
import V.p_2
import app.admin.ToggleAction
import app.apppicker.AppPickerViewModel
import app.apppicker.AppSelectionState
import app.apppicker.ErrorState
import app.apppicker.LoadingState
import app.apppicker.LockTarget
import app.ui.theme.ColorPalette
import h0.o_2
import app.helpers.m_2
import pony.tothemoon.R

/**
 * Invoked with the inner padding, the composer and a changed bit mask; everything else the body
 * reads comes from these five constructor fields.
 */
class AppListScreen(
    @JvmField val _selectionState: LockTarget,
    @JvmField val viewModel: AppPickerViewModel,
    @JvmField val isLoading: X_2<Boolean>,
    @JvmField val _onAction: () -> Unit,
    @JvmField val _isLoading: X_2<Any?>,
) : (T_2, p_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        innerPadding: T_2,
        composer: p_2,
        changed: Int
    ) {
        var dirty = changed
        // Only when both bits of mask 6 are clear in changed is composer.f asked about
        // innerPadding; it adds 4 when it returns true and 2 otherwise.
        if ((changed and 6) == 0)
            dirty =
                dirty or (if (composer.f(innerPadding)) 4 else 2)

        // Mask 0x13 keeps bits 1, 2 and 16, and the body is skipped only when the result is
        // exactly 18 and composer.x() is true. Example: changed 16 with composer.f false gives
        // dirty 18, which may skip; with composer.f true dirty is 20, 20 and 0x13 is 16, and the
        // body runs.
        if ((dirty and 0x13) == 18 && composer.x())
            composer.L()
        else {
            // Column node with the inner padding applied
            val modifierCompanion = h0.l_2.a
            val paddedModifier: o_2 = androidx.compose.foundation.layout.a_2.i(modifierCompanion, innerPadding)
            val measurePolicy: w_2 = u_2.a(C.j_2.c, h0.b_2.m, composer, 0)
            val compositeKeyHash = composer.P
            val localMap: d0_2 = composer.m()
            val materialized: o_2 = h0.a_2.d(composer, paddedModifier)
            val constructor: n_2 = G0.i.b
            composer.U()
            // The two paths differ only in this call; the V.d_2.U calls below run on both.
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            V.d_2.U(composer, measurePolicy, G0.i.e)
            V.d_2.U(composer, localMap, G0.i.d)
            val setCompositeKeyHash: G0.h_2 = G0.i.f
            // t.o_2.m runs only when composer.O is set or composer.G() differs from the key hash
            // read above.
            if (composer.O || composer.G() != compositeKeyHash) {
                t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            V.d_2.U(composer, materialized, G0.i.c)

            // Copied to a local so the is-checks smart-cast it; a LockTarget of none of the three
            // handled types ends in composer.p(false) and then throws A6.o_2().
            val state = _selectionState
            if (state is LoadingState) {
                // On every path, each composer.Q below is matched by a composer.p(false),
                // including just before the throw, and nested pairs close in reverse order; keep
                // that balance when adding branches.
                composer.Q(-921070004)
                composer.p(false)
            } else if (state is ErrorState) {
                composer.Q(-921068014)
                u0_2.d(
                    null, S7.l_2.K(R.string.retry, composer), true, null, null, null, null,
                    false, false, null, composer, 384, 1017
                )
                composer.p(false)
            } else {
                if (state !is AppSelectionState) {
                    composer.Q(-921070560)
                    composer.p(false)
                    throw A6.o_2()
                }
                composer.Q(1511889064)
                composer.Q(-921061217)
                val loading = isLoading
                // The field_required text, on an errorRed background with padding values 16 and 8,
                // goes to m_2.e only while isLoading.value is false.
                if (!loading.value) {
                    m_2.e(
                        S7.l_2.K(R.string.field_required, composer),
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.a,
                                ColorPalette.errorRed, o0.o_2.a
                            ), 16f, 8f
                        ), 0L, a1.g_2(3), 0, 0, composer, 0, 52
                    )
                }
                composer.p(false)
                val query = state.searchQuery
                composer.Q(-921046375)
                val vm = viewModel
                val searchChanged = composer.h(vm)
                var searchRef = composer.G()
                val empty = V.l_2.a
                // The stored vm::search reference is reused unless composer.h(vm) returns true or
                // the slot holds V.l_2.a; then a new reference is stored through composer.a0. The
                // deselectAll reference below follows the same rule.
                if (searchChanged || searchRef == empty) {
                    searchRef = vm::search
                    composer.a0(searchRef)
                }
                composer.p(false)
                val onSearch = searchRef as (String) -> Unit
                val padding = 24f
                com.facebook.appevents.j_2.m(
                    query, onSearch,
                    androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding), composer, 384
                )
                val selectedCount = state.selectedPackages.size
                composer.Q(-921040514)
                val deselectChanged = composer.h(vm)
                var deselectRef = composer.G()
                if (deselectChanged || deselectRef == empty) {
                    deselectRef = vm::deselectAll
                    composer.a0(deselectRef)
                }
                composer.p(false)
                com.facebook.appevents.n_2.a(
                    selectedCount, deselectRef as () -> Unit,
                    androidx.compose.foundation.layout.a_2.l(modifierCompanion, padding, 0.0f, 2), composer, 384
                )
                val loadingValue = loading.value
                composer.Q(-921031741)
                // Plain or, unlike ||, evaluates all three checks every time, so each call runs
                // even after an earlier one is true; any true result rebuilds the ToggleAction.
                val toggleChanged = composer.f(loading) or composer.h(state) or composer.h(vm)
                var toggleRef = composer.G()
                if (toggleChanged || toggleRef == empty) {
                    toggleRef = ToggleAction(state, vm, loading, _isLoading)
                    composer.a0(toggleRef)
                }
                val onToggle = toggleRef as (Any?) -> Unit
                composer.p(false)
                val onAction = _onAction
                E4.b_2.E(loadingValue, state.filteredApps, state.selectedPackages, onToggle, onAction, null, composer, 0)
                composer.p(false)
            }
            // Reached after every branch that does not throw, following the composer.U() call made
            // before the branches.
            composer.p(true)
        }
    }
}

/*
 * Renders a fixed block of onboarding UI through the given composer, using no input besides the
 * composer and the changed bitmask. Unless the early-exit check holds, it builds a modifier with
 * AppColors.surface, gets a measure policy for alignment h0.b_2.n, and registers the policy, local
 * map, key hash and modifier on the composer. It then emits a resource title in AppColors.title,
 * an element sized with 20, and a P.b element using AppColors.progress over
 * AppColors.progressTrack.
 */
package app.ui

import C.u_2
import C.w_2

import G0.n_2

import app.ui.theme.ColorPalette as AppColors

import S.P

import V.d0_2
import V.p_2

import h0.l_2
import h0.o_2

import app.helpers.m_2

object OnboardingScreenContent : (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, changed: Int) {
        // With changed = 6, changed and 3 is 2, so if composer.x() is also true only composer.L()
        // runs and nothing is emitted; changed = 1 always builds.
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val companion = l_2.a
            val modifier: o_2 = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.j(companion, 50).j(androidx.compose.foundation.layout.c_2.a),
                    AppColors.surface,
                    I.e_2.a(8),
                ),
                24,
            )
            val alignment: h0.e_2 = h0.b_2.n
            val measurePolicy: w_2 = u_2.a(C.j_2.c, alignment, composer, 48)
            val compositeKeyHash = composer.P
            val localMap: d0_2 = composer.m()
            val materialized: o_2 = h0.a_2.d(composer, modifier)
            val factory: n_2 = G0.i.b
            composer.U()
            // composer.O chooses between composer.l(factory) and composer.d0() before the policy,
            // local map and modifier are set.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            V.d_2.U(composer, measurePolicy, G0.i.e)
            V.d_2.U(composer, localMap, G0.i.d)
            val setKeyHash: G0.h_2 = G0.i.f
            // The key hash is written only when composer.O holds or composer.G() differs from it.
            if (composer.O || composer.G() != compositeKeyHash) {
                t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            V.d_2.U(composer, materialized, G0.i.c)
            m_2.b(S7.l_2.K(2131886107, composer), null, AppColors.title, a1.g_2(3), 0, 0, composer, 0, 50)
            C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(companion, 20))
            P.b(
                androidx.compose.foundation.layout.c_2.h(companion, 32),
                AppColors.progress,
                0.0f,
                AppColors.progressTrack,
                0,
                composer,
                6,
                20,
            )
            composer.p(true)
        }
    }
}

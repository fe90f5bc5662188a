/*
 * Shows the lock-finish celebration. A first animation is drawn with a fill modifier. A second
 * node holds another animation built with 160f and a string-resource text. A remembered
 * FinishDelayEffect is handed to V.d_2.e with the key Unit. ReviewPrompt builds a dirty mask for
 * onFinish from `changed` and the composer, and it skips all work when that mask reads unchanged
 * and composer.x() agrees. Both nodes follow one fixed sequence: read the policy, hash, locals and
 * modifier, call U(), create or reuse the node, then run the four setters in order. The restart
 * lambda is registered on every call.
 */
package app.json

import C.u_2
import E0.I_2
import celebration.FinishDelayEffect
import effects.EffectRestartLambda

/**
 * The lock-finish celebration of AppUtils (an animation behind, an animation and a word of praise,
 * then onFinish), moved out of AppUtils.kt (not in the build).
 */
abstract class FinishCelebration {
    companion object {
        @JvmStatic
        fun ReviewPrompt(onFinish: () -> Unit, composer: V.p_2, changed: Int) {
            composer.S(-576418648)
            // When the caller's bits under 6 are 0, the composer decides: 4 if composer.h reports
            // onFinish differs from the stored value, otherwise 2. For example, changed = 0 with
            // the same lambda gives dirty = 2.
            val dirty = if ((changed and 6) == 0) (if (composer.h(onFinish)) 4 else 2) or changed else changed
            // The body is skipped only when the low bits read exactly 2 and composer.x() also
            // returns true; a dirty value of 4 or 3 always takes the else branch.
            if ((dirty and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                composer.Q(-585458337)
                // The effect object is rebuilt only when the onFinish slot holds 4 or the slot is
                // still empty.
                val onFinishChanged = (dirty and 0xe) == 4
                var effect = composer.G()
                if (onFinishChanged || effect == V.l_2.a) {
                    effect = FinishDelayEffect(onFinish, null)
                    composer.a0(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composer.p(false)
                // The key passed here is the constant Unit, so only the stored effect object
                // varies when onFinish changes.
                V.d_2.e(composer, Unit, effectBlock)
                val defaultModifier = h0.l_2.a
                val boxPolicy = C.q_2.e(h0.b_2.e, false)
                // The hash and locals are read before U(); this hash is compared after node setup
                // to decide whether setCompositeHash must run.
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = h0.a_2.d(composer, defaultModifier)
                val nodeFactory = G0.i.b
                composer.U()
                // composer.O chooses between creating a new node from nodeFactory and reusing the
                // current one through d0().
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = G0.i.e
                // The setters run in the order measure policy, locals, hash, modifier, and the
                // second node below repeats that order.
                V.d_2.U(composer, boxPolicy, setMeasurePolicy)
                val setLocals = G0.i.d
                V.d_2.U(composer, boxLocals, setLocals)
                val setCompositeHash = G0.i.f
                if (composer.O || composer.G() != boxHash) {
                    t.o_2.m(boxHash, composer, boxHash, setCompositeHash)
                }
                val setModifier = G0.i.c
                V.d_2.U(composer, boxModifier, setModifier)
                val backgroundAnimation =
                    com.facebook.appevents.n_2.N(c3.p_2(2131820545), composer).getValue() as com.airbnb.lottie.b_2
                val fillModifier = androidx.compose.foundation.layout.c_2.a
                val contentScale: I_2 = E0.i.b
                // The same long argument list, ending in four flag masks, is used for both
                // animations; only the animation and the modifier differ between the two calls.
                com.facebook.appevents.j_2.e(
                    backgroundAnimation, fillModifier, false, false, 0.0f, Int.MAX_VALUE, false, false, false, 0,
                    false, false, null, contentScale, false, false, null, false, 0, composer, 1572912, 196608, 0, 2064316
                )
                // This node is opened before the first node's closing p(true), so it sits inside
                // the first node.
                val columnPolicy = u_2.a(C.j_2.c, h0.b_2.n, composer, 48)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = h0.a_2.d(composer, defaultModifier)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                V.d_2.U(composer, columnLocals, setLocals)
                if (composer.O || composer.G() != columnHash) {
                    t.o_2.m(columnHash, composer, columnHash, setCompositeHash)
                }
                V.d_2.U(composer, columnModifier, setModifier)
                com.facebook.appevents.j_2.e(
                    com.facebook.appevents.n_2.N(c3.p_2(2131820544), composer).getValue() as com.airbnb.lottie.b_2,
                    androidx.compose.foundation.layout.c_2.h(defaultModifier, 160f), false, false, 0.0f,
                    Int.MAX_VALUE, false, false, false, 0, false, false, null, contentScale, false, false, null, false,
                    0, composer, 1572912, 196608, 0, 2064316
                )
                // Text from a string resource, with a modifier built from 0f and -8f and flags 48
                // and 60.
                h9.m_2.v(
                    S7.l_2.K(2131886492, composer), androidx.compose.foundation.layout.a_2.h(0.0f, -8f, 1), 0L, null,
                    0, 0, composer, 48, 60
                )
                // There are two closing calls, one for each U() above: the inner node first, then
                // the outer one.
                composer.p(true)
                composer.p(true)
            }
            // This runs whether or not the body was skipped, and it keeps `changed` rather than
            // dirty, so the next call recomputes the bits itself.
            composer.r()?.d = EffectRestartLambda(onFinish, changed, 2)
        }
    }
}

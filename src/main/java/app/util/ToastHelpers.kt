/*
 * Shows text by passing ToastContent to g1.n_2.b, and hands V.d_2.e a DelayedCallbackCoroutine
 * built from the literal 2000L and onDismiss. The duration argument plays no part in that block.
 */
package app.util

import V.p_2
import app.permission.DelayedCallbackCoroutine
import app.permission.LongBindAction
import app.permission.ToastContent
import g1.B_2
import g9.C_2

/** The toast of AppUtils (words shown for two seconds), moved out of AppUtils.kt, whose other members are not in the build yet. */
abstract class ToastHelpers {
    companion object {
        @JvmStatic
        fun ToastMessage(
            text: String,
            onDismiss: u9.a_2,
            modifier: h0.o_2?,
            duration: Long,
            composer: p_2,
            i2: Int
        ) {
            var durationMillis = duration
            composer.S(-2030736596)
            val dirty = if ((i2 and 6) == 0) i2 or (if (composer.f(text)) 4 else 2) else i2
            // 0xd80 fills the modifier slot (bits 6-8) with 0x180 and the duration slot (bits
            // 9-11) with 0xc00. So only text and onDismiss decide the 1170 skip test.
            val i3 = (if ((i2 and 0x30) == 0) dirty or (if (composer.h(onDismiss)) 32 else 16) else dirty) or 0xd80
            val resultModifier: h0.o_2?
            if ((i3 and 0x493) == 1170 && composer.x()) {
                composer.L()
                resultModifier = modifier
            } else {
                val companion = h0.l_2.a
                val unit = C_2.a
                composer.Q(753609111)
                // With 0xc00 always set, the first term never reads 2048. The block is therefore
                // rebuilt only when onDismiss's slot reads 32 or nothing is stored.
                val invalid = ((i3 and 0x1c00) == 2048) or ((i3 and 0x70) == 32)
                var effect = composer.G()
                if (invalid || effect == V.l_2.a) {
                    effect = DelayedCallbackCoroutine(2000L, onDismiss)
                    composer.a0(effect)
                }
                val block = effect as u9.e_2
                composer.p(false)
                V.d_2.e(composer, unit, block)
                g1.n_2.b(
                    h0.b_2.h,
                    0L,
                    null,
                    B_2(9, false),
                    d0.f_2.b(-1136221809, ToastContent(0, companion, text), composer),
                    composer,
                    27654
                )
                resultModifier = companion
                durationMillis = 2000L
            }

            // durationMillis is the caller's duration on the skip path and 2000L after the body
            // runs.
            composer.r()?.d = LongBindAction(text, onDismiss, resultModifier, durationMillis, i2)
        }
    }
}

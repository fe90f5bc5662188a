/*
 * Draws the paywall's reviews. ReviewsRow lays out three ReviewCard calls in one row. Each card is
 * a column: its top row holds a leading element, a fixed rating, a dot and the author, with the
 * review text below. Both functions build a dirty mask from changed and their arguments and may
 * take a skip path. Each finishes by storing in scope.d an object built from its own arguments.
 */
package app.ui.helpers

import V.p_2

/**
 * The paywall's review cards of UiHelpers, moved out of UiHelpers.kt (not in the build).
 */
abstract class ReviewCards {
    companion object {
        @JvmStatic
        fun ReviewCard(author: String, review: String, composer: p_2, changed: Int) {
            composer.S(-13327342)
            // When bits 1 and 2 of changed are clear, composer.f(author) adds 4 if true and 2 if
            // false; otherwise changed is used as it stands.
            val dirtyFirst = if ((changed and 6) == 0) (if (composer.f(author)) 4 else 2) or changed else changed
            // The review check uses bits 4 and 5 in the same way, adding 32 or 16.
            val dirty = if ((changed and 0x30) == 0) dirtyFirst or (if (composer.f(review)) 32 else 16) else dirtyFirst
            // Only a mask with bit 1 and bit 4 set and bit 0 clear can skip. For example, changed
            // 0 with both checks false gives 2 or 16 = 18, which matches. If author differs, 4 or
            // 16 = 20 gives 20 and 0x13 = 16, so the body runs. If changed carries bit 0, the
            // masked value is odd and never 18.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val base = h0.l_2.a
                val cardModifier = androidx.compose.foundation.layout.a_2.j(
                    q4.d_2.h(androidx.compose.foundation.layout.c_2.k(280f), 1f, Ka.a_2.l, I.e_2.a(12f)), 24f
                )
                val columnPolicy = C.u_2.a(C.j_2.c, h0.b_2.m, composer, 0)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.m()
                val columnModifier = h0.a_2.d(composer, cardModifier)
                val constructor = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = G0.i.e
                V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = G0.i.d
                V.d_2.U(composer, columnLocalMap, setLocalMap)
                val setCompositeKeyHash = G0.i.f
                // The key hash is passed on only while O is set or when G differs from it.
                if (composer.O || composer.G() != columnKeyHash) {
                    t.o_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = G0.i.c
                V.d_2.U(composer, columnModifier, setModifier)
                val rowPolicy = C.Y_2.a(C.j_2.a, h0.b_2.k, composer, 48)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowModifier = h0.a_2.d(composer, base)
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, rowPolicy, setMeasurePolicy)
                V.d_2.U(composer, rowLocalMap, setLocalMap)
                if (composer.O || composer.G() != rowKeyHash) {
                    t.o_2.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, rowModifier, setModifier)
                h9.m_2.l(
                    E4.b_2.y0(2131165536, composer, 0), androidx.compose.foundation.layout.c_2.h(base, 10f), null,
                    null, 0.0f, null, composer, 432, 120
                )
                // smallGap is reused for the gaps before the rating and before the author, with a
                // narrower 2f gap before the dot.
                val smallGap = 4f
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(base, smallGap))
                // The rating text "5.0" and its color are fixed and do not come from the
                // parameters.
                h9.m_2.t("5.0", null, o0.o_2.d(4294954531L), null, 0, 0, composer, 390, 58)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(base, 2f))
                val textColor = Ka.a_2.q
                h9.m_2.t("\u2219", null, textColor, null, 0, 0, composer, 6, 58)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(base, smallGap))
                // dirty and 0xe hands the author's bits from the mask to the text call.
                h9.m_2.t(author, null, textColor, null, 0, 0, composer, dirty and 0xe, 58)
                composer.p(true)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(base, 8f))
                // Shifting right by 3 moves the review's bits 4 and 5 down to bits 1 and 2. For
                // example, 20 shr 3 = 2, and 2 and 0xe = 2; the 0x36000 flags are then added.
                h9.m_2.b(review, null, textColor, null, 2, 5, composer, ((dirty shr 3) and 0xe) or 0x36000, 10)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Pa.g_2(changed, 9, author, review)
            }
        }

        @JvmStatic
        fun ReviewsRow(modifier: h0.o_2, composer: p_2, changed: Int) {
            composer.S(-1623951943)
            // Same scheme as ReviewCard with a single argument: changed 0 and f(modifier) false
            // gives 2, so the skip test below can match; true gives 4, and 4 and 3 = 0, so the
            // body runs.
            val dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val scrollState = w9.a_2.j0(composer)
                val scrollable = h0.a_2.b(
                    modifier, androidx.compose.foundation.e_2(scrollState, false, null, true, false)
                )
                val rowPolicy = C.Y_2.a(C.j_2.g(16f), h0.b_2.j, composer, 6)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = h0.a_2.d(composer, scrollable)
                val constructor = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, rowPolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val base = h0.l_2.a
                val spacing = 8f
                // The three cards are emitted in a fixed order, each with its own pair of texts,
                // and a trailing gap of spacing closes the row.
                ReviewCard(
                    i2.a_2.g(base, spacing, composer, 2131886565, composer), S7.l_2.K(2131886566, composer),
                    composer, 0
                )
                ReviewCard(S7.l_2.K(2131886567, composer), S7.l_2.K(2131886568, composer), composer, 0)
                ReviewCard(S7.l_2.K(2131886569, composer), S7.l_2.K(2131886570, composer), composer, 0)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(base, spacing))
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // The stored object carries modifier, changed and kind 11.
                scope.d = Ja.p_2(modifier, changed, 11)
            }
        }
    }
}

/*
 * Renders one of three Compose blocks chosen by caseId. Case 0 shows the contentB string in a box
 * built on the contentA modifier. Case 1 builds a close control from the contentA callback and
 * contentB. Any other caseId builds an outer box whose modifier takes a callback derived from
 * contentA; it holds a height-capped card with a column of a title and q4.d_2.b content, both
 * built from the contentB set. Each case begins with the same skip test, and each node is built in
 * one fixed order: composer.U(), composer.l(nodeFactory) or composer.d0(), the four setters, then
 * the children.
 */
package app.permission

import android.content.res.Configuration
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.action.PairedAction
import app.event.ForwardingAction
import app.gesture.StaticAction
import app.ui.theme.ColorPalette

class ComposeSectionContent(
    val caseId: Int,
    val contentA: Any?,
    val contentB: Any?
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            // Popup box
            0 -> {
                val composer = p1 as V.p_2
                val changed = (p2 as Number).toInt()
                // p1 is the composer and p2 an int of change flags. (changed and 3) == 2 holds
                // only when bit 2 is set and bit 1 is clear, e.g. 2 or 6 but not 3. Only then,
                // with composer.x() also true, is composer.L() called instead of building the
                // content. Case 1 and the last case open with the same test.
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val figureModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.k(contentA as h0.o_2, 24f, 16f),
                            o0.t_2.b(0.8f, ColorPalette.black), // Semi-Transparent Black
                            I.e_2.a(40)
                        ),
                        32f, 8f
                    )

                    val boxModifier = C.q_2.e(h0.b_2.e, false)

                    val m = composer.P
                    val localMap = composer.m()
                    val composeModifier = h0.a_2.d(composer, figureModifier)
                    val nodeFactory = G0.i.b

                    composer.U()
                    // composer.O picks the branch: true passes nodeFactory to composer.l, false
                    // calls composer.d0. The same flag also forces the key hash write below.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    V.d_2.U(composer, boxModifier, G0.i.e)
                    V.d_2.U(composer, localMap, G0.i.d)
                    val fLambda = G0.i.f
                    // m is read from composer.P before composer.U(). t.o_2.m then writes it
                    // through fLambda when composer.O is true or composer.G() returns something
                    // else, and is skipped when they match.
                    if (composer.O || composer.G() != m) {
                        t.o_2.m(m, composer, m, fLambda)
                    }
                    V.d_2.U(composer, composeModifier, G0.i.c)

                    // The cast requires contentB to be a String in case 0; any other value throws
                    // ClassCastException.
                    h9.m_2.b(contentB as String, null, 0L, a1.g_2(3), 0, 0, composer, 0, 54)

                    // Each composer.U() here is matched by one later composer.p(true), and each
                    // composer.Q(key) by one composer.p(false). The nested column in the last case
                    // closes inner before outer, and dropping or reordering one call leaves the
                    // pairs unbalanced.
                    composer.p(true)
                }
            }

            // Close button
            1 -> {
                val composer = p1 as V.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val contentDescription = S7.l_2.K(R.string.close, composer)

                    composer.Q(-1363996868)
                    val screenState = contentB
                    val stateChanged = composer.h(screenState)
                    val onClose = contentA as () -> Unit
                    // Kotlin's or on Booleans does not short-circuit, so composer.f(onClose) is
                    // called even when composer.h(screenState) already returned true. The action
                    // is rebuilt if either is true or composer.G() returns V.l_2.a, and reused
                    // otherwise.
                    val anyChanged = stateChanged or composer.f(onClose)
                    var closeAction = composer.G()
                    if (anyChanged || closeAction == V.l_2.a) {
                        closeAction = PairedAction(25, screenState, onClose)
                        composer.a0(closeAction)
                    }
                    val onConfirm = closeAction as () -> Unit
                    composer.p(false)

                    // contentA is passed twice: directly, and inside the PairedAction given as
                    // onConfirm. Both casts need contentA to be a () -> Unit.
                    S7.l_2.a(null, contentA as () -> Unit, null, contentDescription, onConfirm, false, composer, 0, 37)
                }
            }

            // Popup column over a full-size box
            else -> {
                val composer = p1 as V.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val fillModifier = h0.l_2.a
                    val centerAlign: FillElement = androidx.compose.foundation.layout.c_2.c

                    composer.Q(-1794584781)
                    val onDismiss = contentA as () -> Unit
                    val dismissChanged = composer.f(onDismiss)
                    var dismissAction = composer.G()
                    val emptySlot = V.l_2.a
                    // Only contentA feeds this slot, so a new ForwardingAction(21, onDismiss) is
                    // made when composer.f returns true or the slot holds emptySlot; otherwise the
                    // stored action is reused.
                    if (dismissChanged || dismissAction == emptySlot) {
                        dismissAction = ForwardingAction(21, onDismiss)
                        composer.a0(dismissAction)
                    }
                    val alignCallback = dismissAction as () -> Unit
                    composer.p(false)

                    val alignedModifier = androidx.compose.foundation.a_2.d(7, centerAlign, null, alignCallback, false)
                    val boxModifier = C.q_2.e(h0.b_2.h, false)

                    val m = composer.P
                    val localMap = composer.m()
                    val composeModifier = h0.a_2.d(composer, alignedModifier)
                    val nodeFactory = G0.i.b

                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = G0.i.e
                    V.d_2.U(composer, boxModifier, setMeasurePolicy)
                    val setLocalMap = G0.i.d
                    V.d_2.U(composer, localMap, setLocalMap)
                    val fLambda = G0.i.f
                    if (composer.O || composer.G() != m) {
                        t.o_2.m(m, composer, m, fLambda)
                    }
                    val setModifier = G0.i.c
                    V.d_2.U(composer, composeModifier, setModifier)

                    val configuration = composer.k(AndroidCompositionLocals_androidKt.a) as Configuration

                    // The card's maximum height is 84% of the screen height in dp, e.g.
                    // screenHeightDp 800 gives 672f, while the minimum stays 0f.
                    val targetMaxHeight = (configuration.screenHeightDp * 0.84).toFloat()

                    val popupCardModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.a_2.b(
                            fillModifier,
                            ColorPalette.translucentBlack,
                            I.e_2.b(8f, 8f)
                        ).j(androidx.compose.foundation.layout.c_2.a),
                        0f, // minHeight
                        targetMaxHeight, // maxHeight
                        1
                    )

                    composer.Q(1466347428)
                    var cardAction = composer.G()
                    // cardAction depends on no input, so StaticAction(15) is created only when
                    // composer.G() returns emptySlot, and the stored one is reused on later
                    // passes.
                    if (cardAction == emptySlot) {
                        cardAction = StaticAction(15)
                        composer.a0(cardAction)
                    }
                    val wrapLambda = cardAction as () -> Unit
                    composer.p(false)

                    val clickModifier = androidx.compose.foundation.a_2.d(7, popupCardModifier, null, wrapLambda, false)

                    // Column
                    val scrollModifier = androidx.compose.foundation.layout.a_2.n(clickModifier, 24f, 32f, 24f, 0f, 8)
                    val columnPolicy = C.u_2.a(C.j_2.g(24f), h0.b_2.m, composer, 6)

                    // The inner column node repeats the outer sequence with its own key hash,
                    // innerKeyHash, but reuses nodeFactory and the four setters read for the outer
                    // box.
                    val innerKeyHash = composer.P
                    val innerLocalMap = composer.m()
                    val innerModifier = h0.a_2.d(composer, scrollModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                    V.d_2.U(composer, innerLocalMap, setLocalMap)
                    if (composer.O || composer.G() != innerKeyHash) {
                        t.o_2.m(innerKeyHash, composer, innerKeyHash, fLambda)
                    }
                    V.d_2.U(composer, innerModifier, setModifier)

                    // contentB must be a Set in this case. Its size is the only format argument of
                    // the title, e.g. a set of three entries passes 3.
                    val innerUi = contentB as Set<*>
                    val selectedCount = innerUi.size // Selected count

                    // Title
                    h9.m_2.b(
                        S7.l_2.L(R.string.library_frequency_pick, arrayOf<Any?>(selectedCount), composer), null,
                        0L, null, 0, 0, composer, 0, 62
                    )

                    val flowState = E.a_2()
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    val weight = LayoutWeightElement(a.a_2.r(1.0f, Float.MAX_VALUE), false)
                    val itemSpacing = C.j_2.g(12f)
                    val contentPadding = C.j_2.g(16f)

                    composer.Q(-1876978426)
                    val setChanged = composer.h(innerUi)
                    var itemContent = composer.G()
                    // itemContent is rebuilt as D9.o_2(14, innerUi) when composer.h(innerUi) is
                    // true or the slot is empty, so the content handed to q4.d_2.b follows the
                    // current set.
                    if (setChanged || itemContent == emptySlot) {
                        itemContent = D9.o_2(14, innerUi)
                        composer.a0(itemContent)
                    }
                    val content = itemContent as (Any?) -> Any?
                    composer.p(false)

                    q4.d_2.b(
                        flowState, weight, null, null, false, contentPadding, itemSpacing, null, false,
                        content, composer, 1769472
                    )

                    composer.p(true) // End of Column
                    composer.p(true) // End of outer Box
                }
            }
        }
    }

}

/*
 * Static helpers cover several separate jobs: text metrics, baseline padding and line spacing for
 * TextView; a Cursor column lookup; composer-driven screens and dialogs; array copies that insert
 * or remove one or two slots; image header probing over a parser list; a semantics tree walk;
 * typeface synthesis; float packing; and error delivery to the thread's uncaught exception
 * handler. Each composable-style helper turns its changed argument into a dirty bitmask, asks the
 * composer whether to run its body, and ends by handing a d value to the object from composer.r().
 * The companion holds no fields of its own. The class body is hooks only: beforeEntry and
 * afterEntry have empty defaults and every other instance member is abstract.
 */
package app.ui.helpers

import A0.M_2
import A8.l0_2
import B3.v_2
import C.b0_2
import E.o_2
import E0.W_2
import H0.T_2
import J6.u0_2
import Ja.K_2
import Ja.Y_2
import Ja.Z_2
import N0.r_2
import R9.y_2
import S.g0_2
import U0.F_2
import U0.J_2
import U0.u_2
import V.p_2
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.L_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.widget.m_2
import androidx.core.widget.n_2
import androidx.core.widget.q_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.internal.play_billing.F0_2
import com.google.android.gms.internal.play_billing.R0_2
import com.google.android.gms.internal.play_billing.zzq
import g1.t_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.math.absoluteValue
import app.json.s_2
import pony.tothemoon.core.model.AppInfo
import flow.O_2

abstract class UiHelpers {

    companion object {

        /**
         * Forwards to receiver.d only when the receiver is an R9.b_2; any other y_2 implementation
         * makes this throw IllegalStateException, so callers must pass that subtype.
         */
        @JvmStatic
        fun emitIfZero(receiver: y_2, ifZero: String, block: u9.c_2) {
            if (receiver !is R9.b_2) {
                throw IllegalStateException("impossible")
            }
            receiver.d(ifZero, block)
        }

        /**
         * From API 28 the result comes from androidx.core.widget.o_2.c alone; below that it is
         * assembled from a copy of the view's paint, the break strategy and hyphenation frequency
         * read through m_2, and a text direction heuristic chosen from the view's settings.
         */
        @JvmStatic
        fun createTextMetricsParams(textView: L_2): B1.e_2 {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                return B1.e_2(androidx.core.widget.o_2.c(textView))
            }
            // Copying gives the result its own TextPaint instance rather than the one the view
            // keeps using.
            val paint = TextPaint(textView.paint)
            // This default survives when no branch below overrides it, for example textDirection 6
            // or a non-RTL layout in the fallback case.
            var textDirectionHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = m_2.a(textView)
            val hyphenationFrequency = m_2.d(textView)
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textDirectionHeuristic = TextDirectionHeuristics.LTR // 비밀번호는 항상 LTR
            } else if (sdk >= 28 && (textView.inputType and 0xf) == 3) {
                // The first code point of the first string that o_2.b returns for the view's text
                // locale decides the direction: either right-to-left directionality class gives
                // RTL, and every other class gives LTR.
                val directionality = Character.getDirectionality(
                    androidx.core.widget.o_2.b(n_2.a(textView.textLocale))[0].codePointAt(0)
                )
                textDirectionHeuristic =
                    if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                        directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                    ) TextDirectionHeuristics.LTR else TextDirectionHeuristics.RTL
            } else {
                // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; it is consulted only when
                // textDirection matches none of the listed cases.
                val isRtl = textView.layoutDirection == 1
                // The cases follow the View.TEXT_DIRECTION_* values: 2 any-RTL, 3 LTR, 4 RTL, 5
                // locale, 6 first-strong-LTR (already the default), 7 first-strong-RTL; values
                // such as 0 or 1 fall to the layout direction.
                when (textView.textDirection) {
                    2 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR
                    }
                    3 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.LTR
                    }
                    4 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.RTL
                    }
                    5 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.LOCALE
                    }
                    6 -> {
                    }
                    7 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                    else -> {
                        if (isRtl) {
                            textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        }
                    }
                }
            }

            return B1.e_2(paint, textDirectionHeuristic, breakStrategy, hyphenationFrequency)
        }

        /**
         * Resolves a column index by trying the plain name first and then the name wrapped in
         * backticks, so "id" is tried as id and then as `id`; a miss on both throws.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            var index = cursor.getColumnIndex(name)
            if (index >= 0) {
                return index
            }

            // 백틱으로 감싸서 시도 (SQLite 스타일)
            index = cursor.getColumnIndex("`$name`")
            if (index >= 0) {
                return index
            }

            // 정상적으로 컬럼을 찾지 못함
            val availableColumns = try {
                // The column list only feeds the error message, so it is built just before
                // throwing.
                val columnNames = cursor.columnNames
                val builder = StringBuilder()
                builder.append("")
                var count = 0
                for (columnName in columnNames) {
                    // Because count is incremented before the test, the separator goes before
                    // every name except the first: columns a, b, c give "a, b, c".
                    if (++count > 1) {
                        builder.append(", ")
                    }
                    builder.append(columnName)
                }
                builder.append("")
                builder.toString()
            } catch (e: Exception) {
                // A failure while reading column names is logged at debug level and replaced by
                // "unknown", so the caller still receives the IllegalArgumentException about the
                // missing column.
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }

        @JvmStatic
        fun SetDialog(items: Set<*>, onDismiss: u9.a_2, composer: p_2, changed: Int) {
            composer.S(275832057)
            // Bits under mask 6 describe items: when the caller left them clear, composer.h(items)
            // decides between 4 (true) and 2 (false); bits under mask 0x30 do the same for
            // onDismiss with 32 or 16.
            var dirty = if ((changed and 6) == 0) (if (composer.h(items)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
            }
            // 18 is 2 + 16 with bit 0 clear, so composer.L() is reached only when neither argument
            // was flagged 4/32 and composer.x() also returns true; any flagged argument builds the
            // dialog.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                // Shifting right by 3 moves onDismiss's bits into the first slot: dirty 0x20 gives
                // (0x20 shr 3) and 0xe = 0x4, which is then ORed with 0x1b0.
                Ca.h_2.j(
                    onDismiss, t_2(3), d0.f_2.b(-847675710, Y_2(2, onDismiss, items), composer), composer,
                    ((dirty shr 3) and 0xe) or 0x1b0
                )
            }
            // composer.r() can return null; only a non-null result gets its d field, built here
            // from changed and both arguments.
            val scope = composer.r()
            if (scope != null) {
                scope.d = Pa.g_2(changed, 10, items, onDismiss)
            }
        }

        @JvmStatic
        fun AppInfoRow(info: AppInfo, modifier: h0.o_2, composer: p_2, changed: Int) {
            var rowModifier = modifier
            composer.S(1919097287)
            // 0x30 is always ORed in, so the second slot never blocks the skip test; with info
            // reported unchanged the value is 2 or 0x30 = 0x32, and 0x32 and 0x13 = 18.
            val dirty = (if ((changed and 6) == 0) (if (composer.h(info)) 4 else 2) or changed else changed) or 0x30
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                // From this point the passed modifier is replaced by h0.l_2.a, and that
                // replacement is also what Xa.f_2 receives at the end.
                rowModifier = h0.l_2.a
                // The measure policy, the composer's local map and the materialized modifier are
                // gathered before the node is opened, then written with V.d_2.U against G0.i.e,
                // G0.i.d and G0.i.c in that order.
                val measurePolicy = C.u_2.a(C.j_2.g(8f), h0.b_2.n, composer, 54)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = h0.a_2.d(composer, rowModifier)
                val constructor = G0.i.b
                composer.U()
                // composer.O selects between composer.l with the constructor and composer.d0();
                // the later p(true) closes what composer.U() opened.
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash = G0.i.f
                // The key hash is written only when composer.O holds or the stored value differs
                // from composer.P.
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val packageName = info.b
                composer.Q(-1538069378)
                // The icon is fetched again only when composer.f reports a different package name
                // or the slot still holds V.l_2.a; otherwise the stored result is reused.
                val packageChanged = composer.f(packageName)
                var icon = composer.G()
                if (packageChanged || icon == V.l_2.a) {
                    icon = null
                    try {
                        icon = context.packageManager.getApplicationIcon(info.b)
                    } catch (e: Exception) {
                        // 아이콘을 불러오지 못하면 null로 둔다
                    }
                    // A failed lookup stores null as well, so a package without an icon is not
                    // queried again until its name changes.
                    composer.a0(icon)
                }
                val drawable = icon as Drawable?
                composer.p(false)
                // Both branches size the element with 40f and pass I.e_2.a(16f); only the drawable
                // branch converts the icon with u0_2.d0 first, and each branch is wrapped in its
                // own Q key and p(false).
                if (drawable != null) {
                    composer.Q(-1538065739)
                    val bitmap = u0_2.d0(drawable)
                    h9.m_2.m(
                        o0.g_2(bitmap),
                        s_2.A(androidx.compose.foundation.layout.c_2.h(rowModifier, 40f), I.e_2.a(16f)),
                        composer
                    )
                    composer.p(false)
                } else {
                    composer.Q(-1538057372)
                    C.q_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.h(rowModifier, 40f), Ka.a_2.d, I.e_2.a(16f)
                        ), composer, 0
                    )
                    composer.p(false)
                }
                // info.a is passed as the text, followed by fixed values and the flags 221184 and
                // 14.
                h9.m_2.a(info.a, null, 0L, null, 2, 1, composer, 221184, 14)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Xa.f_2(info, rowModifier, changed, 1)
            }
        }

        @JvmStatic
        fun InfoDialog(onClickOk: u9.a_2, composer: p_2, changed: Int) {
            composer.S(1010123033)
            // With one parameter only the low slot matters, so the skip test uses mask 3: value 2
            // means onClickOk was not flagged and bit 0 is clear.
            val dirty = if ((changed and 6) == 0) (if (composer.h(onClickOk)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                // The strings come from S7.l_2.K with resource ids; (dirty shl 15) and 0x70000
                // moves onClickOk's bits into position, for example 4 shl 15 = 0x20000.
                u0_2.d(
                    S7.l_2.K(2131886219, composer), S7.l_2.K(2131886218, composer), false,
                    S7.l_2.K(2131886201, composer), null, onClickOk, null, false, false, null, composer,
                    (dirty shl 15) and 0x70000, 980
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Oa.f_2(onClickOk, changed, 6)
            }
        }

        @JvmStatic
        fun ScreenBackground(changed: Int, composer: p_2) {
            composer.S(1562238871)
            // With no parameters, the skip test needs only changed == 0 and composer.x().
            if (changed == 0 && composer.x()) {
                composer.L()
            } else {
                // The fill color is the n field of the S.s_2 read from S.u_2.a, so it follows
                // whatever value that local holds at this point in the composition.
                C.q_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        (composer.k(S.u_2.a) as S.s_2).n, o0.o_2.a
                    ), composer, 0
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = K_2(changed, 10)
            }
        }

        @JvmStatic
        fun ConfirmDialog(onClickOk: u9.a_2, onDismiss: u9.a_2, composer: p_2, changed: Int) {
            composer.S(-1923970184)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onClickOk)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val title = S7.l_2.K(2131886283, composer)
                val message = S7.l_2.K(2131886280, composer)
                val confirmText = S7.l_2.K(2131886282, composer)
                val dismissText = S7.l_2.K(2131886281, composer)
                composer.Q(1071425237)
                // The stored confirm handler is rebuilt when onClickOk's slot holds 4 or
                // onDismiss's slot holds 32, or when nothing is stored yet; otherwise the cached
                // Oa.g_2 instance is reused.
                val invalid = (dirty and 0xe) == 4 || (dirty and 0x70) == 32
                var value = composer.G()
                if (invalid || value == V.l_2.a) {
                    value = Oa.g_2(21, onClickOk, onDismiss)
                    composer.a0(value)
                }
                val onConfirm = value as u9.a_2
                composer.p(false)
                // The mask 0x380000 keeps only onDismiss's shifted bits: 32 shl 15 = 0x100000
                // survives, while onClickOk's 4 shl 15 = 0x20000 falls outside it.
                u0_2.d(
                    title, message, false, confirmText, dismissText, onConfirm, onDismiss, false, false, null,
                    composer, (dirty shl 15) and 0x380000, 900
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Ba.k(onClickOk, onDismiss, changed, 2)
            }
        }

        @JvmStatic
        fun ViewModelScreen(viewModel: gb.e_2?, onNavigateToBack: u9.a_2, composer: p_2, changed: Int) {
            composer.S(1562120387)
            // The viewModel slot is set to 2 without asking composer.h, so it never marks the call
            // as changed.
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onNavigateToBack)) 32 else 16)
            }
            var screenViewModel: gb.e_2? = viewModel
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
                screenViewModel = viewModel
            } else {
                composer.N()
                val dirtyAfterDefaults: Int
                // When bit 0 of changed is set and composer.w() returns false, the passed
                // viewModel is kept; otherwise a new one is obtained from the current owner and
                // the argument is not used.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    screenViewModel = viewModel
                    dirtyAfterDefaults = dirty and 0xe.inv()
                } else {
                    composer.R(1890788296)
                    // A missing ViewModelStoreOwner stops composition with IllegalStateException
                    // rather than continuing with a null model.
                    val owner = b2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = h9.m_2.Z(owner, composer)
                    composer.R(1729797275)
                    // Extras come from the owner itself when it is an androidx.lifecycle.j_2; any
                    // other owner gets a2.a_2.c.
                    val extras: l0_2 = if (owner is androidx.lifecycle.j_2) owner.d() else a2.a_2.c
                    val created = Ca.h_2.l0(gb.e_2::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    screenViewModel = created as gb.e_2
                    // Clearing mask 0xe removes the viewModel slot, so later checks read only
                    // onNavigateToBack's bits.
                    dirtyAfterDefaults = dirty and 0xe.inv()
                }
                composer.q()
                S.Y_2.a(
                    null, d0.f_2.b(1965890431, Y_2(1, onNavigateToBack, screenViewModel), composer), null, null,
                    null, 0, Ka.a_2.j, 0L, null, d0.f_2.b(-394957484, Ra.m_2(1, screenViewModel), composer),
                    composer, 805306416, 445
                )
                composer.Q(-1802090687)
                // The back handler is recreated only when onNavigateToBack's slot is 32 or no
                // value is stored yet.
                val backChanged = (dirtyAfterDefaults and 0x70) == 32
                var value = composer.G()
                if (backChanged || value == V.l_2.a) {
                    value = bb.e_2(9, onNavigateToBack)
                    composer.a0(value)
                }
                val onBack = value as u9.a_2
                composer.p(false)
                r4.f_2.a(false, onBack, composer, 0, 1)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Pa.g_2(changed, 5, screenViewModel, onNavigateToBack)
            }
        }

        @JvmStatic
        fun InfoScreen(changed: Int, composer: p_2) {
            composer.S(1862571641)
            if (changed == 0 && composer.x()) {
                composer.L()
            } else {
                // The scroll state is taken before the modifiers because w0 threads it into the
                // full-size base modifier ahead of the background.
                val scrollState = w9.a_2.j0(composer)
                val base = h0.l_2.a
                val background = androidx.compose.foundation.a_2.b(
                    w9.a_2.w0(androidx.compose.foundation.layout.c_2.c, scrollState),
                    (composer.k(S.u_2.a) as S.s_2).n, o0.o_2.a
                )
                val horizontal = 20f
                val top = 16f
                // Padding is 20 on both sides, 16 on top and 0 at the bottom; the mask 8 goes with
                // that bottom argument.
                val padded = androidx.compose.foundation.layout.a_2.n(background, horizontal, top, horizontal, 0.0f, 8)
                val columnPolicy = C.u_2.a(C.j_2.c, h0.b_2.n, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = h0.a_2.d(composer, padded)
                val constructor = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                h9.m_2.y(S7.l_2.K(2131886563, composer), null, 0L, a1.g_2(3), 0, 0, composer, 0, 54)
                val gap = 72f
                // gap is used twice: as the height of this spacer and as the value passed to the
                // i2.a_2.g call for the next text; top is reused the same way for the text after
                // it.
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(base, gap))
                h9.m_2.l(E4.b_2.y0(2131165322, composer, 0), null, null, null, 0.0f, null, composer, 48, 124)
                h9.m_2.x(
                    i2.a_2.g(base, gap, composer, 2131886564, composer), null, Ka.a_2.u, a1.g_2(3), 0, 0,
                    composer, 0, 50
                )
                h9.m_2.c(
                    i2.a_2.g(base, top, composer, 2131886562, composer), null, Ka.a_2.q, a1.g_2(3), 0, 0,
                    composer, 0, 50
                )
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(base, 52f))
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val buttonText = S7.l_2.K(2131886560, composer)
                composer.Q(810025957)
                // The click handler captures the context, so it is rebuilt when
                // composer.h(context) reports a different context or nothing is stored.
                val contextChanged = composer.h(context)
                var value = composer.G()
                if (contextChanged || value == V.l_2.a) {
                    value = Va.d_2(context, 6)
                    composer.a0(value)
                }
                val onClick = value as u9.a_2
                composer.p(false)
                y0.c_2.l(buttonText, onClick, null, false, composer, 0, 12)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = K_2(changed, 9)
            }
        }

        /**
         * Returns a new array two slots longer with both elements at index and index + 1: [a, b,
         * c] with index 1 and x, y gives [a, x, y, b, c]; index must be in 0..size or
         * System.arraycopy throws, and the input is left unchanged.
         */
        @JvmStatic
        fun insertPair(array: Array<out Any?>, index: Int, element1: Any?, element2: Any?): Array<out Any?> {
            val newLength = array.size + 2
            val resultArray = arrayOfNulls<Any>(newLength)

            System.arraycopy(array, 0, resultArray, 0, index)
            resultArray[index] = element1
            resultArray[index + 1] = element2
            System.arraycopy(array, index, resultArray, index + 2, array.size - index)

            return resultArray as Array<out Any?>
        }

        /**
         * Returns a new array without the slot at index: [a, b, c] with index 1 gives [a, c];
         * index must be in 0 until size, and an empty input fails in arrayOfNulls with a negative
         * length.
         */
        @JvmStatic
        fun removeElement(array: Array<out Any?>, index: Int): Array<out Any?> {
            val newLength = array.size - 1
            val resultArray = arrayOfNulls<Any>(newLength)

            System.arraycopy(array, 0, resultArray, 0, index)
            System.arraycopy(array, index + 1, resultArray, index, array.size - index - 1)

            return resultArray as Array<out Any?>
        }

        /**
         * Drops index and index + 1 into a new array: [a, b, c, d] with index 1 gives [a, d];
         * index + 2 must not exceed size.
         */
        @JvmStatic
        fun removePair(array: Array<out Any?>, index: Int): Array<out Any?> {
            val newLength = array.size - 2
            val resultArray = arrayOfNulls<Any>(newLength)

            System.arraycopy(array, 0, resultArray, 0, index)
            System.arraycopy(array, index + 2, resultArray, index, array.size - index - 2)

            return resultArray as Array<out Any?>
        }

        @JvmStatic
        fun reportError(throwable: Throwable?) {
            // A null argument becomes a NullPointerException carrying a message, the listed
            // exception types pass through as they are, and any other throwable is wrapped in
            // M8.g_2 before delivery.
            val error: Throwable = if (throwable == null) {
                NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (throwable !is M8.e_2 && throwable !is M8.d_2 && throwable !is IllegalStateException &&
                throwable !is NullPointerException && throwable !is IllegalArgumentException &&
                throwable !is M8.c_2
            ) {
                M8.g_2(throwable)
            } else {
                throwable
            }

            // Print the exception stack trace
            error.printStackTrace()

            val currentThread = Thread.currentThread()
            // Delivery goes to the current thread's handler; Thread.getUncaughtExceptionHandler
            // falls back to the thread's group when no handler was set.
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, error)
        }

        /**
         * Builds the path without creating anything: name "settings" gives
         * filesDir/datastore/settings.preferences_pb, always under the application context's files
         * directory.
         */
        @JvmStatic
        fun dataStoreFile(context: Context, name: String): File {
            val applicationContext = context.applicationContext
            val fileName = "$name.preferences_pb"
            return File(applicationContext.filesDir, "datastore/$fileName")
        }

        /**
         * Bottom padding becomes paddingHeight minus the descent (or bottom with font padding), so
         * a descent of 5 and a target of 20 give padding 15; when the target does not exceed that
         * metric's absolute value, the padding is left as it is.
         */
        @JvmStatic
        fun setLastBaselineHeight(view: TextView, paddingHeight: Int) {
            com.facebook.appevents.n_2.x(paddingHeight)
            val fontMetricsInt = view.paint.fontMetricsInt
            val fontMetricsHeight =
                if (view.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
            if (paddingHeight > fontMetricsHeight.absoluteValue) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    paddingHeight - fontMetricsHeight
                )
            }
        }

        /**
         * widthMeasureSpec and heightMeasureSpec are used as modes and combined here with the
         * sizes; a GONE view is measured at 0 by 0 whatever sizes are passed.
         */
        @JvmStatic
        fun measure(view: View, width: Int, height: Int, widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // e7.d_2.c receives the measured size before and after view.measure, so the two calls
            // can be compared.
            e7.d_2.c("\tdesired (w,h)", view.measuredWidth, view.measuredHeight)

            val fakeHeight = if (view.visibility == View.GONE) 0 else height
            val fakeWidth = if (view.visibility == View.GONE) 0 else width

            view.measure(
                    View.MeasureSpec.makeMeasureSpec(fakeWidth, widthMeasureSpec),
                    View.MeasureSpec.makeMeasureSpec(fakeHeight, heightMeasureSpec)
            )

            e7.d_2.c("\tactual (w,h)", view.measuredWidth, view.measuredHeight)

        }

        @JvmStatic
        fun measure_unspecify(view: View, width: Int, height: Int) {
            // Both axes use AT_MOST, so width and height act only as upper bounds.
            measure(view, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST)
        }

        @JvmStatic
        fun callScheduler(callable: Callable<*>): J8.m_2 {
            // Whatever is thrown inside the try, including a failed cast to J8.m_2, is converted
            // by b9.d_2.c and thrown from here.
            try {
                val result = callable.call()
                P8.a_2.a(result, "Scheduler Callable result can't be null")
                return result as J8.m_2
            } catch (ex: Throwable) {
                throw b9.d_2.c(ex)
            }
        }

        @JvmStatic
        fun hasFeature(feature: String): Boolean {
            J2.n_2.a
            // A feature name may match several entries; the set is filtered by field a, and an
            // empty match set is treated as an error rather than as "unsupported".
            val allFeatures: Set<*> = Collections.unmodifiableSet(J2.c_2.c)
            val matching = HashSet<Any?>()

            for (candidate in allFeatures) {
                if ((candidate as J2.c_2).a == feature) {
                    matching.add(candidate)
                }
            }

            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature $feature")
            }
            for (match in matching) {
                val supported = match as J2.c_2
                // One match is enough: the first entry whose a() or b() returns true gives true,
                // and false is returned only after every match has been checked.
                if (supported.a() || supported.b()) {
                    return true
                }
            }
            return false
        }

        /**
         * Examples: "123-45" gives false, "é" (code 233) gives true, and an empty string gives
         * false.
         */
        @JvmStatic
        fun hasLetterOrNonAscii(text: String): Boolean {
            for (ch in text) {
                if (ch.code >= 128 || Character.isLetter(ch)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun setLineHeightCompat(textView: TextView, lineHeight: Int) {
            com.facebook.appevents.n_2.x(lineHeight)
            // getFontMetricsInt(null) returns the font's recommended line spacing, so lineHeight
            // 24 against 19 adds 5 extra pixels, and a smaller target gives a negative extra that
            // tightens lines; an equal value leaves the current spacing alone.
            val fontHeight = textView.paint.getFontMetricsInt(null)
            if (lineHeight != fontHeight) {
                textView.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun resolveTypeface(synthesis: Int, typeface: Any?, font: F_2, fontWeight: U0.y_2, fontStyle: Int): Any? {
            // Values that are not android.graphics.Typeface come back unchanged, untouched by
            // synthesis.
            if (typeface !is Typeface) {
                return typeface
            }
            val boldWeight = U0.y_2.d
            // Bold is synthesized only when synthesis matches 1 or 2, the requested weight differs
            // from the font's, reaches boldWeight, and the font's own weight is below boldWeight.
            val needsBoldSynthesis = (U0.v_2.a(synthesis, 1) || U0.v_2.a(synthesis, 2)) &&
                font.b != fontWeight &&
                fontWeight.a(boldWeight) >= 0 && font.b.a < boldWeight.a
            // Italic is emulated only when synthesis matches 1 or 3 and the requested style
            // differs from the font's style.
            val shouldEmulateItalic = (U0.v_2.a(synthesis, 1) || U0.v_2.a(synthesis, 3)) &&
                !u_2.a(fontStyle, font.c)

            if (!shouldEmulateItalic && !needsBoldSynthesis) {
                return typeface
            }
            return if (Build.VERSION.SDK_INT < 28) {
                val italic = shouldEmulateItalic && u_2.a(fontStyle, 1)
                // The values are Typeface style constants: 3 bold italic, 1 bold, 2 italic, 0
                // normal; for example, bold synthesis without italic gives 1.
                val synthesizedStyle = when {
                    italic && needsBoldSynthesis -> 3
                    needsBoldSynthesis -> 1
                    italic -> 2
                    else -> 0
                }
                Typeface.create(typeface, synthesizedStyle)
            } else {
                // From API 28 a numeric weight is passed instead: the requested weight when bold
                // is synthesized, otherwise the font's own weight, with italic taken from the
                // requested or the font's style in the same way.
                val weight = if (needsBoldSynthesis) fontWeight.a else font.b.a
                val italic = if (shouldEmulateItalic) u_2.a(fontStyle, 1) else u_2.a(font.c, 1)
                J_2.a.a(typeface, weight, italic)
            }
        }

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = java.lang.Float.floatToRawIntBits(val1)
            val v2 = java.lang.Float.floatToRawIntBits(val2)
            // val1 fills the high 32 bits and val2 the low 32; the mask stops a negative v2 from
            // sign-extending over val1, so packFloats(1f, 2f) gives 0x3F80000040000000.
            return (v1.toLong() shl 32) or (v2.toLong() and 0x00000000FFFFFFFFL)
        }

        /**
         * Extracts a 5-bit chunk: index 100 with shift 5 gives 3, and with shift 0 gives 4.
         */
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

        @JvmStatic
        fun halfSize(packedSize: Long): Long {
            // This packed value is rejected as unspecified before any arithmetic.
            if (packedSize == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            // High and low halves are unpacked as floats and each is halved before being packed
            // again, so 100f and 50f become 50f and 25f.
            return com.facebook.appevents.j_2.h(
                java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()) / 2.0f,
                java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt()) / 2.0f
            )
        }

        @JvmStatic
        fun buildIterator(block: u9.e_2): C9.g_2 {
            val iterator = C9.g_2()
            // The new iterator is passed twice to Ca.h_2.O, and its c field is set before the
            // iterator is returned.
            iterator.c = Ca.h_2.O(iterator, iterator, block)
            return iterator
        }

        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            // Only on API 27 and below is a non-null callback wrapped; one that is already a q_2
            // is returned as is, so it is never wrapped twice, and null stays null.
            if (Build.VERSION.SDK_INT <= 27 && callback !is q_2 && callback != null) {
                return q_2(callback, view)
            }
            return callback
        }

        @JvmStatic
        fun visitSemanticsTree(node: N0.o_2, depth: Int, visitor: M0.j_2) {
            // Walks depth-first with an explicit stack that starts with room for 16 nodes;
            // qualifying nodes recurse, while other nodes add their children to the same stack at
            // the same depth.
            val stack = X.d_2(arrayOfNulls<N0.o_2>(16))
            var children = node.g(false, false, false)

            outer@ while (true) {
                stack.d(stack.c, children)
                while (stack.p()) {
                    val currentNode = stack.r(stack.c - 1) as N0.o_2
                    // Nodes for which T_2.w returns false, or whose configuration holds the r_2.i
                    // key, are dropped along with their whole subtree.
                    if (!T_2.w(currentNode)) {
                        continue
                    }
                    val config = currentNode.d
                    val values = config.a
                    if (values.containsKey(r_2.i)) {
                        continue
                    }

                    val coordinator = currentNode.c()
                    if (coordinator == null) {
                        // A node without a coordinator is treated as an error, so the walk stops
                        // instead of skipping it.
                        Ca.h_2.i0("Expected semantics node to have a coordinator.")
                        throw KotlinNothingValueException()
                    }
                    val bounds = W_2.e(coordinator)
                    // Bounds are rounded to whole pixels before the emptiness test, so a node 0.4
                    // wide rounds to zero width and is skipped.
                    val left = Math.round(bounds.a)
                    val top = Math.round(bounds.b)
                    val right = Math.round(bounds.c)
                    val bottom = Math.round(bounds.d)
                    val intBounds = c1.i(left, top, right, bottom)

                    // 크기가 비어 있는 노드는 건너뛴다
                    if (left < right && top < bottom) {
                        // A node is reported only if it has both the N0.i.e action and the r_2.p
                        // range, and the range's b function returns a value above 0; the visitor
                        // receives depth + 1 and that node's subtree is walked by recursion at
                        // that depth.
                        val action = config.a[N0.i.e] as u9.e_2?
                        val range = values[r_2.p] as N0.h_2?
                        if (action != null && range != null &&
                            ((range.b as u9.a_2).invoke() as Number).toFloat() > 0.0f
                        ) {
                            val childDepth = depth + 1
                            visitor.invoke(M0.l_2(currentNode, childDepth, intBounds, coordinator))
                            visitSemanticsTree(currentNode, childDepth, visitor)
                            continue
                        }
                        // Otherwise the node's children go onto the stack at the current depth and
                        // the outer loop restarts to append them; the walk returns only once the
                        // stack is empty.
                        children = currentNode.g(false, false, false)
                        continue@outer
                    }
                }
                return
            }
        }

        // 파서마다 스트림을 처음 위치로 되돌려 가며 방향 값을 찾는다
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(byteArrayPool: o_2, image: InputStream?, parsers: ArrayList<*>): Int {
            // A null stream gives -1 without asking any parser; the first parser that returns
            // something other than -1 decides the result.
            if (image == null) {
                return -1
            }
            var stream: InputStream = image
            if (!stream.markSupported()) {
                stream = v_2(stream, byteArrayPool)
            }
            // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes, so each parser must read no
            // more than that before reset; a non-markable stream is first wrapped in v_2 with the
            // pool.
            stream.mark(5 * 1024 * 1024)
            for (parser in parsers) {
                val headerParser = parser as r3.d_2
                val orientation = try {
                    headerParser.b(stream, byteArrayPool)
                } finally {
                    stream.reset()
                }
                if (orientation != -1) {
                    return orientation
                }
            }
            return -1
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getImageType(byteArrayPool: o_2, image: InputStream?, parsers: ArrayList<*>): ImageType {
            // Follows the same mark and reset steps as getOrientation: the first parser that
            // returns something other than UNKNOWN wins, and a null stream gives UNKNOWN.
            if (image == null) {
                return ImageType.UNKNOWN
            }
            var stream: InputStream = image
            if (!stream.markSupported()) {
                stream = v_2(stream, byteArrayPool)
            }
            stream.mark(5 * 1024 * 1024)

            for (parser in parsers) {
                val headerParser = parser as r3.d_2
                val type = try {
                    headerParser.c(stream)
                } finally {
                    // Resetting in finally returns the stream to the mark even when a parser
                    // throws, though the exception still leaves this method.
                    stream.reset()
                }
                if (type !== ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        fun subscribeAll(receiver: y_2, ifInUse: Array<u9.c_2>, future: u9.c_2) {
            if (receiver is R9.b_2) {
                // copyOf hands the receiver its own array instance, so later writes to ifInUse do
                // not reach it; any receiver other than an R9.b_2 throws.
                receiver.k(ifInUse.copyOf(), future)
                return
            }
            throw IllegalStateException("impossible")
        }

        @JvmStatic
        fun emitChar(receiver: y_2, value: Char) {
            // The char is turned into a one-character String before it is passed on.
            receiver.e(value.toString())
        }

        // 눌린 포인터가 하나도 남지 않을 때까지 이벤트를 기다린다
        @JvmStatic
        suspend fun awaitPointersReleased(scope: A0.J_2) {
            // The first list comes from scope.e.s.a, so when no element there has d set the loop
            // never runs and scope.b is not called.
            var changes = scope.e.s.a as List<*>
            while (changes.any { (it as A0.u_2).d }) {
                changes = (scope.b(A0.k.Final) as A0.j_2).a as List<*>
            }
        }

        @JvmStatic
        suspend fun runInPointerScope(scope: M_2, block: u9.e_2) {
            // The caller's own coroutineContext goes into O_2 along with the block before scope.F0
            // receives it.
            scope.F0(O_2(coroutineContext, block, null))
        }

        @JvmStatic
        fun setFirstBaselineHeight(view: TextView, paddingHeight: Int) {
            com.facebook.appevents.n_2.x(paddingHeight)

            // From API 28 the adjustment is left to androidx.core.widget.o_2.d, and the font
            // metrics below are not read.
            if (Build.VERSION.SDK_INT >= 28) {
                androidx.core.widget.o_2.d(view, paddingHeight)
                return
            }
            val fontMetricsInt = view.paint.fontMetricsInt
            val fontMetricsHeight = if (view.includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent

            if (paddingHeight > fontMetricsHeight.absoluteValue) {
                // The ascent (or top) is negative, so top padding is paddingHeight plus that
                // value: an ascent of -15 and a target of 20 give padding 5.
                view.setPadding(view.paddingLeft, paddingHeight + fontMetricsHeight, view.paddingRight, view.paddingBottom)
            }
        }

    }

    /**
     * Empty by default, like afterEntry, so subclasses override it only when they need it.
     */
    open fun beforeEntry(entry: Y2.m_2) {}

    abstract fun handleEntry(entry: Y2.m_2)

    abstract fun acceptEntry(entry: Y2.m_2)

    abstract fun handleError(error: Throwable)

    open fun afterEntry(entry: Y2.m_2) {}

    abstract fun processEntry(entry: Y2.m_2)

    abstract fun handleResult(result: R2.h_2)

    abstract fun updateEntry(entry: Y2.m_2)

    abstract fun finishEntry(entry: Y2.m_2)

    abstract fun handleRecord(record: Y2.n_2)

    /**
     * linkNodes and attachThread both take an R0_2 node; next and thread may be null.
     */
    abstract fun linkNodes(node: R0_2, next: R0_2?)

    abstract fun attachThread(node: R0_2, thread: Thread?)

    /**
     * These three methods each take a zzq, an expected value and a replacement, and return a
     * Boolean; none has a default, so every concrete subclass must implement them.
     */
    abstract fun replaceHandlers(future: zzq, expected: F0_2?, replacement: F0_2?): Boolean

    abstract fun replaceValue(future: zzq, expected: Any?, replacement: Any?): Boolean

    abstract fun replaceNodes(future: zzq, expected: R0_2?, replacement: R0_2?): Boolean
}

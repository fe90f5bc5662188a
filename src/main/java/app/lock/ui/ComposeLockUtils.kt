package app.lock.ui

import A8.l0_2
import C.P
import C.Y_2
import C.a0_2
import C.b0_2
import C.q_2
import C.u_2
import C.w_2
import E0.F_2
import Ja.A_2
import Ja.B_2
import Ja.K_2
import P0.H_2
import S.E_2
import S.j0_2
import V.O0_2
import V.Q
import V.X_2
import V.d0_2
import V.g0_2
import V.h0_2
import V.p_2
import V.x_2
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.e0_2
import com.facebook.appevents.n_2
import e.y_2
import f2.D_2
import g9.C_2
import app.helpers.m_2
import java.text.DateFormatSymbols
import java.time.DayOfWeek
import java.util.Collections
import nb.s_2
import o0.t_2
import org.json.JSONException
import org.json.JSONObject
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo

/**
 * Abstract base with no state of its own. Subclasses supply the work lookups and the UTF-8 coding.
 * `enqueueWorkRequest` casts `this` to `L2.k`, so calling it from any other subclass throws
 * ClassCastException.
 */
abstract class ComposeLockUtils {
    abstract fun findWorkInfo(id: p6.l_2?): p6.c_2?

    abstract fun findWorkSpec(id: p6.l_2?): p6.k?

    abstract fun saveWorkSpec(workSpec: p6.k?, next: p6.k?)

    abstract fun notifyWorkSpec(workSpec: p6.k?, thread: Thread?)

    abstract fun isWorkInfoEqual(id: p6.l_2?, a: p6.c_2?, b: p6.c_2?): Boolean

    abstract fun isDataEqual(id: p6.l_2?, a: Any?, b: Any?): Boolean

    abstract fun isWorkSpecEqual(id: p6.l_2?, a: p6.k?, b: p6.k?): Boolean

    /**
     * Declares the checked exception type so Java callers must handle a failed decode of the given
     * byte range.
     */
    @Throws(androidx.datastore.preferences.protobuf.A_2::class)
    abstract fun decodeUtf8Bytes(bytes: ByteArray, offset: Int, length: Int): String

    abstract fun encodeUtf8Bytes(input: String, output: ByteArray, offset: Int, length: Int): Int

    companion object {
        @JvmStatic
        fun appendQuestionMarks(count: Int, sb: StringBuilder) {
            // Emits a comma-separated list of `?` placeholders, for example count 3 gives "?,?,?".
            // A count of 0 or less appends nothing.
            for (i in 0 until count) {
                sb.append("?")
                if (i < count - 1) {
                    sb.append(",")
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun optStringOrNull(str: String?, jsonObject: JSONObject): String? {
            // Returns null only when the key is absent. A present key holding a non-string value
            // is passed to getString rather than mapped to null.
            return if (jsonObject.has(str)) jsonObject.getString(str) else null
        }

        @JvmStatic
        fun <T> unwrapComponent(cls: Class<T>, dep: Any): T {
            // Follows `x8.b_2` holders through `b()` until it reaches an `x8.a_2`. `cls.cast`
            // throws ClassCastException if that final holder is not an instance of `cls`.
            val unwrap = when (dep) {
                is x8.a_2 -> cls.cast(dep)
                is x8.b_2 -> unwrapComponent(cls, dep.b())
                else -> throw IllegalStateException(
                    "Given component holder ${dep.javaClass} does not implement " +
                            "${x8.a_2::class.java} or ${x8.b_2::class.java}"
                )
            }
            return unwrap
        }

        // Multiplies the color's alpha by the given factor unless the factor is NaN or at least 1.
        @JvmStatic
        fun scaleDuration(durationScale: Float, color: Long): Long {
            return if (!durationScale.isNaN() && durationScale < 1.0f) t_2.b(t_2.d(color) * durationScale, color) else color
        }

        @JvmStatic
        fun checkScrollableConstraints(constraints: Long, orientation: z.P) {
            if (orientation === z.P.Vertical) {
                // Int.MAX_VALUE read from the packed constraints is treated as an unbounded
                // maximum. A scrolling container measured that way would have no finite size, so
                // it fails fast instead.
                if (c1.a_2.g(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException(
                        "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.".toString()
                    )
                }
            } else if (c1.a_2.h(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException(
                    "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.".toString()
                )
            }
        }

        @JvmStatic
        fun getViewTagState(view: View): J1.a_2 {
            // The state object is created on first access and stored under this tag id. Every
            // later call for the same view returns that same instance.
            var tag = view.getTag(2131296772) as J1.a_2?
            if (tag == null) {
                tag = J1.a_2()
                view.setTag(2131296772, tag)
            }
            return tag
        }

        @JvmStatic
        fun safeEquals(x: Any?, y: Any?): Boolean {
            // The identity check covers two nulls. After it, a null `x` gives false and
            // `x.equals(y)` is never called on null.
            return x === y || x != null && x == y
        }

        @JvmStatic
        fun checkEndIndex(end: Int, size: Int) {
            // Only the upper bound is checked here. `end == size` passes as an exclusive end
            // index.
            if (end > size) {
                throw IndexOutOfBoundsException(i2.a_2.h("toIndex (", end, ") is greater than size (", size, ")."))
            }
        }

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            // Input type 0 is `InputType.TYPE_NULL`, so false means the field was set to take no
            // text input.
            return editText.getInputType() != 0
        }

        @JvmStatic
        fun navigateSafely(navController: D_2, route: String) {
            // Every Throwable from navigation, errors included, is handed to `n_2.A` and not
            // rethrown. The caller cannot tell whether the route was reached.
            try {
                navController.o(route, Ca.i(navController, 0))
            } catch (err: Throwable) {
                n_2.A(err)
            }
        }

        @JvmStatic
        fun toColorStateList(drawable: Drawable): ColorStateList? {
            // A plain ColorDrawable becomes a single-color list. ColorStateListDrawable only
            // exists from API 29, hence the SDK check. Any other drawable gives null.
            return if (drawable is ColorDrawable) {
                ColorStateList.valueOf(drawable.getColor())
            } else if (
                Build.VERSION.SDK_INT < 29 ||
                !(drawable is ColorStateListDrawable)
            ) {
                null
            } else {
                drawable.getColorStateList()
            }
        }

        @JvmStatic
        fun getCachedDatabaseWrapper(refHolder: s_2, db: SQLiteDatabase): z2.c_2 {
            // The wrapper is reused only while it wraps the same database object. A different
            // database replaces the cached wrapper in `refHolder`.
            val cachedDb = refHolder.b as z2.c_2?
            if (cachedDb == null || cachedDb.a != db) {
                val dbWrapper = z2.c_2(db)
                refHolder.b = dbWrapper
                return dbWrapper
            }
            return cachedDb
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Element index: valid range is 0 until size. For size 3, indexes 0..2 pass and 3
            // throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(i2.a_2.e(index, "index: ", size, ", size: "))
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Position index: `size` itself is allowed, as an insertion point. For size 3, indexes
            // 0..3 pass.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(i2.a_2.e(index, "index: ", size, ", size: "))
            }
        }

        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            // Bounds are checked before order. (-1, 0, 3) throws IndexOutOfBounds, while (2, 1, 3)
            // passes this check and then throws IllegalArgumentException.
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
            }
            if (start > end) {
                throw IllegalArgumentException(i2.a_2.e(start, "fromIndex: ", end, " > toIndex: "))
            }
        }

        @JvmStatic
        fun getCrashlytics(): C6.c_2 {
            // A missing component comes back as null from the registry and is turned into an NPE
            // with a readable message.
            val service = s6.f_2.c().b(C6.c_2::class.java)
            return service as C6.c_2?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        }

        @JvmStatic
        fun getWeekdayName(week: DayOfWeek): String {
            val dateFormatSymbols = DateFormatSymbols()
            // `DateFormatSymbols` weekday arrays follow Calendar numbering, with SUNDAY = 1 to
            // SATURDAY = 7 and index 0 empty. DayOfWeek starts at MONDAY, so MONDAY maps to 2 and
            // SUNDAY to 1. Names come from the default locale.
            return when (week) {
                DayOfWeek.MONDAY -> dateFormatSymbols.weekdays[2]
                DayOfWeek.TUESDAY -> dateFormatSymbols.weekdays[3]
                DayOfWeek.WEDNESDAY -> dateFormatSymbols.weekdays[4]
                DayOfWeek.THURSDAY -> dateFormatSymbols.weekdays[5]
                DayOfWeek.FRIDAY -> dateFormatSymbols.weekdays[6]
                DayOfWeek.SATURDAY -> dateFormatSymbols.weekdays[7]
                DayOfWeek.SUNDAY -> dateFormatSymbols.weekdays[1]
            }
        }

        @JvmStatic
        fun getShortWeekdayName(week: DayOfWeek): String {
            val dateFormatSymbols = DateFormatSymbols()
            // Uses the same Calendar-based indexing as `getWeekdayName`, with abbreviated names.
            return when (week) {
                DayOfWeek.MONDAY -> dateFormatSymbols.shortWeekdays[2]
                DayOfWeek.TUESDAY -> dateFormatSymbols.shortWeekdays[3]
                DayOfWeek.WEDNESDAY -> dateFormatSymbols.shortWeekdays[4]
                DayOfWeek.THURSDAY -> dateFormatSymbols.shortWeekdays[5]
                DayOfWeek.FRIDAY -> dateFormatSymbols.shortWeekdays[6]
                DayOfWeek.SATURDAY -> dateFormatSymbols.shortWeekdays[7]
                DayOfWeek.SUNDAY -> dateFormatSymbols.shortWeekdays[1]
            }
        }

        @JvmStatic
        fun toGridSpan(span: Int): Long {
            // Zero and negative spans are rejected with IllegalArgumentException before widening
            // to Long.
            require(span > 0) { "The span value should be higher than 0" }
            return span.toLong()
        }

        // Column with the emergency dismiss toggle row followed by its note.
        @JvmStatic
        fun emergencyDismissSection(enabled: Boolean, onEnabledChange: (Boolean) -> Unit, composer: p_2, changed: Int) {
            composer.S(-142687896)
            // Each parameter owns a bit pair in `changed`. When the caller left the pair as 0, the
            // value is compared here. For the first parameter that gives 4 if it differs and 2 if
            // it is the same.
            var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onEnabledChange)) 32 else 16)
            }
            // Mask 0x13 checks both pairs plus bit 0. The body is skipped only when both read
            // "same" (2 | 16 = 18) and `composer.x()` is true.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val modifier = androidx.compose.foundation.layout.a_2.l(h0.l_2.a, 20f, 0.0f, 2)
                val measurePolicy: w_2 = u_2.a(C.j_2.g(16f), h0.b_2.m, composer, 6)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                // `dirty and 0x7e` keeps both parameter pairs in their original positions and
                // drops bit 0.
                emergencyDismissToggleRow(enabled, onEnabledChange, composer, dirty and 0x7e)
                // Passing 0 gives the note no parameter flags, so its own skip test depends only
                // on `composer.x()`.
                emergencyDismissNote(0, composer)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                // The lambda stored on the scope is built from the original arguments and the
                // caller's `changed`, not `dirty`, so a later re-run recomputes the flags.
                scope.d = Oa.d_2(enabled, onEnabledChange, changed, 1)
            }
        }

        // Title and description above the reserved lock time selector.
        @JvmStatic
        fun reservedLockHeader(modifier: h0.o_2, composer: p_2, changed: Int) {
            composer.S(425042276)
            // There is a single parameter (modifier). The skip test is its pair reading 2 with bit
            // 0 clear.
            if (((if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val measurePolicy: w_2 = u_2.a(C.j_2.g(8f), h0.b_2.m, composer, 6)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                m_2.v(S7.l_2.K(2131886495, composer), null, 0L, null, 0, 0, composer, 0, 62)
                m_2.a(S7.l_2.K(2131886494, composer), null, Ka.a_2.q, null, 0, 0, composer, 0, 58)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = Ja.p_2(modifier, changed, 2)
            }
        }

        // Rounded box with an explanatory note below the toggle.
        @JvmStatic
        fun emergencyDismissNote(changed: Int, composer: p_2) {
            composer.S(811870814)
            // There are no parameters to compare, so the body is skipped only when the caller
            // passed 0 and `composer.x()` allows it.
            if (changed == 0 && composer.x()) {
                composer.L()
            } else {
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.b(h0.l_2.a, Ka.a_2.j, I.e_2.a(8f)), 12f
                )
                val measurePolicy: F_2 = q_2.e(h0.b_2.a, false)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val text = S7.l_2.K(2131886224, composer)
                val fontSize: Long = a.a_2.G(12)
                val textColor: Long = Ka.a_2.q
                val lineHeight: Long = a.a_2.G(16)
                val lineHeightUnit = c1.m_2(lineHeight)
                val backgroundColor: Long = Ka.a_2.t
                a.a_2.c(text, fontSize, null, textColor, lineHeightUnit, t_2(backgroundColor), composer, 24624)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = K_2(changed, 2)
            }
        }

        // Row with the title, description and switch of the emergency dismiss setting.
        @JvmStatic
        fun emergencyDismissToggleRow(enabled: Boolean, onEnabledChange: (Boolean) -> Unit, composer: p_2, changed: Int) {
            composer.S(1647995585)
            var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onEnabledChange)) 32 else 16)
            }
            // Same two-parameter skip rule as `emergencyDismissSection`, using mask 0x13 against
            // 18.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val baseModifier = h0.l_2.a
                val rowPolicy: a0_2 = Y_2.a(C.j_2.a, h0.b_2.j, composer, 0)
                val rowKeyHash = composer.P
                val rowLocalMap: d0_2 = composer.m()
                val rowModifier: h0.o_2 = h0.a_2.d(composer, baseModifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy: G0.h_2 = G0.i.e
                V.d_2.U(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap: G0.h_2 = G0.i.d
                V.d_2.U(composer, rowLocalMap, setLocalMap)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != rowKeyHash) {
                    t.o_2.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier: G0.h_2 = G0.i.c
                V.d_2.U(composer, rowModifier, setModifier)
                // The inner column gets the row's weight modifier, so the text takes the remaining
                // width and the switch keeps its own size.
                val weightModifier: h0.o_2 = b0_2.a(b0_2.a_4, baseModifier)
                val columnPolicy: w_2 = u_2.a(C.j_2.g(4f), h0.b_2.m, composer, 6)
                val columnKeyHash = composer.P
                val columnLocalMap: d0_2 = composer.m()
                val columnModifier: h0.o_2 = h0.a_2.d(composer, weightModifier)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                V.d_2.U(composer, columnLocalMap, setLocalMap)
                if (composer.O || composer.G() != columnKeyHash) {
                    t.o_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, columnModifier, setModifier)
                m_2.s(S7.l_2.K(2131886226, composer), null, 0L, null, 0, 0, composer, 0, 62)
                m_2.e(S7.l_2.K(2131886225, composer), null, Ka.a_2.q, null, 0, 0, composer, 0, 58)
                // The first `p(true)` closes the inner column and the second closes the row.
                // Removing either one unbalances the groups opened by `U()`.
                composer.p(true)
                // The switch receives the same flag bits for `enabled` and `onEnabledChange` as
                // this row received.
                h4.i.f(enabled, onEnabledChange, false, false, composer, dirty and 0x7e, 12)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = Oa.d_2(enabled, onEnabledChange, changed, 0)
            }
        }

        // Emergency dismiss setting screen with a back bar, the setting section and a back handler.
        @JvmStatic
        fun emergencyDismissSettingScreen(
            viewModel: Oa.j_2?,
            enabled: Boolean,
            onNavigateToBack: () -> Unit,
            composer: p_2,
            changed: Int
        ) {
            composer.S(-1186993229)
            // The view model pair is never compared. It is forced to 2 ("same") when the caller
            // gave no flags, so only `enabled` and `onNavigateToBack` can make the body run.
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onNavigateToBack)) 256 else 128)
            }
            // Skip requires 2 | 16 | 128 = 146 under mask 0x93, meaning all three pairs unchanged
            // and bit 0 clear.
            val currentViewModel: Oa.j_2?
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
                currentViewModel = viewModel
            } else {
                composer.N()
                val resolvedDirty: Int
                val resolvedViewModel: Oa.j_2
                // Bit 0 set, with `composer.w()` false, means the passed view model is reused as
                // is. The cast throws if that argument is null.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    // Clearing 0xe removes the view model pair so later checks only see the other
                    // two parameters.
                    resolvedDirty = dirty and 0xe.inv()
                    resolvedViewModel = viewModel as Oa.j_2
                } else {
                    composer.R(1890788296)
                    // The view model comes from the nearest ViewModelStoreOwner. Without one,
                    // composition fails with IllegalStateException.
                    val owner: e0_2 = b2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory: u8.f_2 = m_2.Z(owner, composer)
                    composer.R(1729797275)
                    val extras: l0_2 = if (owner is androidx.lifecycle.j_2) owner.d() else a2.a_2.c
                    val created: androidx.lifecycle.Y_2 = Ca.h_2.l0(Oa.j_2::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    resolvedViewModel = created as Oa.j_2
                    resolvedDirty = dirty and 0xe.inv()
                }
                composer.q()
                currentViewModel = resolvedViewModel
                composer.Q(667249353)
                // Dialog visibility is remembered across recompositions, starting false. It is
                // only written from inside the toggle lambda, which receives `showDialog`.
                var dialogSlot = composer.G()
                val empty: Q = V.l_2.a
                if (dialogSlot == empty) {
                    dialogSlot = V.d_2.N(false, Q.f)
                    composer.a0(dialogSlot)
                }
                val showDialog = dialogSlot as X_2
                // The blocking dialog is emitted inside its own group only while the remembered
                // flag is true.
                if (t.o_2.g(composer, false, 667250557, showDialog) as Boolean) {
                    blockingDialog(0, composer)
                }
                composer.p(false)
                val baseModifier = h0.l_2.a
                val background: h0.o_2 = androidx.compose.foundation.a_2.b(baseModifier, Ka.a_2.j, o0.o_2.a)
                val spacing = 16f
                val modifier: h0.o_2 = androidx.compose.foundation.layout.a_2.n(background, 0.0f, spacing, 0.0f, 0.0f, 13)
                val measurePolicy: w_2 = u_2.a(C.j_2.c, h0.b_2.m, composer, 0)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val nodeFactory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                // Shifting right by 6 moves the `onNavigateToBack` bits (0x380) into the
                // first-parameter slot (0xe) of `backTopBar`.
                backTopBar(onNavigateToBack, composer, (resolvedDirty shr 6) and 0xe)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(baseModifier, spacing))
                val enabledState: O0_2 = Ca.h_2.L(resolvedViewModel.c, composer)
                val context = composer.k(LocalContext) as Context
                composer.Q(-799477258)
                var launcherSlot = composer.G()
                if (launcherSlot == empty) {
                    // The launcher is created once per composition and stays remembered.
                    // `LocalContext` must be an Activity here or the cast throws.
                    val activity = context as Activity
                    val setting = za.j_2.EMERGENCY_DISMISS_SETTING
                    launcherSlot = za.l_2(activity, setting, false)
                    composer.a0(launcherSlot)
                }
                val launcher = launcherSlot as za.l_2
                composer.p(false)
                val isEnabled = enabledState.value as Boolean
                composer.Q(-799470464)
                // The toggle lambda is rebuilt when `enabled` changed (pair reads 32), or when the
                // view model or launcher instance differs from the remembered one.
                val toggleChanged = ((resolvedDirty and 0x70) == 32) or composer.h(resolvedViewModel) or composer.h(launcher)
                var toggleSlot = composer.G()
                // An empty slot means first composition, so the lambda is always stored once even
                // when nothing is flagged as changed.
                if (toggleChanged || toggleSlot == empty) {
                    toggleSlot = Oa.c_2(enabled, resolvedViewModel, launcher, showDialog)
                    composer.a0(toggleSlot)
                }
                val onToggle = toggleSlot as (Boolean) -> Unit
                composer.p(false)
                emergencyDismissSection(isEnabled, onToggle, composer, 0)
                composer.p(true)
                composer.Q(667292893)
                val backChanged = (resolvedDirty and 0x380) == 256
                var backSlot = composer.G()
                if (backChanged || backSlot == empty) {
                    backSlot = Ja.d_2(6, onNavigateToBack)
                    composer.a0(backSlot)
                }
                val onBack = backSlot as () -> Unit
                composer.p(false)
                r4.f_2.a(false, onBack, composer, 0, 1)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = Oa.e_2(currentViewModel, enabled, onNavigateToBack, changed, 0)
            }
        }

        // Top bar with a back icon button.
        @JvmStatic
        fun backTopBar(onBack: () -> Unit, composer: p_2, changed: Int) {
            composer.S(748113846)
            val dirty = if ((changed and 6) == 0) (if (composer.h(onBack)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val baseModifier = h0.l_2.a
                val modifier: h0.o_2 = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.a, 8f, 0.0f, 2)
                val measurePolicy: a0_2 = Y_2.a(C.j_2.a, h0.b_2.j, composer, 0)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val icon: u0.g_2 = w9.a_2.F()
                val iconModifier: h0.o_2 = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.h(baseModifier, 48f), 12f)
                composer.Q(220251865)
                val backChanged = (dirty and 0xe) == 4
                var clickSlot = composer.G()
                if (backChanged || clickSlot == V.l_2.a) {
                    clickSlot = Ja.d_2(7, onBack)
                    composer.a0(clickSlot)
                }
                val onClick = clickSlot as () -> Unit
                composer.p(false)
                E_2.b(icon, androidx.compose.foundation.a_2.d(7, iconModifier, null, onClick, false), Ka.a_2.a, composer, 48, 0)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = Oa.f_2(onBack, changed, 0)
            }
        }

        // Dialog that cannot be dismissed by back press or outside click.
        @JvmStatic
        fun blockingDialog(changed: Int, composer: p_2) {
            composer.S(-1113057262)
            if (changed == 0 && composer.x()) {
                composer.L()
            } else {
                composer.Q(-38194639)
                var dismissSlot = composer.G()
                if (dismissSlot == V.l_2.a) {
                    dismissSlot = Ba.b_2(15)
                    composer.a0(dismissSlot)
                }
                val onDismissRequest = dismissSlot as () -> Unit
                composer.p(false)
                Ca.h_2.j(onDismissRequest, g1.t_2(false, false, false), Oa.b_2.a, composer, 438)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = K_2(changed, 1)
            }
        }

        // Registers a predictive back callback with the current back dispatcher while enabled.
        @JvmStatic
        fun predictiveBackHandler(enabled: Boolean, onBack: Function2<*, *, *>, composer: p_2, changed: Int) {
            composer.S(-642000585)
            val dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            // `onBack` is compared with `f` rather than `h`. Skip needs both pairs at "same" (18
            // under 0x13).
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.f(onBack)) 32 else 16) else dirty) and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                // Wrapping `onBack` keeps the newest lambda readable without recreating the
                // callback each time it changes.
                val currentOnBack: O0_2 = V.d_2.Q(onBack, composer)
                composer.R(-723524056)
                composer.R(-3687241)
                var scopeSlot = composer.G()
                val empty: Q = V.l_2.a
                if (scopeSlot == empty) {
                    val coroutineScope: L9.e_2 = V.d_2.A(composer)
                    val scopeHolder = x_2(coroutineScope)
                    composer.a0(scopeHolder)
                    scopeSlot = scopeHolder
                }
                composer.p(false)
                val coroutineScope: L9.e_2 = (scopeSlot as x_2).a
                composer.p(false)
                composer.R(-1071578902)
                var callbackSlot = composer.G()
                // The callback object is created once and keeps its identity across
                // recompositions. The later steps update its fields in place instead of replacing
                // it.
                if (callbackSlot == empty) {
                    val currentValue = currentOnBack.value as (Any?, Any?) -> Any?
                    val newCallback = f.l_2(enabled)
                    callbackSlot = newCallback
                    newCallback.d = coroutineScope
                    newCallback.e = currentValue
                    composer.a0(callbackSlot)
                }
                val callback = callbackSlot as f.l_2
                composer.p(false)
                val latestOnBack = currentOnBack.value
                composer.R(-1071578713)
                val callbackChanged = composer.f(latestOnBack) or composer.f(coroutineScope)
                val syncSlot = composer.G()
                // Refreshes the callback's lambda and scope whenever either changed. `C_2.a` is
                // stored only so the slot is no longer empty next time.
                if (callbackChanged || syncSlot == empty) {
                    callback.e = currentOnBack.value as (Any?, Any?) -> Any?
                    callback.d = coroutineScope
                    composer.a0(C_2.a)
                }
                composer.p(false)
                val enabledKey: Boolean? = enabled
                composer.R(-1071578541)
                val enabledChanged = composer.f(callback) or composer.g(enabled)
                var effectSlot = composer.G()
                // The enabled effect is rebuilt when the callback instance or `enabled` changes,
                // and `V.d_2.e` is keyed on `enabled`.
                if (enabledChanged || effectSlot == empty) {
                    effectSlot = f.m_2(callback, enabled, null)
                    composer.a0(effectSlot)
                }
                val enabledEffect = effectSlot as (Any?, Any?) -> Any?
                composer.p(false)
                V.d_2.e(composer, enabledKey, enabledEffect)
                val dispatcherOwner: y_2 = f.h_2.a(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher: e.x_2 = dispatcherOwner.a()
                val lifecycleOwner = composer.k(LocalLifecycleOwner) as androidx.lifecycle.w_2
                composer.R(-1071578150)
                val registrationChanged = composer.f(dispatcher) or composer.f(lifecycleOwner) or composer.f(callback)
                var registrationSlot = composer.G()
                // Registration depends on dispatcher, lifecycle owner and callback. A change in
                // any of them produces a new registration lambda.
                if (registrationChanged || registrationSlot == empty) {
                    registrationSlot = P(dispatcher, lifecycleOwner, callback, 12)
                    composer.a0(registrationSlot)
                }
                val registration = registrationSlot as (Any?) -> Any?
                composer.p(false)
                V.d_2.c(lifecycleOwner, dispatcher, registration, composer)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = J.F_2(enabled, onBack, changed)
            }
        }

        // Provides the content color and the text style merged into the current one.
        @JvmStatic
        fun provideContentColorTextStyle(contentColor: Long, textStyle: H_2, content: d0.a_2, composer: p_2, changed: Int) {
            composer.S(-716124955)
            var dirty = if ((changed and 6) == 0) (if (composer.e(contentColor)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(textStyle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            // Three parameters, so skip requires 2 | 16 | 128 = 146 under 0x93.
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val localTextStyle: V.y_2 = j0_2.a
                // The given style is combined with the style currently provided through `j0_2.a`,
                // not used alone.
                val mergedStyle: H_2 = (composer.k(localTextStyle) as H_2).d(textStyle)
                val providers: Array<g0_2> = arrayOf(
                    S.y_2.a.a(t_2(contentColor)),
                    localTextStyle.a(mergedStyle)
                )
                // `(dirty shr 3) and 0x70` moves the content bits (0x380) into the second slot.
                // The `or 8` is added on top.
                V.d_2.b(providers, content, composer, ((dirty shr 3) and 0x70) or 8)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = J.b_2(contentColor, textStyle, content, changed)
            }
        }

        // Two tabs showing the start and end time; the selected one is highlighted.
        @JvmStatic
        fun timeRangeSelector(
            selected: Ua.k,
            startTime: String,
            endTime: String,
            onSelect: (Ua.k) -> Unit,
            modifier: h0.o_2,
            composer: p_2,
            changed: Int
        ) {
            composer.S(838777045)
            var dirty = if ((changed and 6) == 0) (if (composer.f(selected)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(startTime)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(endTime)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onSelect)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            // Five parameters, so skip requires 2 + 16 + 128 + 1024 + 8192 = 9362 under mask
            // 0x2493.
            if ((dirty and 0x2493) == 9362 && composer.x()) {
                composer.L()
            } else {
                val measurePolicy: a0_2 = Y_2.a(C.j_2.g(12f), h0.b_2.j, composer, 6)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val rowScope: b0_2 = b0_2.a_4
                val startLabel = S7.l_2.K(2131886606, composer)
                val isStart = selected == Ua.k.START
                val baseModifier = h0.l_2.a
                val startModifier: h0.o_2 = b0_2.a(rowScope, baseModifier)
                composer.Q(225670736)
                val onSelectBits = dirty and 0x1c00
                // Both tab lambdas depend only on `onSelect`, whose pair at 0x1c00 reads 2048 when
                // it changed.
                val startChanged = onSelectBits == 2048
                var startSlot = composer.G()
                val empty: Q = V.l_2.a
                if (startChanged || startSlot == empty) {
                    startSlot = Ja.Q(6, onSelect)
                    composer.a0(startSlot)
                }
                val onStartClick = startSlot as () -> Unit
                composer.p(false)
                h4.i.l(startLabel, startTime, isStart, startModifier, onStartClick, composer, dirty and 0x70)
                val endLabel = S7.l_2.K(2131886230, composer)
                val isEnd = selected == Ua.k.END
                val endModifier: h0.o_2 = b0_2.a(rowScope, baseModifier)
                composer.Q(225678510)
                // This recomputes the same test as `startChanged`. The end lambda is likewise
                // rebuilt only for a new `onSelect`.
                val endChanged = onSelectBits == 2048
                var endSlot = composer.G()
                if (endChanged || endSlot == empty) {
                    endSlot = Ja.Q(7, onSelect)
                    composer.a0(endSlot)
                }
                val onEndClick = endSlot as () -> Unit
                composer.p(false)
                // Shifting right by 3 moves the `endTime` bits (0x180) into the same 0x70 slot
                // that `startTime` used for the first tab.
                h4.i.l(endLabel, endTime, isEnd, endModifier, onEndClick, composer, (dirty shr 3) and 0x70)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = Ba.n_2(selected, startTime, endTime, onSelect, modifier, changed, 3)
            }
        }

        // Full screen column with a close icon, the time text, an image and optional extra content.
        @JvmStatic
        fun lockScreenContent(extra: Na.e_2?, time: Long, onClose: () -> Unit, composer: p_2, changed: Int) {
            composer.S(1448885576)
            var dirty = if ((changed and 6) == 0) (if (composer.h(extra)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(time)) 32 else 16)
            }
            // Skip requires all three parameter pairs unchanged (146 under 0x93).
            val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composer.h(onClose)) 256 else 128) else dirty
            if ((fullDirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val baseModifier = h0.l_2.a
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                val centerHorizontally: h0.e_2 = h0.b_2.n
                val measurePolicy: w_2 = u_2.a(C.j_2.c, centerHorizontally, composer, 48)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, fillMaxSize)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val closeIcon: u0.g_2 = a.a_2.c0(2131165482, composer, 6)
                val iconTint: Long = Ka.a_2.a
                val alignEnd: h0.e_2 = h0.b_2.o
                val element = HorizontalAlignElement(alignEnd)
                composer.Q(733107396)
                val closeChanged = (fullDirty and 0x380) == 256
                var closeSlot = composer.G()
                if (closeChanged || closeSlot == V.l_2.a) {
                    closeSlot = bb.e_2(15, onClose)
                    composer.a0(closeSlot)
                }
                val onCloseClick = closeSlot as () -> Unit
                composer.p(false)
                E_2.b(
                    closeIcon,
                    androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.a_2.d(7, element, null, onCloseClick, false), 12f
                        ), 24f
                    ),
                    iconTint, composer, 48, 0
                )
                // Shifting right by 3 moves the `time` bits (0x70) into the first-parameter slot.
                android.support.v4.media.session.a_2.m(time, null, composer, (fullDirty shr 3) and 0xe)
                val painter: t0.b_2 = E4.b_2.y0(2131165538, composer, 0)
                val horizontalPadding = 32f
                m_2.l(
                    painter,
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.a_2.l(baseModifier, horizontalPadding, 0.0f, 2)
                            .j(androidx.compose.foundation.layout.c_2.a)
                    ),
                    null, E0.i.c, 0.0f, null, composer, 25008, 104
                )
                composer.Q(733120116)
                // Extra content is emitted only when `extra` is non-null. The surrounding `Q`/`p`
                // group is always opened, so the group structure stays the same either way.
                if (extra != null) {
                    n_2.q(extra, androidx.compose.foundation.layout.a_2.l(baseModifier, horizontalPadding, 0.0f, 2), composer, (fullDirty and 0xe) or 0x30)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = bb.c_2(extra, time, onClose, changed)
            }
        }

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
            // Neither view model pair is ever compared. They are forced to 2 and 16 ("same"), so
            // only `onDismiss` can trigger the body.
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
                // Bit 0 set means both passed view models are reused. Each cast throws if its
                // argument is null.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    resolvedDialogViewModel = dialogViewModel as lb.i
                    resolvedPurchaseViewModel = purchaseViewModel as lb.m_2
                    // Clearing 0x7e removes both view model pairs and leaves only the `onDismiss`
                    // bits.
                    resolvedDirty = dirty and 0x7e.inv()
                } else {
                    composer.R(1890788296)
                    val owner: e0_2 = b2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory: u8.f_2 = m_2.Z(owner, composer)
                    composer.R(1729797275)
                    val extras: l0_2 = if (owner is androidx.lifecycle.j_2) owner.d() else a2.a_2.c
                    val created: androidx.lifecycle.Y_2 = Ca.h_2.l0(lb.i::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    resolvedDialogViewModel = created as lb.i
                    composer.R(1890788296)
                    val secondOwner: e0_2 = b2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val secondFactory: u8.f_2 = m_2.Z(secondOwner, composer)
                    composer.R(1729797275)
                    val secondExtras: l0_2 = if (secondOwner is androidx.lifecycle.j_2) secondOwner.d() else a2.a_2.c
                    val secondCreated: androidx.lifecycle.Y_2 = Ca.h_2.l0(lb.m_2::class.java, secondOwner, secondFactory, secondExtras, composer)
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
                // The init effect is keyed on Unit. A new lambda replaces the slot when a view
                // model instance changes, but the key itself never changes.
                val viewModelsChanged = composer.h(resolvedDialogViewModel) or composer.h(resolvedPurchaseViewModel)
                var initSlot = composer.G()
                val empty: Q = V.l_2.a
                if (viewModelsChanged || initSlot == empty) {
                    initSlot = jb.g_2(resolvedDialogViewModel, resolvedPurchaseViewModel, null)
                    composer.a0(initSlot)
                }
                val initEffect = initSlot as (Any?, Any?) -> Any?
                composer.p(false)
                // Runs the view model setup effect with the constant Unit key.
                V.d_2.e(composer, unit, initEffect)
                val state = resolvedDialogViewModel.i.value as lb.d_2
                composer.Q(1976800696)
                val stateChanged = composer.h(state) or composer.h(resolvedDialogViewModel)
                val onDismissBits = resolvedDirty and 0x380
                val stateEffectChanged = stateChanged or (onDismissBits == 256)
                var stateSlot = composer.G()
                if (stateEffectChanged || stateSlot == empty) {
                    stateSlot = jb.h_2(state, resolvedDialogViewModel, onDismiss, null)
                    composer.a0(stateSlot)
                }
                val stateEffect = stateSlot as (Any?, Any?) -> Any?
                composer.p(false)
                // The effect is keyed on the current dialog state object, so each new state value
                // restarts it.
                V.d_2.e(composer, state, stateEffect)
                // `LocalContext` must be an Activity. It is passed into the dialog content.
                val activity = composer.k(LocalContext) as Activity
                val purchaseKey: Long? = resolvedPurchaseViewModel.d.h()
                composer.Q(1976811283)
                val purchaseChanged = composer.h(resolvedPurchaseViewModel) or (onDismissBits == 256)
                var purchaseSlot = composer.G()
                if (purchaseChanged || purchaseSlot == empty) {
                    purchaseSlot = jb.i(resolvedPurchaseViewModel, onDismiss, null)
                    composer.a0(purchaseSlot)
                }
                val purchaseEffect = purchaseSlot as (Any?, Any?) -> Any?
                composer.p(false)
                // Keyed on `resolvedPurchaseViewModel.d.h()`. A null result is a valid key like
                // any other value.
                V.d_2.e(composer, purchaseKey, purchaseEffect)
                Ca.h_2.j(
                    onDismiss, g1.t_2(false, false, false),
                    d0.f_2.b(-114691714, jb.j_2(resolvedDialogViewModel, resolvedPurchaseViewModel, state, onDismiss, activity), composer),
                    composer, ((resolvedDirty shr 6) and 0xe) or 0x1b0
                )
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = Ba.o_2(currentDialogViewModel, currentPurchaseViewModel, onDismiss, changed, 12)
            }
        }

        // Screen for choosing the start and end time of a reserved lock.
        @JvmStatic
        fun reservedLockScreen(viewModel: Ua.i, onFinish: () -> Unit, composer: p_2, changed: Int) {
            composer.S(-1734999097)
            // Two parameters, so skip requires 18 under mask 0x13 (both unchanged, bit 0 clear).
            val viewModelDirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) viewModelDirty or (if (composer.h(onFinish)) 32 else 16) else viewModelDirty
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val unit = C_2.a
                composer.Q(-1805367722)
                var startSlot = composer.G()
                val empty: Q = V.l_2.a
                if (startSlot == empty) {
                    // The start effect lambda is created once and keyed on Unit, so it is not
                    // rebuilt on recomposition.
                    startSlot = Ua.l_2(2, null)
                    composer.a0(startSlot)
                }
                val startEffect = startSlot as (Any?, Any?) -> Any?
                composer.p(false)
                V.d_2.e(composer, unit, startEffect)
                val baseModifier = h0.l_2.a
                val boxModifier: h0.o_2 = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c, 0.0f, 48f, 0.0f, 0.0f, 13
                )
                val boxPolicy: F_2 = q_2.e(h0.b_2.a, false)
                val boxKeyHash = composer.P
                val boxLocalMap: d0_2 = composer.m()
                val boxMaterialized: h0.o_2 = h0.a_2.d(composer, boxModifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy: G0.h_2 = G0.i.e
                V.d_2.U(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap: G0.h_2 = G0.i.d
                V.d_2.U(composer, boxLocalMap, setLocalMap)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != boxKeyHash) {
                    t.o_2.m(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier: G0.h_2 = G0.i.c
                V.d_2.U(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val lock: ReservedLock = viewModel.e()
                val columnPolicy: w_2 = u_2.a(C.j_2.c, h0.b_2.m, composer, 0)
                val columnKeyHash = composer.P
                val columnLocalMap: d0_2 = composer.m()
                val columnMaterialized: h0.o_2 = h0.a_2.d(composer, baseModifier)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                V.d_2.U(composer, columnLocalMap, setLocalMap)
                if (composer.O || composer.G() != columnKeyHash) {
                    t.o_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, columnMaterialized, setModifier)
                val padding = 24f
                reservedLockHeader(androidx.compose.foundation.layout.a_2.n(baseModifier, padding, 0.0f, padding, padding, 2), composer, 6)
                composer.Q(-1631727462)
                var selectionSlot = composer.G()
                if (selectionSlot == empty) {
                    // The selected tab starts at START and survives recomposition. It is changed
                    // only through the `Ja.P` selection lambda.
                    selectionSlot = V.d_2.N(Ua.k.START, Q.f)
                    composer.a0(selectionSlot)
                }
                val selection = selectionSlot as X_2
                composer.p(false)
                val selected = selection.value as Ua.k
                val startMinute = lock.c
                // Produces hour without padding and minute padded to two digits, for example 9 and
                // 5 give "9:05". Formatting uses the default locale.
                val startText = String.format("%d:%02d", lock.b, startMinute)
                val endHour = lock.d
                val endMinute = lock.e
                val endText = String.format("%d:%02d", endHour, endMinute)
                composer.Q(-1631717632)
                var selectSlot = composer.G()
                if (selectSlot == empty) {
                    selectSlot = Ja.P(selection, 5)
                    composer.a0(selectSlot)
                }
                val onSelect = selectSlot as (Ua.k) -> Unit
                composer.p(false)
                timeRangeSelector(selected, startText, endText, onSelect, androidx.compose.foundation.layout.a_2.k(baseModifier, padding, 16f), composer, 27648)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(baseModifier, 32f))
                val currentSelection = selection.value as Ua.k
                val centerHorizontally: h0.e_2 = h0.b_2.n
                // Every value other than START is handled as the end picker. Each branch builds
                // its own hour and minute references bound to the view model.
                when (currentSelection) {
                    Ua.k.START -> {
                        composer.Q(956572723)
                        composer.Q(-1631706905)
                        val hourChanged = composer.h(viewModel)
                        var hourSlot = composer.G()
                        if (hourChanged || hourSlot == empty) {
                            val hourReference = H0.o_2(1, viewModel, Ua.i::class.java, "updateStartHour", "updateStartHour(I)V", 0, 17)
                            composer.a0(hourReference)
                            hourSlot = hourReference
                        }
                        val hourFunction = hourSlot as B9.e_2
                        composer.p(false)
                        composer.Q(-1631705143)
                        val minuteChanged = composer.h(viewModel)
                        var minuteSlot = composer.G()
                        if (minuteChanged || minuteSlot == empty) {
                            val minuteReference = H0.o_2(1, viewModel, Ua.i::class.java, "updateStartMinute", "updateStartMinute(I)V", 0, 18)
                            composer.a0(minuteReference)
                            minuteSlot = minuteReference
                        }
                        val minuteFunction = minuteSlot as B9.e_2
                        composer.p(false)
                        val element = HorizontalAlignElement(centerHorizontally)
                        val onHourChange = hourFunction as (Int) -> Unit
                        val onMinuteChange = minuteFunction as (Int) -> Unit
                        val minute = lock.c
                        android.support.v4.media.session.a_2.g(onHourChange, onMinuteChange, element, lock.b, minute, 0, composer, 0, 32)
                        composer.p(false)
                    }
                    else -> {
                        composer.Q(956878011)
                        composer.Q(-1631697179)
                        val hourChanged = composer.h(viewModel)
                        var hourSlot = composer.G()
                        if (hourChanged || hourSlot == empty) {
                            hourSlot = H0.o_2(1, viewModel, Ua.i::class.java, "updateEndHour", "updateEndHour(I)V", 0, 19)
                            composer.a0(hourSlot)
                        }
                        val hourFunction = hourSlot as B9.e_2
                        composer.p(false)
                        composer.Q(-1631695481)
                        val minuteChanged = composer.h(viewModel)
                        var minuteSlot = composer.G()
                        if (minuteChanged || minuteSlot == empty) {
                            val minuteReference = H0.o_2(1, viewModel, Ua.i::class.java, "updateEndMinute", "updateEndMinute(I)V", 0, 20)
                            composer.a0(minuteReference)
                            minuteSlot = minuteReference
                        }
                        val minuteFunction = minuteSlot as B9.e_2
                        composer.p(false)
                        val element = HorizontalAlignElement(centerHorizontally)
                        val onHourChange = hourFunction as (Int) -> Unit
                        val onMinuteChange = minuteFunction as (Int) -> Unit
                        val minute = lock.e
                        android.support.v4.media.session.a_2.g(onHourChange, onMinuteChange, element, lock.d, minute, 0, composer, 0, 32)
                        composer.p(false)
                    }
                }
                composer.p(true)
                val bottomModifier: h0.o_2 = androidx.compose.foundation.layout.a_2.k(boxScope.a(h0.b_2.h), 20f, padding)
                val bottomPolicy: w_2 = u_2.a(C.j_2.g(12f), centerHorizontally, composer, 54)
                val bottomKeyHash = composer.P
                val bottomLocalMap: d0_2 = composer.m()
                val bottomMaterialized: h0.o_2 = h0.a_2.d(composer, bottomModifier)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, bottomPolicy, setMeasurePolicy)
                V.d_2.U(composer, bottomLocalMap, setLocalMap)
                if (composer.O || composer.G() != bottomKeyHash) {
                    t.o_2.m(bottomKeyHash, composer, bottomKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, bottomMaterialized, setModifier)
                composer.Q(482623641)
                val info: TimerInfo = lock.d()
                val hours = info.a
                val durationText: String
                // A duration of exactly 24 hours uses a dedicated string and ignores the minutes.
                if (hours == 24) {
                    durationText = P8.b_2.h(composer, 87215283, 2131886634, composer, false)
                } else {
                    val minutes = info.b
                    // Picks a template by which parts are non-zero. For example 1 h 30 min uses
                    // the hours-and-minutes text, and 2 h 0 min uses the hours-only text.
                    if (hours > 0 && minutes > 0) {
                        composer.Q(87219112)
                        durationText = S7.l_2.L(2131886216, arrayOf<Any?>(hours, minutes), composer)
                        composer.p(false)
                    } else if (hours > 0) {
                        composer.Q(87224605)
                        durationText = S7.l_2.L(2131886215, arrayOf<Any?>(hours), composer)
                        composer.p(false)
                    } else {
                        composer.Q(87228319)
                        // Covers hours equal to 0, so a zero-length duration shows the minutes
                        // text with 0.
                        durationText = S7.l_2.L(2131886217, arrayOf<Any?>(minutes), composer)
                        composer.p(false)
                    }
                }
                composer.p(false)
                m_2.b(durationText, null, Ka.a_2.q, null, 0, 0, composer, 0, 58)
                // Saving is only possible when start and end time differ.
                val canSave: Boolean
                // For example a start and end of 22:00 and 22:00 disable the save button and
                // switch its style to NONE.
                if (lock.b == endHour && startMinute == endMinute) {
                    canSave = false
                } else {
                    canSave = true
                }
                val saveLabel = S7.l_2.K(2131886471, composer)
                val buttonSize = B_2.LARGE
                val buttonStyle = if (canSave) A_2.PRIMARY else A_2.NONE
                val buttonWidth = Ja.C_2.FILL
                composer.Q(-1631667667)
                // The save lambda is rebuilt when `onFinish` changed (pair reads 32) or when
                // `viewModel.e()` returned a different lock instance.
                val saveChanged = ((dirty and 0x70) == 32) or composer.h(lock)
                var saveSlot = composer.G()
                if (saveChanged || saveSlot == empty) {
                    saveSlot = Oa.g_2(6, lock, onFinish)
                    composer.a0(saveSlot)
                }
                val onSave = saveSlot as () -> Unit
                composer.p(false)
                y0.c_2.f(saveLabel, buttonSize, buttonStyle, buttonWidth, onSave, null, canSave, composer, 3120, 32)
                composer.p(true)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = Ua.d_2(viewModel, onFinish, changed, 1)
            }
        }
    }

    open fun enqueueWorkRequest(request: K2.o_2) {
        // The request is wrapped in an immutable single-element list before being handed to the
        // continuation.
        val requestList: MutableList<K2.o_2> = Collections.singletonList(request)
        // Only valid when the concrete subclass is `L2.k`. Otherwise this throws
        // ClassCastException.
        val workManager = this as L2.k
        if (requestList.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = L2.e_2(workManager, requestList)
        // When the continuation flag `f` is set, nothing is scheduled. The ids in `continuation.d`
        // are logged instead.
        if (!continuation.f) {
            val enqueueRunnable = U2.c_2(continuation)
            workManager.d.q(enqueueRunnable)
        } else {
            val logger: K2.n_2 = K2.n_2.l()
            val string: String = t.o_2.h("Already enqueued work ids (", TextUtils.join(", ", continuation.d), ")")
            logger.o(L2.e_2.g, string, *emptyArray<Throwable>())
        }
    }
}

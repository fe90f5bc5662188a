// Library internals that R8 merged into ComposeLockUtils (WorkManager, Room, Compose, Crashlytics, Hilt ...); the app does not call them. Left out of the build.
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
 * The abstract members cover work info and work specs looked up by id, their comparison, and UTF-8
 * byte conversion; enqueueWorkRequest works only on an instance that is also an L2.k.
 */
abstract class ComposeLockInternals {
    abstract fun findWorkInfo(id: p6.l_2?): p6.c_2?

    abstract fun findWorkSpec(id: p6.l_2?): p6.k?

    abstract fun saveWorkSpec(workSpec: p6.k?, next: p6.k?)

    abstract fun notifyWorkSpec(workSpec: p6.k?, thread: Thread?)

    abstract fun isWorkInfoEqual(id: p6.l_2?, a: p6.c_2?, b: p6.c_2?): Boolean

    abstract fun isDataEqual(id: p6.l_2?, a: Any?, b: Any?): Boolean

    abstract fun isWorkSpecEqual(id: p6.l_2?, a: p6.k?, b: p6.k?): Boolean

    @Throws(androidx.datastore.preferences.protobuf.A_2::class)
    abstract fun decodeUtf8Bytes(bytes: ByteArray, offset: Int, length: Int): String

    abstract fun encodeUtf8Bytes(input: String, output: ByteArray, offset: Int, length: Int): Int

    companion object {
        /**
         * Writes count placeholders separated by commas, e.g. 3 gives "?,?,?"; 0 or a negative
         * count appends nothing.
         */
        @JvmStatic
        fun appendQuestionMarks(count: Int, sb: StringBuilder) {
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
            // A missing key gives null instead of the JSONException that getString would throw.
            return if (jsonObject.has(str)) jsonObject.getString(str) else null
        }

        @JvmStatic
        fun <T> unwrapComponent(cls: Class<T>, dep: Any): T {
            // Walks down nested x8.b_2 values through b() until an x8.a_2 turns up, then casts it
            // to cls, which throws ClassCastException if it is not one; any other object ends the
            // walk with IllegalStateException.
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
            // Example: factor 0.5 on an opaque color gives alpha 0.5; 1.0, 2.0 and NaN return
            // color as it is, while a negative factor passes the test and is applied.
            return if (!durationScale.isNaN() && durationScale < 1.0f) t_2.b(t_2.d(color) * durationScale, color) else color
        }

        @JvmStatic
        fun checkScrollableConstraints(constraints: Long, orientation: z.P) {
            // Only Vertical checks the value c1.a_2.g reads from constraints; every other
            // orientation checks the c1.a_2.h value. Int.MAX_VALUE there is the unbounded case the
            // messages describe.
            if (orientation === z.P.Vertical) {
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
            // The state is made on first use and kept as a tag on the view under a fixed key, so
            // later calls on the same view return the same instance.
            var tag = view.getTag(2131296772) as J1.a_2?
            if (tag == null) {
                tag = J1.a_2()
                view.setTag(2131296772, tag)
            }
            return tag
        }

        @JvmStatic
        fun safeEquals(x: Any?, y: Any?): Boolean {
            // Identity is tried first, so two nulls are equal; null against non-null is false
            // without calling equals.
            return x === y || x != null && x == y
        }

        @JvmStatic
        fun checkEndIndex(end: Int, size: Int) {
            // end may equal size, as an exclusive upper bound does; only end > size fails.
            if (end > size) {
                throw IndexOutOfBoundsException(i2.a_2.h("toIndex (", end, ") is greater than size (", size, ")."))
            }
        }

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            // An input type of 0 is InputType.TYPE_NULL, meaning no text input.
            return editText.getInputType() != 0
        }

        @JvmStatic
        fun toColorStateList(drawable: Drawable): ColorStateList? {
            // A ColorDrawable becomes a one-color list; a ColorStateListDrawable gives its own
            // list only from API 29, the level that class exists on; anything else gives null.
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
            // The wrapper kept in refHolder.b is reused while its a field equals db; a first call
            // or a different database makes and stores a new one.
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
            // Valid indices run from 0 to size - 1, so size 0 rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(i2.a_2.e(index, "index: ", size, ", size: "))
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is allowed: for size 4, indices 0 to 4 pass.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(i2.a_2.e(index, "index: ", size, ", size: "))
            }
        }

        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            // Bounds are checked before order: start 5, end 3, size 2 fails with
            // IndexOutOfBoundsException, not IllegalArgumentException.
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
            }
            if (start > end) {
                throw IllegalArgumentException(i2.a_2.e(start, "fromIndex: ", end, " > toIndex: "))
            }
        }

        @JvmStatic
        fun getCrashlytics(): C6.c_2 {
            // Looks the Crashlytics component up by class on s6.f_2.c(); a null result throws
            // NullPointerException.
            val service = s6.f_2.c().b(C6.c_2::class.java)
            return service as C6.c_2?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        }

        @JvmStatic
        fun toGridSpan(span: Int): Long {
            // A span of 0 or below fails require with IllegalArgumentException; otherwise the span
            // is widened to Long as it is.
            require(span > 0) { "The span value should be higher than 0" }
            return span.toLong()
        }

        // Registers a predictive back callback with the current back dispatcher while enabled.
        @JvmStatic
        fun predictiveBackHandler(enabled: Boolean, onBack: Function2<*, *, *>, composer: p_2, changed: Int) {
            composer.S(-642000585)
            // Fields as elsewhere: enabled in bits 1–3, onBack in bits 4–6; with changed 0 and
            // both checks false dirty is 18, and the body may be skipped.
            val dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.f(onBack)) 32 else 16) else dirty) and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                // Holds the latest onBack so that the callback, built once below, can be pointed
                // at it on later runs.
                val currentOnBack: O0_2 = V.d_2.Q(onBack, composer)
                composer.R(-723524056)
                composer.R(-3687241)
                var scopeSlot = composer.G()
                val empty: Q = V.l_2.a
                // The coroutine scope is made on the first run only, kept in an x_2 holder and
                // reused after.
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
                // The callback is built once with the first enabled value; later changes reach it
                // through the steps below, not by rebuilding it.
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
                // When onBack or the scope changes, the same callback gets the new values in e and
                // d; C_2.a is stored only to fill the remembered value.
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
                // A new effect is made when the callback or enabled changes; it is keyed on
                // enabled below, so a toggle runs it again.
                if (enabledChanged || effectSlot == empty) {
                    effectSlot = f.m_2(callback, enabled, null)
                    composer.a0(effectSlot)
                }
                val enabledEffect = effectSlot as (Any?, Any?) -> Any?
                composer.p(false)
                V.d_2.e(composer, enabledKey, enabledEffect)
                // Without an OnBackPressedDispatcherOwner in the composition this throws
                // IllegalStateException.
                val dispatcherOwner: y_2 = f.h_2.a(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher: e.x_2 = dispatcherOwner.a()
                val lifecycleOwner = composer.k(LocalLifecycleOwner) as androidx.lifecycle.w_2
                composer.R(-1071578150)
                val registrationChanged = composer.f(dispatcher) or composer.f(lifecycleOwner) or composer.f(callback)
                var registrationSlot = composer.G()
                // The registration is rebuilt when the dispatcher, the lifecycle owner or the
                // callback changes, then handed with the owner and dispatcher to V.d_2.c.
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
                // The restart lambda gets the caller's changed, not the computed bits.
                scope.d = J.F_2(enabled, onBack, changed)
            }
        }

        // Provides the content color and the text style merged into the current one.
        @JvmStatic
        fun provideContentColorTextStyle(contentColor: Long, textStyle: H_2, content: d0.a_2, composer: p_2, changed: Int) {
            composer.S(-716124955)
            // Fields: contentColor in bits 1–3, textStyle in 4–6, content in 7–9; 0x93 and 146
            // test them as 0x13 and 18 do for two parameters.
            var dirty = if ((changed and 6) == 0) (if (composer.e(contentColor)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(textStyle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val localTextStyle: V.y_2 = j0_2.a
                // The style currently provided is combined with textStyle through its d method,
                // and the result is provided in its place.
                val mergedStyle: H_2 = (composer.k(localTextStyle) as H_2).d(textStyle)
                val providers: Array<g0_2> = arrayOf(
                    S.y_2.a.a(t_2(contentColor)),
                    localTextStyle.a(mergedStyle)
                )
                // Shifting right by 3 moves content's field from bits 7–9 to bits 4–6, its place
                // as the second argument: dirty 256 gives 32, or'd with 8 to make 40.
                V.d_2.b(providers, content, composer, ((dirty shr 3) and 0x70) or 8)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = J.b_2(contentColor, textStyle, content, changed)
            }
        }

    }

    open fun enqueueWorkRequest(request: K2.o_2) {
        val requestList: MutableList<K2.o_2> = Collections.singletonList(request)
        // The cast throws ClassCastException unless this object is an L2.k.
        val workManager = this as L2.k
        if (requestList.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = L2.e_2(workManager, requestList)
        // If continuation.f is set, nothing is queued and the continuation's ids are logged as
        // already enqueued; otherwise U2.c_2, built on the continuation, is passed to
        // workManager.d.q.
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

/*
 * Collects static helpers in the companion of an abstract callback class whose instance members
 * cover view drag, scroll, release, touch interception, span measurement and byte output. The
 * helpers fall into groups: org.json access through the V_2 and z_2 wrappers, where failures go to
 * P8.b_2.s or m3.a_2.p().n().n instead of being thrown; reflection lookups; recursive view-tree
 * matching; text-layout ellipsis offsets; unsigned decimal parsing; locating font metadata; Bundle
 * building; and composable card, row and dialog functions. The four reflection helpers return null
 * early when C4.a_2.b reports AppUtils. Each composable attaches a restart lambda built from its
 * original arguments, and every composer.Q group it opens is closed with composer.p(false) before
 * the next layout step.
 */
package app.json

import A8.l0_2

import C.Y_2
import C.b0_2
import C.u_2
import C.x_2

import E0.I_2

import H0.v0_2

import J6.u0_2

import Q0.y_2

import V.Q
import V.X_2

import V0.z_2

import Y2.V_2

import actions.ActivityAction
import actions.EmptyAction
import actions.HideDialogAction
import actions.ItemCallbackLambda
import actions.RowRestartLambda

import ads.AdController

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.Layout
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.launcher.AppListContent
import appselect.AppListRestart
import appselect.AppSearchLoading
import app.launcher.AppSearchResult
import appselect.AppSearchState
import appselect.AppSelectViewModel
import appselect.ClearFocusGesture
import appselect.CloseScreenAction
import appselect.ConfirmSelectionAction
import appselect.LoadAppsEffect
import appselect.SearchSectionRestart

import cards.CardRestartLambda

import celebration.FinishDelayEffect

import com.facebook.internal.G_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.play_billing.zzgk
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import config.RemoteFlags

import dialogs.DialogConfirmAction

import effects.ClickLambda
import effects.EffectRestartLambda

import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern

import kotlin.math.abs

import labels.LabelRestartLambda

import model.InstalledApp

import o0.N_2

import org.json.JSONArray
import org.json.JSONException

import p2.C_2

import pony.tothemoon.core.model.AppInfo

import review.ReviewCompleteListener
import review.ReviewRestartLambda

import screens.ScreenRestartLambda

import sheets.DismissAction
import sheets.SheetRestartLambda

import states.StateRestartLambda

import theme.AppColors

import timer.TimerOption

/**
 * Subclasses must implement all seven abstract callbacks. The three open members default to 0, 0
 * and a no-op, so overriding them is optional.
 */
abstract class AppUtils {

    /**
     * Any view reports a range of 0 unless a subclass overrides this, and getDefaultRange below
     * falls back to the same 0.
     */
    open fun getViewRange(view: View): Int = 0

    open fun getDefaultRange(): Int = 0

    /**
     * The default body is empty, so swipe notifications are dropped unless a subclass overrides
     * it.
     */
    open fun onSwipe(direction: Int, target: View) {
    }

    abstract fun onStateChanged(state: Int)

    abstract fun onScrolled(target: View, dx: Int, dy: Int)

    abstract fun onReleased(target: View, velocityX: Float, velocityY: Float)

    abstract fun onInterceptTouch(pointerId: Int, target: View): Boolean

    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray, offset: Int, length: Int)

    abstract fun getMeasuredSpan(value: Int, target: View): Int

    abstract fun getSpanIndex(value: Int, target: View): Int

    companion object {

        const val DEFAULT_FLAGS = 0

        /**
         * Both layer helpers call a_2.b with four zero floats and true. This one passes the given
         * shape with 124927 as the final argument, while withDefaultLayer passes a null shape with
         * 126975, so the two differ only in those two arguments.
         */
        @JvmStatic
        fun withLayerStyle(modifier: h0.o_2, shape: N_2): h0.o_2 =
            androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)

        @JvmStatic
        fun withDefaultLayer(modifier: h0.o_2): h0.o_2 =
            androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)

        /**
         * A null closeable is ignored. With no pending cause, a failure from close() propagates to
         * the caller. With a pending cause, a close failure is not thrown but handed to g_2.h
         * together with that cause, so the exception from close() never takes the place of the
         * cause.
         */
        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeError: Throwable) {
                        com.facebook.appevents.g_2.h(cause, closeError)
                    }
                }
            }
        }

        /**
         * Wraps transform with O1.i(transform, null), suspends on store.a with the result and
         * returns whatever store.a yields.
         */
        @JvmStatic
        suspend fun invokeWithCallback(store: L1.i, transform: Function2<*, *, *>): Any? {
            return store.a(O1.i(transform, null))
        }

        /**
         * Plain Int equality. areIntsEqualCopy below is identical, and neither function does
         * anything with its parameters beyond comparing the two values.
         */
        @JvmStatic
        fun areIntsEqual(recycler: Int, adapter: Int): Boolean {
            return recycler == adapter
        }

        @JvmStatic
        fun areIntsEqualCopy(recycler: Int, adapter: Int): Boolean {
            return recycler == adapter
        }

        /**
         * Walks from start toward end through the LinkedHashMap held in the receiver's b, where
         * each key maps to a TreeMap of next keys and values. Ascending walks scan each TreeMap
         * from its highest key, so the step taken is the largest key in (current, end]. Descending
         * walks scan from the lowest, taking the smallest key in [end, current), which is again
         * the farthest jump. Example: start 1, end 4 and map {1:{2:a,4:b}} pick 4 and return [b].
         * A missing TreeMap or no key in range returns null, and start == end returns an empty
         * list.
         */
        @JvmStatic
        fun C_2.collectKeyRange(start: Int, end: Int): List<Any>? {
            if (start == end) {
                return emptyList()
            }
            val isAscending = end > start
            val result = ArrayList<Any>()
            var currentKey = start
            while (if (isAscending) currentKey < end else currentKey > end) {
                // The unchecked cast assumes b holds Int keys mapped to TreeMaps. A map of any
                // other shape fails here or when its entries are read.
                @Suppress("UNCHECKED_CAST")
                val targets = (b as LinkedHashMap<Int, TreeMap<Int, Any>>)[currentKey]
                val keys: Iterable<Int>? = if (isAscending) targets?.descendingKeySet() else targets?.keys
                var found = false
                if (targets != null && keys != null) {
                    for (subKey in keys) {
                        val inRange = if (isAscending) {
                            currentKey + 1 <= subKey && subKey <= end
                        } else {
                            end <= subKey && subKey < currentKey
                        }
                        if (!inRange) {
                            continue
                        }
                        result.add(targets[subKey]!!)
                        // Moving currentKey to the chosen key is what advances the loop. The range
                        // checks never let it step past end, so the loop stops exactly when it
                        // reaches end.
                        currentKey = subKey
                        found = true
                        break
                    }
                }
                if (!found) {
                    return null
                }
            }
            return result
        }

        @JvmStatic
        fun findViewsByPath(
            view: View?,
            path: List<i4.c_2>,
            index: Int,
            siblingIndex: Int,
            mapKey: String,
        ): ArrayList<h4.e_2> {
            // Matches a view tree against path, one path element per depth, and returns each
            // accepted view paired with a dotted position string. The string grows by the
            // visible-sibling index at every level: mapKey "0" at sibling 2 gives "0.2", and that
            // view's third visible child gets "0.2.2". Intermediate elements only filter. A view
            // is added when the last element matches, and because the recursion then continues
            // past the end of path, every visible descendant of a full match is added too.
            val currentPath = "$mapKey.$siblingIndex"
            val results = ArrayList<h4.e_2>()
            // A null view yields an empty list at any depth.
            if (view == null) return results
            if (index < path.size) {
                val item = path[index]
                // A ".." element matches the next element against every visible child of the
                // parent, including the current view, with positions counted among visible
                // siblings. It returns without also descending into this view's own children.
                if (item.a == "..") {
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        val visibleChildren = getVisibleChildren(parent)
                        for (i in visibleChildren.indices) {
                            results.addAll(findViewsByPath(visibleChildren[i], path, index + 1, i, currentPath))
                        }
                    }
                    return results
                }
                val className = item.a
                // A "." element accepts the current view and stops there, without descending into
                // its children.
                if (className == ".") {
                    results.add(h4.e_2(view, currentPath))
                    return results
                }
                // An element index of -1 accepts any sibling position. Any other value must equal
                // this view's position among its visible siblings.
                val itemIndex = item.b
                if (itemIndex != -1 && siblingIndex != itemIndex) {
                    return results
                }
                // When the canonical class name differs, a name containing "android." can still
                // match on the simple name alone. For example, the element
                // "android.widget.TextView" accepts any view whose class has the simple name
                // TextView. Any other differing name rejects the view.
                if (view.javaClass.canonicalName != className) {
                    val regex = Pattern.compile(".*android\\..*")
                    if (!regex.matcher(className).matches()) {
                        return results
                    }
                    val components = className.split(".")
                    if (components.isEmpty()) return results
                    val actualClassName = components[components.size - 1]
                    if (view.javaClass.simpleName != actualClassName) return results
                }
                // Each set bit of item.h adds one check, and all of them must pass. Bit 1 compares
                // item.c with the view id, 2 compares item.d with the string from i4.e_2.i, 8
                // compares item.f with the content description, 16 compares item.g with the string
                // from i4.e_2.g, and 4 compares item.e with the tag. Every string check accepts
                // either the raw value or G_2.e(G_2.N(value)), and a missing description or tag is
                // compared as an empty string.
                val matchFlag = item.h
                if ((matchFlag and 1) > 0) {
                    if (item.c != view.id) return results
                }
                if ((matchFlag and 2) > 0) {
                    val text = i4.e_2.i(view)
                    val hashedText = G_2.e(G_2.N(text))
                    if (item.d != text && item.d != hashedText) return results
                }
                if ((matchFlag and 8) > 0) {
                    val desc = view.contentDescription?.toString() ?: ""
                    val hashedDesc = G_2.e(G_2.N(desc))
                    if (item.f != desc && item.f != hashedDesc) return results
                }
                if ((matchFlag and 0x10) > 0) {
                    val hint = i4.e_2.g(view)
                    val hashedHint = G_2.e(G_2.N(hint))
                    if (item.g != hint && item.g != hashedHint) return results
                }
                if ((matchFlag and 4) > 0) {
                    val tag = view.tag?.toString() ?: ""
                    val hashedTag = G_2.e(G_2.N(tag))
                    if (item.e != tag && item.e != hashedTag) return results
                }
                // Only a match on the last path element adds the view. Earlier matches fall
                // through and descend into the children with the next element.
                if (index == path.size - 1) {
                    results.add(h4.e_2(view, currentPath))
                }
            } else {
                // Once path is exhausted, every view reached is accepted, which is how all visible
                // descendants of a full match end up in the result.
                results.add(h4.e_2(view, currentPath))
            }
            // Children are searched with index + 1, each with its position among visible children
            // only.
            if (view is ViewGroup) {
                val visibleChildren = getVisibleChildren(view)
                for (i in visibleChildren.indices) {
                    results.addAll(findViewsByPath(visibleChildren[i], path, index + 1, i, currentPath))
                }
            }
            return results
        }

        /**
         * INVISIBLE and GONE children are left out, so the positions used by findViewsByPath count
         * visible children only. A visible child that follows a gone one therefore gets an index
         * one lower than its getChildAt index.
         */
        @JvmStatic
        fun getVisibleChildren(group: ViewGroup): ArrayList<View> {
            val children = ArrayList<View>()
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    children.add(child)
                }
            }
            return children
        }

        /**
         * Returns null without trying when C4.a_2.b(AppUtils class) is true. A missing class gives
         * null silently. Any other Throwable, such as a failing static initializer, is passed to
         * C4.a_2.a before null is returned.
         */
        @JvmStatic
        fun loadClassSafely(className: String): Class<*>? {
            if (C4.a_2.b(AppUtils::class.java)) {
                return null
            }
            var loaded: Class<*>? = null
            try {
                loaded = Class.forName(className)
            } catch (e: ClassNotFoundException) {
            } catch (t: Throwable) {
                C4.a_2.a(AppUtils::class.java, t)
            }
            return loaded
        }

        @JvmStatic
        fun getDeclaredMethodSafely(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (C4.a_2.b(AppUtils::class.java)) {
                return null
            }
            return try {
                var method: Method? = null
                try {
                    method = clazz.getDeclaredMethod(methodName, *args)
                } catch (e: NoSuchMethodException) {
                }
                method
            } catch (t: Throwable) {
                C4.a_2.a(AppUtils::class.java, t)
                null
            }
        }

        /**
         * Only an ellipsized left-to-right line whose left edge sits at a negative x gets a
         * non-zero result. The width term adds the width of the ellipsis character to the distance
         * from the line's left edge to where the ellipsis starts. Example: layout width 100, left
         * -20, ellipsis start at x 90 and ellipsis width 8 give 110 + 8 = 118. Normal alignment
         * then returns (100 - 118) + 20 = 2, and centered alignment returns (100 - 118) / 2 + 20 =
         * 11.
         */
        @JvmStatic
        fun getEllipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
            val left = layout.getLineLeft(line)
            y_2.a
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && left < 0f) {
                val ellipsisStartIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
                val ellipsisStartOffset = layout.getPrimaryHorizontal(ellipsisStartIndex) - left
                val ellipsisWidth = paint.measureText("\u2026") + ellipsisStartOffset
                val paraAlignment = layout.getParagraphAlignment(line)
                return if (paraAlignment == Layout.Alignment.ALIGN_CENTER) {
                    (layout.width - ellipsisWidth) / 2.0f + abs(left)
                } else {
                    (layout.width - ellipsisWidth) + abs(left)
                }
            }
            return 0f
        }

        /**
         * Mirror case for right-to-left lines whose right edge extends past the layout width.
         * Example: width 100, line right 120, ellipsis start at x 30 and ellipsis width 8 give 90
         * + 8 = 98. Normal alignment returns (100 - 120) - (100 - 98) = -22, and centered
         * alignment returns -20 - 1 = -21. Every other line returns 0.
         */
        @JvmStatic
        fun getEllipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
            y_2.a
            if (layout.getEllipsisCount(line) > 0) {
                val paraDirection = layout.getParagraphDirection(line)
                if (paraDirection == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
                    val ellipsisStartIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(ellipsisStartIndex)
                    val ellipsisStartOffset = layout.getLineRight(line) - primaryHorizontal
                    val ellipsisWidth = paint.measureText("\u2026") + ellipsisStartOffset
                    return when (layout.getParagraphAlignment(line)) {
                        Layout.Alignment.ALIGN_CENTER ->
                            (layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth) / 2.0f
                        else -> (layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth)
                    }
                }
            }
            return 0f
        }

        @JvmStatic
        fun getMethodSafely(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (C4.a_2.b(AppUtils::class.java)) {
                return null
            }
            var method: Method? = null
            try {
                method = clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
            } catch (t: Throwable) {
                C4.a_2.a(AppUtils::class.java, t)
            }
            return method
        }

        /**
         * A missing key and a JSON null both give null, since isNull covers both. Strings are
         * returned as stored, and any other value becomes text through toString, so a stored
         * number 5 gives "5". The whole read holds the lock on target.a, the same lock the put
         * helpers here take.
         */
        @JvmStatic
        fun getStringOrNull(target: V_2, key: String): String? {
            synchronized(target.a) {
                if (!target.a.isNull(key)) {
                    val value = target.a.opt(key)
                    if (value is String) {
                        return value
                    }
                    if (value != null) {
                        return value.toString()
                    }
                }
                return null
            }
        }

        /**
         * Exact, case-sensitive match on five method names, so "post" returns false.
         */
        @JvmStatic
        fun isMutatingMethod(requestMethod: String): Boolean =
            requestMethod == "POST" || requestMethod == "PATCH" || requestMethod == "PUT" || requestMethod == "DELETE" || requestMethod == "MOVE"

        @JvmStatic
        fun invokeMethodSafely(
            clazz: Class<*>,
            obj: Any?,
            method: Method,
            vararg args: Any?
        ): Any? {
            // A non-null obj is first cast to clazz, so an instance of another type fails with
            // ClassCastException, which is reported through C4.a_2.a. A null obj is passed through
            // unchanged, as a static method needs. Access failures and exceptions thrown by the
            // invoked method return null without any report. A null result can therefore mean a
            // failure or a method that returned null or void.
            if (C4.a_2.b(AppUtils::class.java)) {
                return null
            }
            return try {
                val castedObj = if (obj != null) clazz.cast(obj) else obj
                try {
                    method.invoke(castedObj, *args)
                } catch (e: IllegalAccessException) {
                    null
                } catch (e: InvocationTargetException) {
                    null
                }
            } catch (t: Throwable) {
                C4.a_2.a(AppUtils::class.java, t)
                null
            }
        }

        /**
         * Any one of three conditions rejects the page: index above visibleCount while page.l is
         * set, page.k unset, or index listed in page.m. Example: index 5, visibleCount 3 and l
         * true give false even when k is set. An index equal to visibleCount passes the first
         * check, and a null m counts as not listing the index.
         */
        @JvmStatic
        fun isPageAvailable(page: p2.a_2, index: Int, visibleCount: Int): Boolean {
            if (index > visibleCount && page.l) return false
            if (!page.k) return false
            if (page.m?.contains(index) == true) return false
            return true
        }

        /**
         * Calls m3.a_2.p().m() before writing obj's text form to filepath through B1.h_2.e. An
         * IOException is passed to P8.b_2.s and not rethrown, so callers cannot tell whether the
         * write happened. Other exceptions propagate.
         */
        @JvmStatic
        fun saveJsonObject(obj: V_2, filepath: String) {
            try {
                m3.a_2.p().m()
                B1.h_2.e(filepath, obj.toString(), false)
            } catch (e: IOException) {
                P8.b_2.s(0, 0, "IOException in ADCJSON's saveObject: $e", true)
            }
        }

        /**
         * Android's default log level for a tag is INFO, so these verbose messages appear only
         * after this tag's level has been lowered to VERBOSE.
         */
        @JvmStatic
        fun logDebug(msg: String) {
            if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
                Log.v("InstallReferrerClient", msg)
            }
        }

        /**
         * WARN lies above the default INFO threshold, so warnings are written unless the tag's
         * level has been raised past WARN.
         */
        @JvmStatic
        fun logWarning(msg: String) {
            if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
                Log.w("InstallReferrerClient", msg)
            }
        }

        @JvmStatic
        fun AppItemCard(
            apps: Set<AppInfo>,
            selectedApp: TimerOption,
            onClickApp: () -> Unit,
            modifier: h0.o_2,
            composer: V.p_2,
            changed: Int,
        ) {
            // Builds a card column in the surface color that holds an app summary and the label
            // showing when the selected duration ends. Each parameter owns a three-bit group of
            // the dirty mask: apps at bits 1 to 3, selectedApp at 4 to 6, onClickApp at 7 to 9 and
            // modifier at 10 to 12. When the caller leaves a group at zero, the composer check on
            // that argument writes 4 if it returns true or 2 if it returns false, shifted into the
            // group.
            composer.S(-2070307826)
            var dirty = if ((changed and 6) == 0) (if (composer.h(apps)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(selectedApp)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onClickApp)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            // The body is skipped through composer.L() only when bit 0 is clear, every group shows
            // the 2 that a false check leaves (2 + 16 + 128 + 1024 = 1170 under mask 0x493), and
            // composer.x() returns true.
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.L()
            } else {
                val cardModifier = androidx.compose.foundation.a_2.b(modifier, AppColors.surface, I.e_2.a(24f))
                val columnPolicy = u_2.a(C.j_2.d, h0.b_2.n, composer, 54)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = h0.a_2.d(composer, cardModifier)
                val nodeFactory = G0.i.b
                composer.U()
                // Every layout block in these composables follows the same order. First,
                // composer.O chooses between composer.l(nodeFactory) and composer.d0(). Then
                // V.d_2.U runs with G0.i.e and G0.i.d, the hash step runs when composer.O is set
                // or composer.G() differs from the saved hash, and V.d_2.U runs with G0.i.c. Keep
                // this order in any new block.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, G0.i.e)
                V.d_2.U(composer, columnLocals, G0.i.d)
                val setCompositeHash = G0.i.f
                if (composer.O || composer.G() != columnHash) {
                    t.o_2.m(columnHash, composer, columnHash, setCompositeHash)
                }
                V.d_2.U(composer, columnModifier, G0.i.c)
                // The duration comes from selectedApp.durationMillis and is formatted by w9.a_2.S.
                // With an empty apps set, the package name falls back to "".
                val appTime = selectedApp.durationMillis
                val appTimeText = w9.a_2.S(appTime)
                val iconsModifier = androidx.compose.foundation.layout.a_2.k(h0.l_2.a, 36f, 28f)
                val packageName = apps.firstOrNull()?.packageName ?: ""
                // The flag argument shifts onClickApp's group (bits 7 to 9) up by nine bits into
                // the group of the callee's sixth argument, where onClickApp is passed. It also
                // sets the constant 0x180 in the group of the third argument.
                com.facebook.appevents.n_2.g(
                    selectedApp.label, appTimeText, iconsModifier, packageName, apps.size, onClickApp, false,
                    composer, ((dirty shl 9) and 0x70000) or 0x180, 64
                )
                composer.Q(-883760342)
                // The end time is computed only when composer.G() returns the V.l_2.a sentinel,
                // and it is then stored with composer.a0. As long as the stored value comes back,
                // the end time shown stays fixed instead of following the clock. Example: a
                // 30-minute duration first computed at 10:00 keeps showing 10:30.
                var endTime = composer.G()
                if (endTime == V.l_2.a) {
                    endTime = System.currentTimeMillis() + appTime
                    composer.a0(endTime)
                }
                val endTimeMillis = (endTime as Number).toLong()
                composer.p(false)
                ItemCountLabel(endTimeMillis, null, composer, 6)
                composer.p(true)
            }
            // The restart lambda receives the original changed value, not dirty, along with the
            // same four arguments.
            composer.r()?.d = CardRestartLambda(apps, selectedApp, onClickApp, modifier, changed, 5)
        }

        @JvmStatic
        fun loadGlideModule(className: String): com.bumptech.glide.module.GlideModule {
            val moduleClass: Class<*>
            try {
                moduleClass = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any
            try {
                module = moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiationError(moduleClass, e)
                throw NullPointerException()
            } catch (e: IllegalAccessException) {
                throwInstantiationError(moduleClass, e)
                throw NullPointerException()
            } catch (e: NoSuchMethodException) {
                throwInstantiationError(moduleClass, e)
                throw NullPointerException()
            } catch (e: InvocationTargetException) {
                throwInstantiationError(moduleClass, e)
                throw NullPointerException()
            }
            if (module is com.bumptech.glide.module.GlideModule) return module
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }

        @JvmStatic
        fun ItemCountLabel(endTimeMillis: Long, modifier: h0.o_2?, composer: V.p_2, changed: Int) {
            // Shows a row with a title string resource and endTimeMillis formatted as a date. Only
            // endTimeMillis gets a checked group. OR-ing in 0x30 fills the modifier group, so the
            // skip test (mask 0x13 against 18) depends only on bit 0 being clear, the
            // endTimeMillis group holding 2, and composer.x(). When the body runs, the restart
            // lambda receives h0.l_2.a. When the body is skipped, it receives the modifier that
            // was passed in.
            composer.S(1887814597)
            val labelModifier: h0.o_2?
            val dirty = (if ((changed and 6) == 0) changed or (if (composer.e(endTimeMillis)) 4 else 2) else changed) or 0x30
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
                labelModifier = modifier
            } else {
                val defaultModifier = h0.l_2.a
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 32f, 16f)
                val rowPolicy = Y_2.a(C.j_2.a, h0.b_2.k, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = h0.a_2.d(composer, paddedModifier)
                val nodeFactory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, rowPolicy, G0.i.e)
                V.d_2.U(composer, rowLocals, G0.i.d)
                val setCompositeHash = G0.i.f
                if (composer.O || composer.G() != rowHash) {
                    t.o_2.m(rowHash, composer, rowHash, setCompositeHash)
                }
                V.d_2.U(composer, rowModifier, G0.i.c)
                val rowScope = b0_2.a_4
                val title = S7.l_2.K(2131886231, composer)
                h9.m_2.b(title, b0_2.a(rowScope, defaultModifier), AppColors.textSecondary, null, 0, 0, composer, 0, 56)
                val pattern = S7.l_2.K(2131886398, composer)
                composer.Q(-1766868406)
                // The SimpleDateFormat is built from the pattern resource and the default locale
                // only when composer.G() returns V.l_2.a. A stored instance keeps the pattern and
                // locale it was built with.
                var cachedFormat = composer.G()
                if (cachedFormat == V.l_2.a) {
                    cachedFormat = SimpleDateFormat(pattern, Locale.getDefault())
                    composer.a0(cachedFormat)
                }
                val simpleDateFormat = cachedFormat as SimpleDateFormat
                composer.p(false)
                // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the
                // Long is formatted directly.
                val formatted = simpleDateFormat.format(endTimeMillis)
                h9.m_2.b(formatted, null, 0L, null, 0, 0, composer, 0, 62)
                composer.p(true)
                labelModifier = defaultModifier
            }
            composer.r()?.d = LabelRestartLambda(endTimeMillis, labelModifier, changed, 2)
        }

        @JvmStatic
        fun allowsRequestBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readEmojiMetadata(buffer: MappedByteBuffer): R1.b_2 {
            val original = buffer.duplicate()
            // The table directory is big-endian. Its first 4 bytes are skipped to reach the 16-bit
            // table count.
            original.order(ByteOrder.BIG_ENDIAN)
            (original as Buffer).position(original.position() + 4)
            val numTables = original.short.toInt() and 0xffff
            // A count above 100 is treated as unreadable input rather than scanned.
            if (numTables > 100) {
                throw IOException("Cannot read metadata.")
            }
            (original as Buffer).position(original.position() + 6)
            // After the count, 6 bytes are skipped so reading starts at the first 16-byte table
            // record: tag, 4 skipped bytes, offset, then 4 more skipped bytes.
            var listIndex = 0
            var tableIndex = 0
            var metaTableOffset: Long
            while (true) {
                if (tableIndex >= numTables) {
                    metaTableOffset = -1L
                    break
                }
                val tag = original.int
                (original as Buffer).position(original.position() + 4)
                // Offsets are unsigned 32-bit values, so the int is masked into a Long. A raw -1
                // reads as 4294967295 instead of a negative offset.
                metaTableOffset = original.int.toLong() and 0xffffffffL
                (original as Buffer).position(original.position() + 4)
                // "meta" table tag
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaTableOffset != -1L) {
                // Moving by the difference from the current position lands exactly at
                // metaTableOffset. The following 12 bytes are skipped to reach the data map count.
                val skip = (metaTableOffset - original.position()).toInt()
                (original as Buffer).position(original.position() + skip)
                (original as Buffer).position(original.position() + 12)
                val dataMapCount = original.int.toLong() and 0xffffffffL
                while (listIndex < dataMapCount) {
                    // Each data map takes 12 bytes: a tag, an offset from the start of the meta
                    // table, and a length that is read and discarded.
                    val tag = original.int
                    val offset = original.int.toLong() and 0xffffffffL
                    original.int
                    // "Emji" / "emji" data tags
                    if (1164798569 != tag && 1701669481 != tag) {
                        listIndex++
                        continue
                    }
                    (original as Buffer).position((offset + metaTableOffset).toInt())
                    // The block starts with a little-endian 32-bit offset from its start to
                    // position a. The signed 32-bit value stored at a, subtracted from a, gives b,
                    // and the 16-bit value at b becomes c. Example: a block at 1000 holding 12
                    // gives a = 1012, and a value of 8 at 1012 gives b = 1004. The absolute getInt
                    // and getShort calls leave the position at the block start.
                    val metadata = R1.b_2()
                    original.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = original.getInt(original.position())
                    val tablePosition = original.position() + rootOffset
                    metadata.d = original
                    metadata.a = tablePosition
                    metadata.b = tablePosition - original.getInt(tablePosition)
                    metadata.c = (metadata.d as ByteBuffer).getShort(metadata.b).toInt()
                    return metadata
                }
            }
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun throwIfFatal(error: Throwable) {
            if (error is VirtualMachineError) {
                throw error
            }
            if (error is ThreadDeath) {
                throw error
            }
            if (error is LinkageError) {
                throw error
            }
        }

        @JvmStatic
        fun throwInstantiationError(clazz: Class<*>, error: ReflectiveOperationException) {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", error)
        }

        @JvmStatic
        fun parseInt(s: String): UInt? {
            g4.b_2.o(10)
            val length = s.length
            if (length == 0) {
                return null
            }
            var result = 0
            val first = s[0]
            var index: Int
            if (first < '0') {
                index = 1
                if (length == 1 || first != '+') {
                    return null
                }
            } else {
                index = 0
            }
            // Starts at (UInt.MAX_VALUE / 36) and is narrowed to the decimal limit on first overflow
            var limitBeforeMul = 119304647
            while (index < length) {
                val digit = Character.digit(s[index].code, 10)
                if (digit < 0) {
                    return null
                }
                // Example: "4294967295" reaches 429496729 after nine digits. That exceeds the
                // starting limit, so the limit narrows to the same value, and parsing goes on to
                // 4294967290 + 5, the UInt maximum. "4294967296" wraps to 0 in that addition and
                // returns null. An eleventh digit exceeds the narrowed limit and also returns
                // null.
                if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 119304647) {
                        return null
                    }
                    limitBeforeMul = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                        return null
                    }
                }
                val multiplied = result * 10
                result = digit + multiplied
                if (Integer.compareUnsigned(result, multiplied) < 0) {
                    return null
                }
                index++
            }
            return result.toUInt()
        }

        @JvmStatic
        fun parseULong(s: String): ULong? {
            g4.b_2.o(10)
            val length = s.length
            if (length == 0) return null
            var index = 0
            val first = s[0]
            if (first < '0') {
                index = 1
                if (length == 1 || first != '+') {
                    return null
                }
            }
            val radix = 10L
            var result = 0L
            // Starts at (ULong.MAX_VALUE / 36) and is narrowed to the decimal limit on first overflow
            var limitBeforeMul = 512409557603043100L
            while (index < length) {
                val digit = Character.digit(s[index].code, 10)
                if (digit < 0) {
                    return null
                }
                if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 512409557603043100L) {
                        return null
                    }
                    limitBeforeMul = java.lang.Long.divideUnsigned(-1L, radix)
                    if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                        return null
                    }
                }
                val multiplied = result * radix
                result = (digit.toLong() and 0xffffffffL) + multiplied
                if (java.lang.Long.compareUnsigned(result, multiplied) < 0) {
                    return null
                }
                index++
            }
            return result.toULong()
        }

        @JvmStatic
        fun InstalledAppRow(
            app: InstalledApp,
            onClick: (InstalledApp) -> Unit,
            modifier: h0.o_2?,
            composer: V.p_2,
            changed: Int,
        ) {
            // Shows one installed app as a clickable column holding its icon and name. app owns
            // bits 1 to 3 and onClick owns 4 to 6, while 0x180 fills the modifier group. The skip
            // test (mask 0x93 against 146) therefore hinges on bit 0 being clear and the first two
            // groups holding 2 and 16.
            composer.S(707360971)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.f(app)) 4 else 2) else changed
            dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.h(onClick)) 32 else 16) else dirty) or 0x180
            val rowModifierOut: h0.o_2?
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
                rowModifierOut = modifier
            } else {
                val defaultModifier = h0.l_2.a
                composer.Q(2118884245)
                // The click lambda is rebuilt when app's group reads 4 or onClick's reads 32,
                // meaning the composer check on either returned true, or when nothing is stored
                // yet. Otherwise the stored ClickLambda is reused.
                val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var click = composer.G()
                val empty = V.l_2.a
                if (clickChanged || click == empty) {
                    click = ClickLambda(17, onClick, app)
                    composer.a0(click)
                }
                @Suppress("UNCHECKED_CAST")
                val onRowClick = click as () -> Unit
                composer.p(false)
                var icon: Drawable? = null
                val clickableModifier = androidx.compose.foundation.a_2.d(7, defaultModifier, null, onRowClick, false)
                val columnPolicy = u_2.a(C.j_2.g(8f), h0.b_2.n, composer, 54)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = h0.a_2.d(composer, clickableModifier)
                val nodeFactory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, G0.i.e)
                V.d_2.U(composer, columnLocals, G0.i.d)
                val setCompositeHash = G0.i.f
                if (composer.O || composer.G() != columnHash) {
                    t.o_2.m(columnHash, composer, columnHash, setCompositeHash)
                }
                V.d_2.U(composer, columnModifier, G0.i.c)
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val packageKey = app.packageName
                composer.Q(-1627498842)
                val packageChanged = composer.f(packageKey)
                var cachedIcon = composer.G()
                // The icon lookup runs again only when composer.f(packageKey) returns true or
                // nothing is stored. Any exception from the package manager, such as a package
                // that cannot be found, leaves icon null. That null is stored too, so the
                // placeholder branch draws.
                if (packageChanged || cachedIcon == empty) {
                    try {
                        icon = context.packageManager.getApplicationIcon(app.packageName)
                    } catch (e: Exception) {
                        // The icon stays null when the package cannot be resolved
                    }
                    composer.a0(icon)
                    cachedIcon = icon
                }
                val appIcon = cachedIcon as Drawable?
                composer.p(false)
                // A resolved icon is converted by u0_2.d0, sized with c_2.h(..., 40f) and passed
                // through withLayerStyle. Otherwise a box of the same size in
                // AppColors.iconPlaceholder is drawn in its place.
                if (appIcon != null) {
                    composer.Q(-1627495203)
                    val bitmap = u0_2.d0(appIcon)
                    h9.m_2.m(
                        o0.g_2(bitmap),
                        withLayerStyle(androidx.compose.foundation.layout.c_2.h(defaultModifier, 40f), I.e_2.a(16f)),
                        composer
                    )
                    composer.p(false)
                } else {
                    composer.Q(-1627486836)
                    C.q_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.h(defaultModifier, 40f), AppColors.iconPlaceholder,
                            I.e_2.a(16f)
                        ),
                        composer, 0
                    )
                    composer.p(false)
                }
                h9.m_2.a(app.name, null, 0L, null, 2, 1, composer, 221184, 14)
                composer.p(true)
                rowModifierOut = defaultModifier
            }
            composer.r()?.d = RowRestartLambda(app, onClick, rowModifierOut, changed, 9)
        }

        @JvmStatic
        fun SelectedAppsDialog(
            apps: List<InstalledApp>,
            onAppClick: (InstalledApp) -> Unit,
            onDismiss: () -> Unit,
            modifier: h0.o_2?,
            composer: V.p_2,
            changed: Int,
        ) {
            // Draws a full-size scrim whose click calls onDismiss, with a sheet inside that shows
            // a count title above a grid of apps. apps owns bits 1 to 3, onAppClick 4 to 6 and
            // onDismiss 7 to 9, while 0xc00 fills the modifier group. The skip test (mask 0x493
            // against 1170) needs bit 0 clear and the three checked groups at 2, 16 and 128.
            composer.S(-912960147)
            var dirty = if ((changed and 6) == 0) (if (composer.h(apps)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onAppClick)) 32 else 16)
            }
            val flags = (if ((changed and 0x180) == 0) dirty or (if (composer.h(onDismiss)) 256 else 128) else dirty) or 0xc00
            val dialogModifier: h0.o_2?
            if ((flags and 0x493) == 1170 && composer.x()) {
                composer.L()
                dialogModifier = modifier
            } else {
                val defaultModifier = h0.l_2.a
                val fillModifier = androidx.compose.foundation.layout.c_2.c
                composer.Q(248828149)
                // dismissFlags isolates onDismiss's group. A value of 256 means its composer check
                // returned true, which rebuilds both the scrim's DismissAction and the grid
                // content further down.
                val dismissFlags = flags and 0x380
                val dismissChanged = dismissFlags == 256
                var dismiss = composer.G()
                val empty = V.l_2.a
                if (dismissChanged || dismiss == empty) {
                    dismiss = DismissAction(3, onDismiss)
                    composer.a0(dismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val onScrimClick = dismiss as () -> Unit
                composer.p(false)
                val scrimModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.a_2.d(7, fillModifier, null, onScrimClick, false),
                    o0.t_2.b(0.6f, AppColors.scrim), o0.o_2.a
                )
                val boxPolicy = C.q_2.e(h0.b_2.h, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = h0.a_2.d(composer, scrimModifier)
                val nodeFactory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = G0.i.e
                V.d_2.U(composer, boxPolicy, setMeasurePolicy)
                val setLocals = G0.i.d
                V.d_2.U(composer, boxLocals, setLocals)
                val setCompositeHash = G0.i.f
                if (composer.O || composer.G() != boxHash) {
                    t.o_2.m(boxHash, composer, boxHash, setCompositeHash)
                }
                val setModifier = G0.i.c
                V.d_2.U(composer, boxModifier, setModifier)
                val configuration = composer.k(AndroidCompositionLocals_androidKt.a) as Configuration
                val sheetColor = AppColors.surface
                val cornerRadius = 8f
                // c_2.d receives 0 and 0.84 of screenHeightDp from the Configuration local, so an
                // 800 dp screen gives 672.
                val sheetModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.a_2.b(defaultModifier, sheetColor, I.e_2.b(cornerRadius, cornerRadius))
                        .j(androidx.compose.foundation.layout.c_2.a),
                    0.0f, (configuration.screenHeightDp * 0.84).toFloat(), 1
                )
                composer.Q(-1043918618)
                // The sheet gets its own click handler, EmptyAction(15). It is created only when
                // nothing is stored and depends on no parameter, so it is never rebuilt.
                var consumeClick = composer.G()
                if (consumeClick == empty) {
                    consumeClick = EmptyAction(15)
                    composer.a0(consumeClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onSheetClick = consumeClick as () -> Unit
                composer.p(false)
                val clickableSheet = androidx.compose.foundation.a_2.d(7, sheetModifier, null, onSheetClick, false)
                val sheetPadding = 24f
                val paddedSheet = androidx.compose.foundation.layout.a_2.n(clickableSheet, sheetPadding, 32f, sheetPadding, 0.0f, 8)
                val columnPolicy = u_2.a(C.j_2.g(sheetPadding), h0.b_2.m, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = h0.a_2.d(composer, paddedSheet)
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
                // The title is a string resource formatted with apps.size as its single argument.
                h9.m_2.b(S7.l_2.L(2131886112, arrayOf<Any>(apps.size), composer), null, 0L, null, 0, 0, composer, 0, 62)
                val gridCells = E.a_2()
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val weightElement = LayoutWeightElement(a.a_2.r(1.0f, Float.MAX_VALUE), false)
                val smallSpacing = C.j_2.g(12f)
                val largeSpacing = C.j_2.g(16f)
                composer.Q(1181798957)
                // The grid content is rebuilt when composer.h(apps) returns true, onAppClick's
                // group reads 32, or onDismiss's group reads 256. The lambda captures all three
                // values, so dropping a condition would leave it calling old callbacks.
                val gridChanged = composer.h(apps) or ((flags and 0x70) == 32) or (dismissFlags == 256)
                var gridContent = composer.G()
                if (gridChanged || gridContent == empty) {
                    gridContent = ItemCallbackLambda(apps, onAppClick, onDismiss, 3)
                    composer.a0(gridContent)
                }
                val gridBuilder = gridContent as Function1<*, *>
                composer.p(false)
                q4.d_2.b(gridCells, weightElement, null, null, false, largeSpacing, smallSpacing, null, false, gridBuilder, composer, 1769472)
                // These two composer.p(true) calls pair with the two composer.U() calls above in
                // reverse order, closing the column and then the box.
                composer.p(true)
                composer.p(true)
                dialogModifier = defaultModifier
            }
            composer.r()?.d = SheetRestartLambda(apps, onAppClick, onDismiss, dialogModifier, changed, 1)
        }

        @JvmStatic
        fun escapeBytes(bytes: zzgk): String {
            // Renders bytes in escaped form. Quote, apostrophe and backslash get a preceding
            // backslash, seven control bytes use letter escapes, bytes 32 to 126 are copied as
            // characters, and every other byte becomes a backslash followed by three octal digits.
            // The builder's capacity starts at the byte count, which is the shortest possible
            // output.
            val builder = StringBuilder(bytes.e())
            var i = 0
            while (i < bytes.e()) {
                val value = bytes.c(i)
                when (value.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (value >= 32 && value <= 126) {
                        builder.append(value.toInt().toChar())
                    } else {
                        // Non-printable bytes become three-digit octal escapes
                        builder.append('\\')
                        // Bytes are signed, so 0xFF arrives as -1. Masking the first digit with 3
                        // and the others with 7 keeps each digit in range, giving \377. Byte 0
                        // gives \000, and byte 127, just above the printable range, gives \177.
                        builder.append((((value.toInt() ushr 6) and 3) + 48).toChar())
                        builder.append((((value.toInt() ushr 3) and 7) + 48).toChar())
                        builder.append(((value.toInt() and 7) + 48).toChar())
                    }
                }
                i++
            }
            return builder.toString()
        }

        @JvmStatic
        fun getLongOrDefault(json: V_2, key: String, defaultValue: Long): Long {
            // Holds the lock on json.a. optLong returns defaultValue when the key is missing or
            // its value cannot be read as a number.
            synchronized(json.a) {
                return json.a.optLong(key, defaultValue)
            }
        }

        @JvmStatic
        fun getArrayOrEmpty(json: V_2, key: String): z_2 {
            // An absent or non-array value gives a new z_2(4) rather than null, so callers always
            // receive a wrapper.
            synchronized(json.a) {
                val array = json.a.optJSONArray(key)
                return if (array != null) z_2(array) else z_2(4)
            }
        }

        @JvmStatic
        fun parseJsonObject(json: String, context: String?): V_2 {
            // Invalid JSON yields an empty V_2 after a message is passed to m3.a_2.p().n().n, so
            // callers cannot tell bad input from an empty object. With a null context the message
            // is an empty string, and the exception text is not included.
            return try {
                V_2(json)
            } catch (e: JSONException) {
                val message = if (context == null) "" else "$context: $e"
                m3.a_2.p().n().n(0, 0, message, true)
                V_2()
            }
        }

        @JvmStatic
        fun mergeJsonObjects(vararg objects: V_2?): V_2 {
            // Copies keys from each non-null source in argument order, so later sources overwrite
            // earlier ones: {a:1} followed by {a:2,b:3} gives {a:2,b:3}. The lock on the new
            // result is taken first, then the lock on one source at a time. A key whose put throws
            // JSONException is skipped silently.
            val merged = V_2()
            for (source in objects) {
                if (source != null) {
                    synchronized(merged.a) {
                        synchronized(source.a) {
                            val keys = source.a.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                try {
                                    merged.a.put(key, source.a.get(key))
                                } catch (e: JSONException) {
                                }
                            }
                        }
                    }
                }
            }
            return merged
        }

        @JvmStatic
        fun putDouble(json: V_2, key: String, value: Double) {
            // JSONObject.put rejects NaN and infinite doubles with JSONException. That case is
            // passed to P8.b_2.s with the key and value, and the object is left unchanged for that
            // key.
            try {
                synchronized(json.a) {
                    json.a.put(key, value)
                }
            } catch (e: JSONException) {
                val keyText = " with key: $key"
                val valueText = " and value: $value"
                P8.b_2.s(0, 0, "JSON error in ADCJSON putDouble(): $keyText$valueText", true)
            }
        }

        @JvmStatic
        fun putArray(json: V_2, key: String, array: z_2) {
            // array.b must hold a JSONArray, since only JSONException is caught here.
            try {
                synchronized(json.a) {
                    json.a.put(key, array.b as JSONArray)
                }
            } catch (e: JSONException) {
                P8.b_2.s(0, 0, "JSON error in ADCJSON putArray(): $e with key: $key and value: $array", true)
            }
        }

        @JvmStatic
        fun putObject(json: V_2, key: String, value: V_2) {
            // Stores value.a under key while holding only json's lock. value's own object is not
            // locked.
            try {
                synchronized(json.a) {
                    json.a.put(key, value.a)
                }
            } catch (e: JSONException) {
                P8.b_2.s(0, 0, "JSON error in ADCJSON putObject(): $e with key: $key and value: $value", true)
            }
        }

        @JvmStatic
        fun putString(json: V_2, key: String, value: String) {
            // Delegates to json.b. A JSONException from it is reported with the key and value
            // instead of being thrown, as putInteger below does with json.f.
            try {
                json.b(key, value)
            } catch (e: JSONException) {
                P8.b_2.s(0, 0, "JSON error in ADCJSON putString(): $e with key: $key and value: $value", true)
            }
        }

        @JvmStatic
        fun toStringArray(array: z_2): Array<String?> {
            // The length is read under the lock on array.b, and each slot is filled from
            // array.r(i), giving one entry per element.
            synchronized(array.b as JSONArray) {
                val values = arrayOfNulls<String>((array.b as JSONArray).length())
                var i = 0
                while (i < (array.b as JSONArray).length()) {
                    values[i] = array.r(i)
                    i++
                }
                return values
            }
        }

        @JvmStatic
        fun putInteger(value: Int, json: V_2, key: String) {
            try {
                json.f(key, value)
            } catch (e: JSONException) {
                P8.b_2.s(0, 0, "JSON error in ADCJSON putInteger(): $e with key: $key and value: $value", true)
            }
        }

        @JvmStatic
        fun putBoolean(json: V_2, key: String, value: Boolean) {
            // Locks json.a for the put. A JSONException is reported with the key and value instead
            // of being thrown.
            try {
                synchronized(json.a) {
                    json.a.put(key, value)
                }
            } catch (e: JSONException) {
                P8.b_2.s(0, 0, "JSON error in ADCJSON putBoolean(): $e with key: $key and value: $value", true)
            }
        }

        @JvmStatic
        fun createBundle(vararg pairs: Pair<String, Any?>): Bundle {
            // Chooses a typed Bundle put for each pair by testing the value's runtime type in a
            // fixed order, and the order matters. Primitives come before the Serializable test
            // that boxed numbers also pass. Bundle comes before Parcelable. CharSequence catches
            // String, so "s" to "x" goes through putCharSequence. Example: createBundle("n" to 5,
            // "s" to "x") makes one putInt and one putCharSequence. A value that matches no branch
            // throws IllegalArgumentException naming its class.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                // A null value still creates the key, stored through putString with null.
                if (value == null) {
                    bundle.putString(key, null)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value)
                } else if (value is Byte) {
                    bundle.putByte(key, value)
                } else if (value is Char) {
                    bundle.putChar(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value)
                } else if (value is Float) {
                    bundle.putFloat(key, value)
                } else if (value is Int) {
                    bundle.putInt(key, value)
                } else if (value is Long) {
                    bundle.putLong(key, value)
                } else if (value is Short) {
                    bundle.putShort(key, value)
                } else if (value is Bundle) {
                    bundle.putBundle(key, value)
                } else if (value is CharSequence) {
                    bundle.putCharSequence(key, value)
                } else if (value is Parcelable) {
                    bundle.putParcelable(key, value)
                } else if (value is BooleanArray) {
                    bundle.putBooleanArray(key, value)
                } else if (value is ByteArray) {
                    bundle.putByteArray(key, value)
                } else if (value is CharArray) {
                    bundle.putCharArray(key, value)
                } else if (value is DoubleArray) {
                    bundle.putDoubleArray(key, value)
                } else if (value is FloatArray) {
                    bundle.putFloatArray(key, value)
                } else if (value is IntArray) {
                    bundle.putIntArray(key, value)
                } else if (value is LongArray) {
                    bundle.putLongArray(key, value)
                } else if (value is ShortArray) {
                    bundle.putShortArray(key, value)
                } else if (value is Array<*>) {
                    val componentType = value.javaClass.componentType!!
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            val canonicalName = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                        }
                        bundle.putSerializable(key, value as Serializable)
                    }
                } else if (value is Serializable) {
                    bundle.putSerializable(key, value)
                } else if (value is IBinder) {
                    bundle.putBinder(key, value)
                } else if (value is Size) {
                    z1.c_2.a(bundle, key, value)
                } else {
                    if (value !is SizeF) {
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                    z1.c_2.b(bundle, key, value)
                }
            }
            return bundle
        }

        @JvmStatic
        fun loadJsonObject(filepath: String): V_2 {
            // Calls m3.a_2.p().m() before reading filepath through B1.h_2.b. The text is parsed
            // with a context that names the file, so a parse failure is reported by
            // parseJsonObject and also yields an empty V_2. An IOException is reported here and
            // likewise returns an empty V_2.
            return try {
                m3.a_2.p().m()
                parseJsonObject(B1.h_2.b(filepath, false).toString(), "loadObject from filepath $filepath")
            } catch (e: IOException) {
                val message = "IOException in ADCJSON's loadObject: $e"
                m3.a_2.p().n().n(0, 0, message, true)
                V_2()
            }
        }
    }
}

/*
 * Collects standalone helpers for temporary and memory-mapped files, platform tracing, text spans
 * and editor surrounding text, Compose UI elements, emoji font lookup and parent-activity lookup,
 * plus a set of abstract accessors on a future type that subclasses must provide. The helpers are
 * static members of the companion and mostly work alone. Some call each other: the resource copy
 * opens a stream and hands it to the stream copy, the surrounding-text builder writes through
 * setSurroundingText, and the parent-intent lookup calls getParentActivityName twice.
 * isTraceEnabled caches its reflection results in companion fields. resolveTextCache keeps its
 * last created entry in the static M.b_2.h, which every caller shares.
 */
package app.util

import C.Y_2
import C.b0_2
import C.q_2
import C.u_2

import D1.H_2

import G9.A_2
import G9.I_2

import J6.u0_2

import app.permission.StateUpdateCallback
import app.permission.LongBindAction
import app.permission.DelayedCallbackCoroutine
import app.permission.ToastContent
import app.permission.ClickCallback
import app.permission.RecomposeAction
import app.permission.ConfirmCallback
import app.permission.ButtonStyle
import app.permission.ButtonSize
import app.permission.ButtonFill

import billing.ProductPurchaseRequest
import app.theme.AppColors
import app.setup.StatusButtonRecompose
import app.setup.PermissionRefreshCallback
import app.setup.ContextCallback
import app.setup.StepItemRecompose
import app.setup.OverlayStepContent
import app.setup.UsageStepContent
import app.applist.AppItemRecompose
import app.cards.InfoCardRecompose
import app.header.HeaderRecompose
import app.header.SelectCallback
import app.timer.TimerRecompose
import app.actions.InvokeCallback
import app.toggle.ToggleCallback
import app.dialog.DialogStateCallback
import app.timeroption.TimerOption
import app.timeroption.TimerEffect
import app.purchase.PurchaseRecompose
import app.main.UiHelpers
import app.ui2.ScreenHelpers

import Q1.s_2
import Q1.t_2

import R9.f0_2
import R9.x_2

import S.E_2

import V.Q
import V.p_2

import Y2.T0_2

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.os.Trace
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EdgeEffect

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import c1.m_2
import c1.n_2

import com.android.billingclient.api.Purchase
import com.facebook.z_2
import com.google.android.gms.internal.play_billing.D_2
import com.google.android.gms.internal.play_billing.K_2
import com.google.android.gms.internal.play_billing.zzdy

import g1.B_2

import g9.C_2

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import o0.o_2

import pony.tothemoon.core.model.AppInfo

/**
 * Can't be instantiated directly. Subclasses implement the abstract future accessors at the
 * bottom, while all the static helpers live in the companion and need no instance.
 */
abstract class AppUtils {
    companion object {
        @JvmField
        var traceInitialized = false

        /**
         * Holds the TRACE_TAG_APP constant read by reflection. It is set in the same step that
         * sets isTagEnabledMethod, so it is meaningful only once that field is non-null.
         */
        @JvmField
        var traceTagApp = 0L

        /**
         * Caches the reflective handle to Trace.isTagEnabled. Once it is non-null, isTraceEnabled
         * no longer tries the public Trace.isEnabled call and always goes through reflection.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        /**
         * Returns a newly created empty file in the app cache directory, or null when there is no
         * cache directory or none of the 100 candidate names could be created. The name prefix
         * carries the process and thread ids, so threads calling at the same time try different
         * names.
         */
        @JvmStatic
        fun getTempFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            // Tries the suffixes 0 to 99 in order. A name that already exists makes createNewFile
            // return false, and an IOException on one name is ignored, so the loop simply moves on
            // to the next index.
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            return null
        }

        /**
         * First tries the public Trace.isEnabled while no reflective handle is cached. If that
         * method or class is missing on the running platform, the error is swallowed and the code
         * looks up TRACE_TAG_APP and isTagEnabled by reflection instead, caching both in the
         * companion fields for later calls.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            try {
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
            } catch (e: NoClassDefFoundError) {
            }
            return try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled itself is unwrapped and rethrown: a
                // RuntimeException cause is thrown as it is, and any other cause is wrapped. Only
                // failures of the reflection machinery, such as a missing field or method, are
                // logged and reported as false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                false
            }
        }

        // True when every corner has the same radius on both axes.
        @JvmStatic
        fun hasUniformCorners(rect: n0.e_2): Boolean {
            val topLeft = rect.e
            // Every later corner is compared against the top-left corner's two values, so the
            // nested checks stop at the first mismatch and fall through to false.
            if (n0.a_2.b(topLeft) == n0.a_2.c(topLeft)) {
                val topRight = rect.f
                if (n0.a_2.b(topLeft) == n0.a_2.b(topRight) && n0.a_2.b(topLeft) == n0.a_2.c(topRight)) {
                    val bottomRight = rect.g
                    if (n0.a_2.b(topLeft) == n0.a_2.b(bottomRight) && n0.a_2.b(topLeft) == n0.a_2.c(bottomRight)) {
                        val bottomLeft = rect.h
                        if (n0.a_2.b(topLeft) == n0.a_2.b(bottomLeft) && n0.a_2.b(topLeft) == n0.a_2.c(bottomLeft)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Accepts a character when either check passes. For example, a no-break space is not
         * whitespace to Character.isWhitespace but is a space character to isSpaceChar, so it
         * counts here.
         */
        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /**
         * Maps the whole content behind the URI read-only into memory. It returns null when the
         * resolver yields no descriptor or any IOException occurs, and other exception types
         * propagate. Both the descriptor and the stream are closed by use on every path.
         */
        @JvmStatic
        fun mapFile(context: Context, uri: Uri): MappedByteBuffer? {
            val contentResolver = context.contentResolver
            try {
                contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
                    if (descriptor == null) {
                        return null
                    }
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        // The returned buffer stays usable after the channel and descriptor close,
                        // because a Java file mapping does not depend on its channel once it is
                        // created.
                        return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        @JvmStatic
        fun setZeroPrimary(target: x_2) {
            target.q(f0_2.ZERO)
        }

        @JvmStatic
        fun setZeroSecondary(target: x_2) {
            target.c(f0_2.ZERO)
        }

        /**
         * On API 31 and above, the platform call's result is returned. Below that, the older call
         * is made and the requested deltaDistance is returned unchanged, as though the whole pull
         * were consumed.
         */
        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return androidx.core.widget.e_2.c(effect, deltaDistance, displacement)
            }
            androidx.core.widget.d_2.a(effect, deltaDistance, displacement)
            return deltaDistance
        }

        /**
         * Builds the store's coroutine scope from I_2.b combined with the job from A_2.d() through
         * u0_2.T, and passes null as the second constructor argument.
         */
        @JvmStatic
        fun createDataStore(name: String): N1.b_2 {
            val serializer = N1.a_2.d
            val dispatcher = I_2.b
            val job = A_2.d()
            val scope = A_2.b(u0_2.T(dispatcher, job))
            return N1.b_2(name, null, serializer, scope)
        }

        /**
         * Adds a foreground colour span over start to end only when the packed value differs from
         * 16. With 16, the spannable is left untouched.
         */
        @JvmStatic
        fun applyColorSpan(spannable: Spannable, packedValue: Long, start: Int, end: Int) {
            if (packedValue != 16L) {
                spannable.setSpan(ForegroundColorSpan(o_2.C(packedValue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * The unit read by m_2.b picks the span. The first constant turns the value into pixels
         * through the density and adds an AbsoluteSizeSpan (dip=false, so the size is in pixels).
         * The second uses m_2.c's value as a RelativeSizeSpan multiplier. A packed value matching
         * neither constant adds no span.
         */
        @JvmStatic
        fun applyFontSizeSpan(spannable: Spannable, packedValue: Long, density: c1.b_2, start: Int, end: Int) {
            val fontSize = m_2.b(packedValue)
            when {
                n_2.a(fontSize, 4L shl 32) -> {
                    spannable.setSpan(AbsoluteSizeSpan(w9.a_2.n0(density.l0(packedValue)), false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                n_2.a(fontSize, 8L shl 32) -> {
                    spannable.setSpan(RelativeSizeSpan(m_2.c(packedValue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // Stores at most 2048 characters around the selection; password fields get no text.
        @JvmStatic
        fun setInitialSurroundingText(info: EditorInfo, sequence: CharSequence) {
            val sdkInt = Build.VERSION.SDK_INT
            // API 30 and above delegate to I1.a_2.a. All earlier levels build the extras by hand
            // with the same 2048-character budget.
            if (sdkInt >= 30) {
                I1.a_2.a(info, sequence)
            } else {
                if (sdkInt >= 30) {
                    I1.a_2.a(info, sequence)
                } else {
                    val initialSelStart = info.initialSelStart
                    val initialSelEnd = info.initialSelEnd
                    // Orders the selection so selStart is never greater than selEnd. A backwards
                    // selection from 10 to 4 becomes 4 to 10.
                    val selStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
                    val selEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
                    val length = sequence.length
                    // A negative start or an end past the text length stores null text with
                    // selection 0..0 instead of slicing.
                    if (selStart >= 0 && selEnd <= length) {
                        val variation = info.inputType and 0xfff
                        // Text is stored only when the low 12 bits of inputType match none of the
                        // three excluded values. Otherwise null text with selection 0..0 is
                        // written.
                        if (variation != 129 && variation != 225 && variation != 18) {
                            // Text of up to 2048 characters is stored whole, with the original
                            // selection offsets.
                            if (length <= 2048) {
                                setSurroundingText(info, sequence, selStart, selEnd)
                            } else {
                                val selLength = selEnd - selStart
                                // A selection longer than 1024 characters is dropped from the
                                // stored text, so the whole 2048 budget goes to the context before
                                // and after it.
                                val keptSelLength = if (selLength > 1024) 0 else selLength
                                val afterLength = sequence.length - selEnd
                                val remaining = 2048 - keptSelLength
                                // Gives the text before the selection at most 80% of the budget
                                // first, leaves the rest to the text after, and lets the
                                // before-text take whatever the after-text left unused. For
                                // example, with length 5000 and a caret at 3000, remaining is
                                // 2048, min(3000, 1638) is 1638, afterCount is min(2000, 410) =
                                // 410 and beforeCount is min(3000, 1638) = 1638, so 1362..3410 is
                                // kept.
                                var afterCount = Math.min(afterLength, remaining - Math.min(selStart, (remaining * 0.8).toInt()))
                                var beforeCount = Math.min(selStart, remaining - afterCount)
                                var beforeStart = selStart - beforeCount
                                // Moves the window start forward by one when it would begin on the
                                // second half of a surrogate pair, so no broken pair is stored.
                                if (Character.isLowSurrogate(sequence[beforeStart])) {
                                    beforeStart++
                                    beforeCount--
                                }
                                // Drops the last kept character when it is the first half of a
                                // surrogate pair whose second half would fall outside the window.
                                if (Character.isHighSurrogate(sequence[selEnd + afterCount - 1])) {
                                    afterCount--
                                }
                                // Offsets are shifted into the trimmed text. In the caret example,
                                // newSelStart is 1638 + 0 = 1638, which is 3000 − 1362.
                                val newSelStart = beforeCount + keptSelLength
                                val newSelEnd = newSelStart + afterCount
                                // When the selection was dropped, the text before and after it are
                                // joined and both selection offsets equal beforeCount. Otherwise
                                // one contiguous slice of beforeCount + selLength + afterCount
                                // characters is stored.
                                setSurroundingText(
                                    info,
                                    if (keptSelLength != selLength)
                                        TextUtils.concat(
                                            sequence.subSequence(beforeStart, beforeStart + beforeCount),
                                            sequence.subSequence(selEnd, afterCount + selEnd)
                                        )
                                    else sequence.subSequence(beforeStart, newSelEnd + beforeStart),
                                    beforeCount,
                                    newSelStart
                                )
                            }
                        } else {
                            setSurroundingText(info, null, 0, 0)
                        }
                    } else {
                        setSurroundingText(info, null, 0, 0)
                    }
                }
            }
        }

        /**
         * Acts only when the drawable's overlay object exists and its flag a is true. It sums
         * H_2.i over every ancestor that is a View, stopping at the first non-View parent such as
         * the view root. The sum is written into state.l, and drawable.m() is called only when the
         * value actually changed.
         */
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: e6.g_2) {
            val elevationOverlay = drawable.a.b
            if (elevationOverlay != null && elevationOverlay.a) {
                var elevation = 0f
                var viewParent = view.parent
                while (viewParent is View) {
                    val parentView = viewParent as View
                    elevation += H_2.i(parentView)
                    viewParent = viewParent.parent
                }
                val state = drawable.a
                if (state.l != elevation) {
                    state.l = elevation
                    drawable.m()
                }
            }
        }

        /**
         * Persists the three connection settings into a dedicated preferences file, and returns
         * without doing anything when that file can't be obtained.
         */
        @JvmStatic
        fun saveCloudBridgeSettings(map: HashMap<String, Any?>) {
            val sharedPreferences = com.facebook.n_2.a()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
            if (sharedPreferences == null) {
                return
            }
            val datasetId = map["dataset_id"]
            val endpoint = map["endpoint"]
            val accessKey = map["access_key"]
            // Nothing is written unless all three keys are present and non-null. Each value is
            // stored through toString, and apply() commits the edit asynchronously.
            if (datasetId != null && endpoint != null && accessKey != null) {
                val editor = sharedPreferences.edit()
                editor.putString("dataset_id", datasetId.toString())
                editor.putString("endpoint", endpoint.toString())
                editor.putString("access_key", accessKey.toString())
                editor.apply()
                // The log line includes the dataset id and endpoint but not the access key.
                s_2.y(
                    z_2.APP_EVENTS, "g4.b",
                    " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n\n ",
                    datasetId, endpoint
                )
            }
        }

        /**
         * Writes the surrounding text and both selection offsets into the extras under the compat
         * key names that the keyboard side reads.
         */
        @JvmStatic
        fun setSurroundingText(info: EditorInfo, sequence: CharSequence?, start: Int, end: Int) {
            // Creates the extras bundle when it is missing, so the puts below never act on null.
            if (info.extras == null) {
                info.extras = Bundle()
            }
            // Copies the text into a SpannableStringBuilder, which keeps its spans. A null
            // sequence stores null under the text key while the offsets are still written.
            val builder = if (sequence != null) SpannableStringBuilder(sequence) else null
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", start)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", end)
        }

        /**
         * Maps 0, 1 and 2 to their names, and any other value to a debug form. For example, 5
         * gives "Invalid(value=5)".
         */
        @JvmStatic
        fun loadingStrategyToString(value: Int): String {
            return if (modeEquals(value, 0)) "Blocking"
            else if (modeEquals(value, 1)) "Optional"
            else if (modeEquals(value, 2)) "Async"
            else "Invalid(value=" + value + ")"
        }

        /**
         * Treats the Long as unsigned by splitting it at bit 11, so the high part is shifted
         * without sign extension. For example, 5000 gives 904 + 2 × 2048 = 5000.0. The value −1
         * gives 2047 + (2^53 − 1) × 2048, about 1.8e19 instead of −1.
         */
        @JvmStatic
        fun unsignedToDouble(packedValue: Long): Double {
            return (packedValue and 2047L) + (packedValue ushr 11) * 2048.0
        }

        /**
         * Draws the icon from resource 2131165486, wrapped in a clickable modifier over
         * AppColors.surface and tinted AppColors.secondaryText.
         */
        @JvmStatic
        fun BackButton(
            onClick: u9.a_2,
            modifier: h0.o_2,
            composer: p_2,
            i2: Int
        ) {
            composer.S(1185447660)
            // Bits 1–2 of i2 cover onClick and bits 4–5 cover modifier. When a field is zero, the
            // argument is checked through the composer and 4 or 2 (32 or 16 for the modifier) is
            // recorded in i3.
            var i3 = if ((i2 and 6) == 0) (if (composer.h(onClick)) 4 else 2) or i2 else i2
            if ((i2 and 0x30) == 0) {
                i3 = i3 or if (composer.f(modifier)) 32 else 16
            }
            // When the masked flags equal 18 and composer.x() returns true, composer.L() runs
            // instead of building the icon.
            if ((i3 and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val icon = a.a_2.c0(2131165486, composer, 6)
                val sizeModifier = androidx.compose.foundation.layout.c_2.h(modifier, 48f)
                composer.Q(-1736438715)
                val onClickChanged = (i3 and 0xe) == 4
                var clickHandler = composer.G()
                // A new ClickCallback is created only when onClick's field reads 4 or the slot
                // holds V.l_2.a. Otherwise the stored object from composer.G() is reused.
                if (onClickChanged || clickHandler == V.l_2.a) {
                    clickHandler = ClickCallback(28, onClick)
                    composer.a0(clickHandler)
                }
                val onIconClick = clickHandler as u9.a_2
                composer.p(false)
                E_2.b(
                    icon,
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.a_2.d(7, sizeModifier, null, onIconClick, false),
                            AppColors.surface,
                            I.e_2.a
                        ),
                        12f
                    ),
                    AppColors.secondaryText,
                    composer,
                    48,
                    0
                )
            }

            // Registers a RecomposeAction with the same onClick, modifier and i2 on composer.r()'s
            // result, when that result is non-null.
            composer.r()?.d = RecomposeAction(onClick, modifier, i2, 10)
        }

        /**
         * Lays out a clickable row with a padded icon on a background, then a column holding a
         * title row (the title plus an optional badge) and a description below it. Each parameter
         * has its own field in i2, as in BackButton.
         */
        @JvmStatic
        fun InfoCard(
            iconRes: Int,
            title: String,
            description: String,
            isHighlighted: Boolean,
            showBadge: Boolean,
            onClick: u9.a_2,
            composer: p_2,
            i2: Int,
            i3: Int
        ) {
            composer.S(-737809147)
            var i4 = if ((i2 and 6) == 0) (if (composer.d(iconRes)) 4 else 2) or i2 else i2
            if ((i2 and 0x30) == 0) {
                i4 = i4 or if (composer.f(title)) 32 else 16
            }
            if ((i2 and 0x180) == 0) {
                i4 = i4 or if (composer.f(description)) 256 else 128
            }
            // Bit 8 of i3 stands for isHighlighted and bit 0x10 for showBadge. When a bit is set,
            // the argument's field is forced fully on and the value used below becomes false,
            // whatever was passed.
            val highlightDefault = i3 and 8
            if (highlightDefault != 0) {
                i4 = i4 or 0xc00
            } else if ((i2 and 0xc00) == 0) {
                i4 = i4 or if (composer.g(isHighlighted)) 2048 else 1024
            }
            val badgeDefault = i3 and 0x10
            if (badgeDefault != 0) {
                i4 = i4 or 0x6000
            } else if ((i2 and 0x6000) == 0) {
                i4 = i4 or if (composer.g(showBadge)) 16384 else 8192
            }
            val i7 = if ((0x30000 and i2) == 0) i4 or (if (composer.h(onClick)) 131072 else 65536) else i4
            var highlighted = isHighlighted
            var badge = showBadge
            // 74898 is the value of 0x12493 when no field reports a change, so the body is skipped
            // only in that case and only if composer.x() returns true.
            if ((i7 and 0x12493) == 74898 && composer.x()) {
                composer.L()
            } else {
                if (highlightDefault != 0) {
                    highlighted = false
                }
                if (badgeDefault != 0) {
                    badge = false
                }
                val empty: Q = V.l_2.a
                val companion = h0.l_2.a
                val widthModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.a)
                composer.Q(1324918403)
                val onClickChanged = (i7 and 0x70000) == 131072
                var clickHandler = composer.G()
                // Works the same way as BackButton's handler caching: the callback is rebuilt only
                // when onClick's field reads 131072 or the slot is empty.
                if (onClickChanged || clickHandler == empty) {
                    clickHandler = ClickCallback(27, onClick)
                    composer.a0(clickHandler)
                }
                val onCardClick = clickHandler as u9.a_2
                composer.p(false)
                val rowModifier = androidx.compose.foundation.a_2.d(7, widthModifier, null, onCardClick, false)
                val rowSpacing = C.j_2.g(16f)
                val vertical = h0.b_2.j
                val rowPolicy = Y_2.a(rowSpacing, vertical, composer, 6)
                val hash = composer.P
                val locals = composer.m()
                val materialized = h0.a_2.d(composer, rowModifier)
                val factory = G0.i.b
                // This sequence is repeated for the row, the column and the title row. composer.O
                // picks between composer.l(factory) and composer.d0(), then the policy, locals and
                // modifier are set, and the hash setter runs only when composer.O is true or the
                // stored slot differs.
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = G0.i.e
                V.d_2.U(composer, rowPolicy, setMeasurePolicy)
                val setLocals = G0.i.d
                V.d_2.U(composer, locals, setLocals)
                val setHash = G0.i.f
                if (composer.O || composer.G() != hash) {
                    t.o_2.m(hash, composer, hash, setHash)
                }
                val setModifier = G0.i.c
                V.d_2.U(composer, materialized, setModifier)
                val icon = E4.b_2.y0(iconRes, composer, i7 and 0xe)
                val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.b
                val iconBackground = AppColors.iconBackground
                val padding = 8f
                h9.m_2.l(
                    icon,
                    androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.a_2.b(fillModifier, iconBackground, I.e_2.a(padding)),
                            padding
                        ),
                        24f
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )
                // The column gets the modifier from a_2.l(companion, 0.0f, 7f, 1) and a spacing of
                // 4f between its children.
                val columnModifier = androidx.compose.foundation.layout.a_2.l(companion, 0.0f, 7f, 1)
                val columnPolicy = u_2.a(C.j_2.g(4f), h0.b_2.m, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = h0.a_2.d(composer, columnModifier)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                V.d_2.U(composer, columnLocals, setLocals)
                if (composer.O || composer.G() != columnHash) {
                    t.o_2.m(columnHash, composer, columnHash, setHash)
                }
                V.d_2.U(composer, columnMaterialized, setModifier)
                // The title row reuses padding (8f) as its spacing.
                val titlePolicy = Y_2.a(C.j_2.g(padding), vertical, composer, 54)
                val titleHash = composer.P
                val titleLocals = composer.m()
                val titleMaterialized = h0.a_2.d(composer, companion)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, titlePolicy, setMeasurePolicy)
                V.d_2.U(composer, titleLocals, setLocals)
                if (composer.O || composer.G() != titleHash) {
                    t.o_2.m(titleHash, composer, titleHash, setHash)
                }
                V.d_2.U(composer, titleMaterialized, setModifier)
                // (i7 shr 3) and 0xe moves title's change field into the first parameter position
                // expected by h9.m_2.s.
                h9.m_2.s(title, null, 0L, null, 0, 0, composer, (i7 shr 3) and 0xe, 62)
                composer.Q(-903977259)
                // The badge icon is emitted only when badge is true. The surrounding Q/p(false)
                // pair is present whether or not the badge is drawn.
                if (badge) {
                    E_2.b(
                        a.a_2.c0(2131165507, composer, 6),
                        androidx.compose.foundation.layout.c_2.h(companion, 10f),
                        AppColors.accent,
                        composer,
                        432,
                        0
                    )
                }
                composer.p(false)
                // Each p(true) closes one of the three nested layouts opened above: this one the
                // title row, and the two after the description the column and then the outer row.
                composer.p(true)
                // Highlighted cards show the description in AppColors.highlightText, and all
                // others in AppColors.secondaryText.
                h9.m_2.c(description, null, if (highlighted) AppColors.highlightText else AppColors.secondaryText, null, 0, 0, composer, (i7 shr 6) and 0xe, 58)
                composer.p(true)
                composer.p(true)
            }

            // InfoCardRecompose receives highlighted and badge as they stand after the defaults
            // above, together with the original i2 and i3.
            composer.r()?.d = InfoCardRecompose(iconRes, title, description, highlighted, badge, onClick, i2, i3)
        }

        /**
         * Produces a flat key, value, key, value array. exception_name and description are always
         * present (the description value may be null), stack_trace is added only when non-empty,
         * and error_code only when error is given.
         */
        @JvmStatic
        fun buildErrorParams(exception: Throwable, error: U3.b_2?): Array<Any?> {
            val params = ArrayList<Pair<String, Any?>>(3)

            params.add(Pair("exception_name", exception.javaClass.simpleName))

            params.add(Pair("description", exception.message))

            val sw = StringWriter()
            exception.printStackTrace(PrintWriter(sw))
            val stackTrace = sw.buffer.toString()
            if (!TextUtils.isEmpty(stackTrace)) {
                params.add(Pair("stack_trace", stackTrace))
            }

            if (error != null) {
                params.add(Pair("error_code", error.a))
            }

            // Places each pair at indices 2k and 2k+1. With all four entries, this gives eight
            // elements ending in "error_code" followed by error.a.
            val result = arrayOfNulls<Any>(params.size * 2)
            var valueIndex = 1
            var keyIndex = 0
            for (i in 0 until params.size) {
                val pair = params[i]
                result[keyIndex] = pair.first
                result[valueIndex] = pair.second
                keyIndex += 2
                valueIndex += 2
            }
            return result
        }

        @JvmStatic
        fun checkRadix(i: Int) {
            // Accepts 2 through 36 inclusive. For example, 37 or 1 throws
            // IllegalArgumentException, with the range text from A9.d_2 in the message.
            if (i !in 2..36) {
                throw IllegalArgumentException("radix $i was not in valid range ${A9.d_2(2, 36, 1)}")
            }
        }

        /**
         * A null argument does nothing. Only an IOException from close is swallowed, and any other
         * exception propagates.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // ignore
                }
            }
        }

        /**
         * Opens the raw resource and delegates to the stream overload. The finally block closes
         * the stream even when copying throws, and a failed open leaves stream null, which
         * closeQuietly accepts.
         */
        @JvmStatic
        fun copyToFile(file: File, resources: Resources, id: Int): Boolean {
            var stream: InputStream? = null
            try {
                stream = resources.openRawResource(id)
                return copyToFile(file, stream)
            } finally {
                closeQuietly(stream)
            }
        }

        /**
         * Overwrites the file with the stream's contents in 1024-byte chunks, returning false
         * after logging on any IOException. The input stream is left open for the caller to close.
         */
        @JvmStatic
        fun copyToFile(file: File, stream: InputStream): Boolean {
            // Disk writes are allowed only for this thread and only during the copy. The previous
            // policy is restored in finally, even when writing fails.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                // append=false truncates any existing content, so a partly written earlier copy
                // never survives.
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        /**
         * Returns null when no provider qualifies or its package can't be found. Otherwise it
         * wraps a font request built from the provider's authority, package name and signing
         * certificates.
         */
        @JvmStatic
        fun createEmojiConfig(context: Context): Q1.u_2? {
            val helper: Q1.c_2 = if (Build.VERSION.SDK_INT >= 28) Q1.d_2(0) else Q1.c_2(0)
            val packageManager = context.packageManager
            com.facebook.appevents.n_2.y(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // A provider whose providerInfo is null is skipped. When the iterator runs out, info
            // is reset to null, so a non-system candidate left over from the last pass is never
            // used.
            val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
            var info: ProviderInfo?
            // Picks the first provider that belongs to a system app.
            while (true) {
                if (!iterator.hasNext()) {
                    info = null
                    break
                }
                info = iterator.next().providerInfo
                if (info == null) {
                    continue
                }
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    break
                }
            }
            val fontRequest: T0_2?
            if (info != null) {
                fontRequest = try {
                    val authority = info.authority
                    val packageName = info.packageName
                    // The signatures come from helper.q, where helper is Q1.d_2 on API 28 and
                    // above and Q1.c_2 otherwise. Each signature is stored as its raw bytes.
                    val signatures = helper.q(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    // All certificates go into a single inner list, so the request carries exactly
                    // one certificate set.
                    val certificateSets = Collections.singletonList(certificates)
                    T0_2(authority, packageName, "emojicompat-emoji-font", certificateSets)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                fontRequest = null
            }
            return if (fontRequest != null) Q1.u_2(t_2(context, fontRequest)) else null
        }

        /**
         * Only type 1 yields e6.d_2(). Type 0 and every other value yield e6.i().
         */
        @JvmStatic
        fun createCornerTreatment(type: Int): com.facebook.appevents.n_2 {
            if (type != 0) {
                if (type != 1) {
                    return e6.i()
                }
                return e6.d_2()
            }
            return e6.i()
        }

        /**
         * Identical characters match even when ignoreCase is false. Otherwise, differing
         * characters match only when ignoreCase is set and the case conversions below agree.
         */
        @JvmStatic
        fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            // After upper-casing, the results are also compared lower-cased, which catches
            // characters whose upper-case forms differ but whose lower-case forms of those results
            // are the same.
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun modeEquals(value: Int, other: Int): Boolean {
            return value == other
        }

        // Reuses the given or the last created cache entry when all inputs match.
        @JvmStatic
        fun resolveTextCache(
            current: M.b_2?,
            direction: c1.k,
            style: P0.H_2,
            density: c1.b_2,
            resolver: U0.m_2
        ): M.b_2 {
            // Matching compares direction and resolver by identity, style by equals and density
            // only through density.a(). The font scale from S() is not part of the check.
            if (current != null && direction === current.a && style == current.b && density.a() == current.c.a && resolver === current.d) {
                return current
            }
            // Falls back to the shared last-created entry in M.b_2.h before building a new one.
            val cached = M.b_2.h
            if (cached != null && direction === cached.a && style == cached.b && density.a() == cached.c.a && resolver === cached.d) {
                return cached
            }
            // The new entry stores the style resolved against the direction and a fresh c1.c_2
            // from the density and font scale. It then replaces M.b_2.h, so the next lookup with
            // the same inputs finds it.
            val resolvedStyle = android.support.v4.media.session.a_2.N(style, direction)
            val densityValue = density.a()
            val fontScale = density.S()
            val resolvedDensity = c1.c_2(densityValue, fontScale)
            val created = M.b_2(direction, resolvedStyle, resolvedDensity, resolver)
            M.b_2.h = created
            return created
        }

        /**
         * Below API 31, no pull distance is read and 0 is always reported.
         */
        @JvmStatic
        fun getPullDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return androidx.core.widget.e_2.b(effect)
            }
            return 0.0f
        }

        /**
         * Builds an intent for the declared parent, or returns null when there is none. A parent
         * that has no parent of its own gets Intent.makeMainActivity, a MAIN launcher intent. A
         * parent further down a chain gets a plain intent naming only the component. A missing
         * activity throws NameNotFoundException.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityIntent(
            context: Context,
            componentName: ComponentName
        ): Intent? {
            val str = getParentActivityName(context, componentName)
            if (str == null) {
                return null
            }
            val componentName2 = ComponentName(componentName.packageName, str)
            return if (getParentActivityName(context, componentName2) == null) {
                Intent.makeMainActivity(componentName2)
            } else {
                Intent().setComponent(componentName2)
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(
            context: Context,
            componentName: ComponentName
        ): String? {
            // The lookup flags differ by API level, choosing one value for 29 and above and
            // another below it.
            val activityInfo = context.packageManager.getActivityInfo(
                componentName,
                if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
            )
            val parentActivityName = activityInfo.parentActivityName
            if (parentActivityName != null) {
                return parentActivityName
            }
            // Without the manifest attribute, the parent name is read from meta-data. No meta-data
            // bundle, or no entry under the key, gives null.
            val bundle: Bundle = activityInfo.metaData ?: return null
            val string = bundle.getString("android.support.PARENT_ACTIVITY")
            return if (string == null) {
                null
            } else if (string[0] == '.') {
                context.packageName + string
            } else {
                string
            }
        }
    }

    /**
     * Subclasses supply access to a future's listener, waiter and value. The three update methods
     * each take an expected and a new value and report through their Boolean result whether the
     * change was applied, in the shape of a compare-and-set.
     */
    abstract fun readListener(future: zzdy): D_2?

    abstract fun readWaiter(future: zzdy): K_2?

    abstract fun linkWaiter(waiter: K_2?, next: K_2?)

    /**
     * Stores the given thread on the waiter. Passing null is allowed by the signature.
     */
    abstract fun attachThread(waiter: K_2?, thread: Thread?)

    abstract fun updateListener(future: zzdy, expected: D_2?, update: D_2?): Boolean

    abstract fun updateValue(future: zzdy, expected: Any?, update: Any?): Boolean

    abstract fun updateWaiter(future: zzdy, expected: K_2?, update: K_2?): Boolean
}

/*
 * Stateless helpers for fragment visibility effects, string building, logging and SDK calls. The
 * three name lookups turn 1-based codes into labels and return "null" for any other code.
 * toOperationVisibility and effectiveVisibility turn an Android View visibility into the codes
 * visibilityName reads, and applyVisibility applies a visibility back to a view. Most other
 * methods append to a StringBuilder or create one, then hand the text to a logger, a composer or
 * an exception. The object has no fields, so calls can come in any order.
 */
package app.log

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.applovin.impl.l4_2
import com.applovin.impl.sdk.o_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.mediation.MaxAdListener
import common.UiKit
import enums.IntEnums
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import pipeline.Element
import pipeline.Pipeline
import registry.Provider
import runtime.ComposeOps
import runtime.UiComposer
import sdk.SdkCore
import util.Helpers

object FragmentEffectUtils {

    /**
     * Codes start at 1, so 0 and anything above 17 get "null"; for example, 12 gives "QR_CODE".
     */
    fun barcodeFormatName(format: Int): String = when (format) {
        1 -> "AZTEC"
        2 -> "CODABAR"
        3 -> "CODE_39"
        4 -> "CODE_93"
        5 -> "CODE_128"
        6 -> "DATA_MATRIX"
        7 -> "EAN_8"
        8 -> "EAN_13"
        9 -> "ITF"
        10 -> "MAXICODE"
        11 -> "PDF_417"
        12 -> "QR_CODE"
        13 -> "RSS_14"
        14 -> "RSS_EXPANDED"
        15 -> "UPC_A"
        16 -> "UPC_E"
        17 -> "UPC_EAN_EXTENSION"
        else -> "null"
    }

    fun operationName(operation: Int): String = when (operation) {
        1 -> "NONE"
        2 -> "ADDING"
        3 -> "REMOVING"
        else -> "null"
    }

    /**
     * These codes match what toOperationVisibility returns: View.VISIBLE becomes 2, View.GONE 3
     * and View.INVISIBLE 4, so visibilityName(toOperationVisibility(8)) is "GONE".
     */
    fun visibilityName(visibility: Int): String = when (visibility) {
        1 -> "REMOVED"
        2 -> "VISIBLE"
        3 -> "GONE"
        4 -> "INVISIBLE"
        else -> "null"
    }

    /**
     * Acts on the value IntEnums.ordinal returns for operation. 0 detaches the view from its
     * parent, and 1 to 3 set the view to VISIBLE, GONE or INVISIBLE. Any other value leaves the
     * view untouched.
     */
    fun applyVisibility(operation: Int, view: View) {
        when (IntEnums.ordinal(operation)) {
            0 -> {
                // A view with no parent is left as it is, so removing a view that is already
                // detached does nothing.
                val parent = view.parent as ViewGroup?
                if (parent != null) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view $view from container $parent")
                    }
                    parent.removeView(view)
                }
            }
            1 -> {
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                }
                view.visibility = 0
            }
            2 -> {
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                }
                view.visibility = 8
            }
            3 -> {
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
                }
                view.visibility = 4
            }
        }
    }

    /**
     * Any visibility other than 0, 4 or 8 throws; for example, 7 gives the message "Unknown
     * visibility 7".
     */
    fun toOperationVisibility(visibilityVisibility: Int): Int = when (visibilityVisibility) {
        0 -> 2
        4 -> 4
        8 -> 3
        else -> throw IllegalArgumentException(appendInt(visibilityVisibility, "Unknown visibility "))
    }

    fun effectiveVisibility(view: View): Int {
        // A fully transparent view that is still VISIBLE counts as invisible. The 4 returned here
        // is both View.INVISIBLE and the INVISIBLE code, so both paths yield the same code set.
        return if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
            View.INVISIBLE
        } else {
            toOperationVisibility(view.visibility)
        }
    }

    /**
     * Integer division truncates after the multiply: value 7, numerator 3, denominator 2 and
     * offset 1 give 21 / 2 = 10, plus 1 = 11. A zero denominator throws ArithmeticException, and
     * the product is computed in Int before the division.
     */
    fun scaleAndOffset(value: Int, numerator: Int, denominator: Int, offset: Int): Int {
        return value * numerator / denominator + offset
    }

    /**
     * Converts duration to milliseconds first, so 5 SECONDS becomes 5000, then passes key and that
     * count to l4_2.a.
     */
    fun millisSetting(unit: TimeUnit, duration: Long, key: String?): l4_2 {
        return l4_2.a(key, unit.toMillis(duration))
    }

    /**
     * The prefix goes first even though value is the first parameter: appendInt(3, "x") returns
     * "x3".
     */
    fun appendInt(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * Appends to the caller's builder, which keeps the added text after the call. A null suffix is
     * appended as "null".
     */
    fun appendLongAndString(value: Long, suffix: String?, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * The resource lookup runs inside a group that is opened on composer and closed with endFlag,
     * so both calls must stay paired around it.
     */
    fun groupedString(composer: UiComposer, groupKey: Int, resId: Int, resComposer: UiComposer, endFlag: Boolean): String {
        composer.startGroup(groupKey)
        val text = UiKit.stringResource(resId, resComposer)
        composer.endGroup(endFlag)
        return text
    }

    fun joinWithInt(prefix: String, value: Int, suffix: String?): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun appendLong(prefix: String, value: Long): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendStringAndChar(builder: StringBuilder, text: String?, c: Char): String {
        builder.append(text)
        builder.append(c)
        return builder.toString()
    }

    /**
     * The result is lowercased with targetLocale. locale only goes to the l_2.e check, together
     * with message.
     */
    fun lowercaseChecked(locale: Locale?, message: String, text: String, targetLocale: Locale, resultMessage: String): String {
        kotlin.jvm.internal.l_2.e(locale, message)
        val lower = text.lowercase(targetLocale)
        kotlin.jvm.internal.l_2.e(lower, resultMessage)
        return lower
    }

    fun builderOf(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    fun checkedBuilder(value: String?, message: String): StringBuilder {
        kotlin.jvm.internal.l_2.e(value, message)
        return StringBuilder()
    }

    fun mapOfClass(type: Class<*>?, provider: Provider?): HashMap<Any?, Any?> {
        val map = HashMap<Any?, Any?>()
        map[type] = provider
        return map
    }

    /**
     * The entries are copied before wrapping, so later changes to map do not show through. Writes
     * to the result throw UnsupportedOperationException.
     */
    fun immutableCopy(map: HashMap<*, *>): Map<*, *> {
        return Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
    }

    fun jsonArrayOrEmpty(key: String?, json: JSONObject?): JSONArray {
        return JsonUtils.getJSONArray(json, key, JSONArray())
    }

    fun forwardToSdk(first: Int, second: Int, message: String?, flag: Boolean) {
        SdkCore.instance().handler().handle(first, second, message, flag)
    }

    fun checkNonZero(value: Int, message: String?) {
        if (value == 0) {
            throw NullPointerException(message)
        }
    }

    /**
     * element is configured before next is added, and commit runs on whatever pipeline.add
     * returns.
     */
    fun configureAndCommit(element: Element?, key: String?, enabled: Boolean, pipeline: Pipeline, next: Element?) {
        Helpers.configure(element, key, enabled)
        pipeline.add(next).commit()
    }

    fun requireNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun logConcat(prefix: String, text: String?, logger: o_2, tag: String?) {
        logger.a(tag, StringBuilder(prefix).append(text).toString())
    }

    fun appendAll(builder: StringBuilder, value: Int, first: String?, second: String?, third: String?) {
        builder.append(value)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    fun logListener(builder: StringBuilder, listener: MaxAdListener?, logger: o_2, tag: String?) {
        builder.append(listener)
        logger.a(tag, builder.toString())
    }

    /**
     * If ComposeOps.fail returns, a NullPointerException follows, so this method never completes
     * normally.
     */
    fun appendAndFail(builder: StringBuilder, value: Int, first: String?, second: String?, third: String?) {
        builder.append(value)
        builder.append(first)
        builder.append(second)
        builder.append(third)
        ComposeOps.fail(builder.toString())
        throw NullPointerException()
    }
}

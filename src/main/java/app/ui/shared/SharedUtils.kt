/*
 * Gathers static helpers behind one abstract class. The helpers cover a lookahead that picks one
 * of six text encoding modes from running cost estimates, a set of protobuf wire-format readers,
 * Compose and navigation helpers, Android resource lookups, and a wait on the TimeoutNode queue.
 * The wire-format readers share one mutable G9_2 value, dst: this code puts integer results in
 * dst.a, 64-bit values in dst.b and decoded objects in dst.c, and uses dst.d to count nesting so
 * that depth 100 throws zzmq. Each reader takes a buffer position and returns the position just
 * past what it consumed, so callers chain them by passing that value on. computeLineBreak depends
 * on computeMinCost to turn fractional costs into whole-number rankings.
 */
package app.ui.shared

import app.ui.DeferredActionLambda
import activity.HostActivity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import attrs.TypedAttributes
import captions.TextActionLambda
import cards.RecordLambda
import checks.CheckMarks
import com.google.android.gms.internal.ads.G9_2
import com.google.android.gms.internal.ads.w6_2
import com.google.android.gms.internal.measurement.P
import com.google.android.gms.internal.measurement.Z_2
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.gms.internal.measurement.q0_2
import com.google.android.gms.internal.measurement.zzlg
import com.google.android.gms.internal.measurement.zzmn
import com.google.android.gms.internal.measurement.zzmq
import com.google.android.gms.internal.measurement.zzoi
import compat.ColorResources
import composables.ComposableContent
import contexts.ContextProvider
import controls.TextActions
import entrypoints.ComponentLookup
import factories.AnalyticsRequest
import features.FeatureListLambda
import fonts.FontResolver
import format.Messages
import geometry.Packing
import app.focus.SharedHelper
import injection.AppComponent
import keys.CompositeKeys
import layout.ButtonScope
import layout.ColumnHelper
import layout.ComposeArrangement
import layout.ComposeHelper
import layout.ComposeSpacer
import layout.FlowSource
import lazylist.CacheProvider
import lazylist.ItemProvider
import lazylist.LazyItem
import material.IconButton
import measure.SizeSpec
import app.model.serial.LockCategory
import navcompose.ScreenDestinationBuilder
import navcompose.ScreenNavigator
import navigation.NamedArgument
import navigation.NavBuilder
import navigation.NavigatorNames
import node.NodeSetters
import app.ui.theme.ColorPalette
import paragraph.ParagraphImpl
import paragraph.ParagraphLayout
import paragraph.TextStyleSpec
import paragraphimpl.TextMeasureInput
import records.RecordData
import records.RecordHandle
import records.RecordOwner
import resources.PainterResources
import app.compose.state2.ComposeContext
import runtime.ComposeEmpty
import runtime.ComposeUpdater
import screens.PermissionActionLambda
import screens.PermissionClickLambda
import screens.TitleBarLambda
import screens.ToggleClickLambda
import sequences.TreeHelper
import serial.ConverterError
import serial.ConverterOwner
import serialerrors.ErrorFormatter
import serialmodule.TypeModule
import shapes.CornerShapes
import strings.StringUtils
import support.ResourceSupport
import textstyle.DirectionKind
import textstyle.TextAlignValue
import app.store.ThemeColors
import timeouts.TimeoutNode
import ui.ComposeAlignment
import ui.ComposeLayoutHelper
import ui.ComposeModifierChain
import ui.HorizontalAlign
import ui.ModifierCompanion
import ui.VerticalAlign
import units.DensityInfo
import units.LayoutDir
import viewmodels.FactoryEntryPoint
import viewmodels.ViewModelFactory
import app.view.ViewLookup
import app.view.ViewTag
import widgets.NoItems
import widgets.WidgetUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Subclasses supply five hooks over RecordHandle and RecordOwner values, while every static helper
 * lives in the companion object and needs no instance.
 */
abstract class SharedUtils {

    abstract fun onRecordChanged(prev: RecordHandle?, newTree: RecordHandle?)

    abstract fun onThreadChanged(node: RecordHandle?, prevThread: Thread?)

    abstract fun canMergeData(node: RecordOwner?, data1: RecordData?, data2: RecordData?): Boolean

    abstract fun isEqualElement(node: RecordOwner?, a: Any?, b: Any?): Boolean

    abstract fun canMergeNodes(node: RecordOwner?, a: RecordHandle?, b: RecordHandle?): Boolean

    companion object {

        @JvmField
        @Volatile
        var sharedInstance: CacheProvider? = null

        /**
         * Unlike sharedInstance this field is not volatile, so whether other threads see a write
         * depends on synchronization outside it.
         */
        @JvmField
        var sharedHelper: SharedHelper? = null

        /**
         * Picks the mode (0-5) that encodes the text from [start] most compactly,
         * given the mode [prevTag] currently in use.
         */
        @JvmStatic
        fun computeLineBreak(str: CharSequence, start: Int, prevTag: Int): Int {
            // Past the end of the text there is nothing left to weigh, so the current mode is
            // kept.
            if (start >= str.length) return prevTag

            // widths[i] is the running, possibly fractional, cost of being in mode i from here on,
            // and computeMinCost rounds each one up before they are compared.
            val widths: FloatArray
            // With mode 0 current, mode 0 starts free and every other mode pays 1 to switch (1.25
            // for mode 5).
            if (prevTag == 0) {
                widths = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
            } else {
                // From any other mode every entry costs one more than from mode 0, and the current
                // mode's own entry is then reset to 0, so prevTag 3 gives [1, 2, 2, 0, 2, 2.25].
                widths = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
                widths[prevTag] = 0f
            }

            // Counts characters consumed from start; the loop ends only by returning.
            var processed = 0
            while (true) {
                val index = start + processed
                // Reaching the end of the text forces a decision on the totals gathered so far.
                if (index == str.length) {
                    val winners = ByteArray(6)
                    val costs = IntArray(6)
                    val minCost = computeMinCost(widths, costs, winners)
                    var anyWinner = 0
                    for (j in 0 until 6) anyWinner += winners[j]
                    // At the end, mode 0 wins whenever it ties for cheapest. Otherwise a sole
                    // winner among 5, 4, 2 and 3 is taken in that order, and any other outcome,
                    // including ties among the other modes, falls back to mode 1.
                    if (costs[0] == minCost) return 0
                    if (anyWinner == 1 && winners[5] > 0) return 5
                    if (anyWinner == 1 && winners[4] > 0) return 4
                    if (anyWinner == 1 && winners[2] > 0) return 2
                    if (anyWinner == 1 && winners[3] > 0) return 3
                    return 1
                }

                // For mode 0, digits cost half each, so two digits share one unit. Any other
                // character first rounds up a pending half digit and then adds 2 for a char in
                // 128..255, or 1 otherwise. Example: "12a" gives 0.5, then 1.0, then ceil(1.0) + 1
                // = 2.
                val ch = str[index]
                processed++

                if (isDigit(ch)) widths[0] += 0.5f
                else if (isExtendedLatin(ch)) widths[0] = ceil(widths[0]) + 2f
                else widths[0] = ceil(widths[0]) + 1f

                // Mode 1 charges 2/3 for space, digits and A–Z. Other characters cost 4/3, or 8/3
                // for chars in 128..255.
                if (ch != ' ' && (ch < '0' || ch > '9') && (ch < 'A' || ch > 'Z')) {
                    if (isExtendedLatin(ch)) widths[1] += 2.6666667f
                    else widths[1] += 1.3333334f
                } else {
                    widths[1] += 0.6666667f
                }

                // Mode 2 follows mode 1 exactly, except that a–z take the place of A–Z as the
                // cheap letters.
                if (ch != ' ' && (ch < '0' || ch > '9') && (ch < 'a' || ch > 'z')) {
                    if (isExtendedLatin(ch)) widths[2] += 2.6666667f
                    else widths[2] += 1.3333334f
                } else {
                    widths[2] += 0.6666667f
                }

                // Mode 3 is cheap (2/3) only for the set in isNarrowPunctOrAlnum. Anything else
                // costs 10/3, or one more for chars in 128..255.
                if (isNarrowPunctOrAlnum(ch))
                    widths[3] += 0.6666667f
                else if (isExtendedLatin(ch))
                    widths[3] += 4.3333335f
                else
                    widths[3] += 3.3333333f

                // Mode 4 charges 3/4 for any character from space through '^', and 3.25 or 4.25
                // for everything else.
                if (ch in ' '..'^')
                    widths[4] += 0.75f
                else if (isExtendedLatin(ch))
                    widths[4] += 4.25f
                else
                    widths[4] += 3.25f

                // Mode 5 costs exactly one per character, whatever the character is.
                widths[5] += 1.0f

                // Decide only once at least four characters have been looked at
                if (processed >= 4) {
                    // After computeMinCost, costs holds the rounded-up values and winners holds a
                    // 1 at each index tied for the minimum, so the sum in anyWinner is the number
                    // of tied modes.
                    val costs = IntArray(6)
                    val winners = ByteArray(6)
                    computeMinCost(widths, costs, winners)

                    var anyWinner = 0
                    for (j in 0 until 6) anyWinner += winners[j]

                    val firstCost = costs[0]
                    val lastCost = costs[5]
                    // Mode 0 wins here only when it is strictly cheaper than all five others.
                    // Example: prevTag 0 with "1234" gives widths [2, 3.67, 3.67, 3.67, 4, 5.25]
                    // and costs [2, 4, 4, 4, 4, 6], so 0 is returned after four characters.
                    if (firstCost < lastCost && firstCost < costs[1] && firstCost < costs[2]
                        && firstCost < costs[3] && firstCost < costs[4]) {
                        return 0
                    }

                    // When mode 5 is strictly cheaper than mode 0 this block is skipped, and mode
                    // 5 is returned below.
                    if (lastCost >= firstCost) {
                        val w1 = winners[1]
                        val w2 = winners[2]
                        val w3 = winners[3]
                        val w4 = winners[4]
                        // This branch runs only when at least one of modes 1–4 ties for the
                        // minimum. A sole winner among 4, 2 and 3 is taken, checked in that order.
                        if (w1 + w2 + w3 + w4 != 0) {
                            if (anyWinner == 1 && w4 > 0) return 4
                            if (anyWinner == 1 && w2 > 0) return 2
                            if (anyWinner == 1 && w3 > 0) return 3
                            val secondCost = costs[1]
                            // Mode 1 needs a margin: its cost plus one must still be below modes
                            // 0, 5, 4 and 2, and its cost must not exceed mode 3.
                            val tooSmall = secondCost + 1
                            if (tooSmall < firstCost && tooSmall < lastCost && tooSmall < costs[4] && tooSmall < costs[2]) {
                                val thirdCost = costs[3]
                                if (secondCost < thirdCost) return 1
                                if (secondCost == thirdCost) {
                                    // Tie: look further ahead for a terminator character
                                    var k = start + processed + 1
                                    // The scan skips the next unread character and walks on while
                                    // characters stay in the isNarrowPunctOrAlnum set. Meeting
                                    // '\r', '*' or '>' first selects mode 3; any other character,
                                    // or the end of the text, selects mode 1.
                                    while (k < str.length) {
                                        val next = str[k]
                                        if (next == '\r' || next == '*' || next == '>') return 3
                                        if (!isNarrowPunctOrAlnum(next)) break
                                        k++
                                    }
                                    return 1
                                }
                            }
                            // No decision yet, so one more character is consumed and the check
                            // runs again on the updated widths.
                            continue
                        }
                    }
                    // Reached when mode 5 is strictly cheaper than mode 0, or when only modes 0
                    // and 5 share the minimum.
                    return 5
                }
            }
        }

        /**
         * Covers chars 128..255 inclusive, which cost extra in every mode except 5 in
         * computeLineBreak.
         */
        @JvmStatic
        fun isExtendedLatin(c: Char): Boolean = c in 128.toChar()..255.toChar()

        /**
         * A font scale of 1.3 or more counts as large; 1.29 does not.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean =
            context.resources.configuration.fontScale >= 1.3f

        /**
         * Only ASCII digits qualify; digits from other scripts return false.
         */
        @JvmStatic
        fun isDigit(c: Char): Boolean = c in '0'..'9'

        /**
         * These are the characters that mode 3 in computeLineBreak charges 2/3 for; lowercase
         * letters are not among them.
         */
        @JvmStatic
        fun isNarrowPunctOrAlnum(c: Char): Boolean = c == '\r' || c == '*' || c == '>' || c == ' ' || c in '0'..'9' || c in 'A'..'Z'

        /** True for the Unicode punctuation categories. */
        @JvmStatic
        fun isPunctuationType(code: Int): Boolean {
            // Character.getType returns an Int while the category constants are Byte, hence toInt
            // on each. Symbols such as '+' (MATH_SYMBOL) are not punctuation here.
            val t = Character.getType(code)
            return t == Character.CONNECTOR_PUNCTUATION.toInt() ||
                t == Character.DASH_PUNCTUATION.toInt() ||
                t == Character.END_PUNCTUATION.toInt() ||
                t == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                t == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                t == Character.OTHER_PUNCTUATION.toInt() ||
                t == Character.START_PUNCTUATION.toInt()
        }

        @JvmStatic
        fun createPagedFlow(
            pagedSource: (Any?, Any?) -> Any?,
            remoteMediator: (Any?) -> Any?,
        ): w6_2 {
            // Wraps pagedSource in a FlowSource and passes it, together with remoteMediator, to
            // the w6_2 constructor along with the fixed arguments false and 7.
            val flowSource = FlowSource(pagedSource)
            val config = ThemeColors.defaults
            return w6_2(
                flowSource,
                false,
                remoteMediator,
                7,
            )
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun getConverterOrThrow(instanceStub: TypeModule, targetType: Type): ConverterOwner {
            // The third argument to findConverter is true. A null result becomes a ConverterError
            // naming the raw class of targetType, so callers never receive null.
            val converter = ResourceSupport.findConverter(instanceStub, targetType, true)
            if (converter == null) {
                val rawClass = ResourceSupport.rawClass(targetType)
                throw ConverterError(ErrorFormatter.notFoundMessage(rawClass.kotlin))
            }
            return converter
        }

        /** Stores a [ViewTag] on the view. */
        @JvmStatic
        fun setViewTag(view: View, tag: ViewTag?) {
            // Uses View's keyed tag storage under a fixed resource id; passing null stores null
            // for that key.
            view.setTag(2131296933, tag)
        }

        @JvmStatic
        fun hashLong(value: Long): Long {
            // Splits value into its high and low 32 bits, and masking with 4294967295 isolates the
            // low half, before Packing.pack receives them as two ints.
            val hi = (value shr 32).toInt()
            val lo = (value and 4294967295L).toInt()
            return Packing.pack(hi, lo)
        }

        // ── Wire-format readers ───────────────────────────────────────────

        /** Reads a varint up to 32 bits. Returns the new position. */
        @JvmStatic
        fun readVarint32(buf: ByteArray, pos: Int, dst: G9_2): Int {
            // A byte with the high bit clear is a whole varint; otherwise the slow path continues
            // from that byte. Example: 0xAC 0x02 reads -84 first, the slow path yields 44 or (2
            // shl 7) = 300, and pos + 2 is returned.
            val p = pos + 1
            val b = buf[pos]
            if (b >= 0) { dst.a = b.toInt(); return p }
            return readVarint32Slow(b.toInt(), buf, p, dst)
        }

        /** Continues a varint32 whose first byte was [initialValue]; extra high bytes are skipped. */
        @JvmStatic
        fun readVarint32Slow(initialValue: Int, buf: ByteArray, pos: Int, dst: G9_2): Int {
            // Each continuation byte adds seven bits, at shifts 7, 14, 21 and 28. The fifth byte's
            // bits beyond 32 fall off the Int shift.
            var p = pos
            var result = initialValue and 127
            val b0 = buf[p++]
            if (b0 >= 0) { dst.a = result or (b0.toInt() shl 7); return p }
            result = result or ((b0.toInt() and 127) shl 7)
            val b1 = buf[p++]
            if (b1 >= 0) { dst.a = result or (b1.toInt() shl 14); return p }
            result = result or ((b1.toInt() and 127) shl 14)
            val b2 = buf[p++]
            if (b2 >= 0) { dst.a = result or (b2.toInt() shl 21); return p }
            result = result or ((b2.toInt() and 127) shl 21)
            val b3 = buf[p++]
            if (b3 >= 0) { dst.a = result or (b3.toInt() shl 28); return p }
            result = result or ((b3.toInt() and 127) shl 28)
            // A varint longer than five bytes (a negative int32 is sent as ten) is consumed by
            // skipping every further byte with the high bit set, plus the final one. The value
            // keeps only its low 32 bits.
            while (buf[p++] < 0) {
            }
            dst.a = result
            return p
        }

        /** Reads a varint up to 64 bits. Returns the new position. */
        @JvmStatic
        fun readVarint64(buf: ByteArray, pos: Int, dst: G9_2): Int {
            // The shift grows by 7 for each continuation byte until a byte with the high bit clear
            // ends the value. Example: 0x96 0x01 gives 22 or (1 shl 7) = 150 and returns pos + 2.
            val first = buf[pos].toLong()
            var p = pos + 1
            if (first >= 0L) { dst.b = first; return p }
            var b = buf[p++]
            var result = (first and 127L) or ((b.toInt() and 127).toLong() shl 7)
            var shift = 7
            while (b < 0) {
                b = buf[p++]
                shift += 7
                result = result or ((b.toInt() and 127).toLong() shl shift)
            }
            dst.b = result
            return p
        }

        @JvmStatic
        fun readLittleEndian32(pos: Int, buf: ByteArray): Int {
            // Example: bytes 01 02 03 04 read as 0x04030201. Masking each byte with 0xff keeps a
            // negative byte from filling the upper bits, and four bytes from pos must exist.
            val b0 = buf[pos].toInt() and 0xff
            val b1 = buf[pos + 1].toInt() and 0xff
            val b2 = buf[pos + 2].toInt() and 0xff
            return ((buf[pos + 3].toInt() and 0xff) shl 24) or ((b1 shl 8) or b0 or (b2 shl 16))
        }

        @JvmStatic
        fun readLittleEndian64(pos: Int, buf: ByteArray): Long {
            // The same little-endian assembly over eight bytes, least significant first, reading
            // pos through pos + 7.
            return (buf[pos].toLong() and 0xffL) or
                ((buf[pos + 1].toLong() and 0xffL) shl 8) or
                ((buf[pos + 2].toLong() and 0xffL) shl 16) or
                ((buf[pos + 3].toLong() and 0xffL) shl 24) or
                ((buf[pos + 4].toLong() and 0xffL) shl 32) or
                ((buf[pos + 5].toLong() and 0xffL) shl 40) or
                ((buf[pos + 6].toLong() and 0xffL) shl 48) or
                ((buf[pos + 7].toLong() and 0xffL) shl 56)
        }

        /** Read a length-prefixed UTF-8 string. */
        @JvmStatic
        @Throws(zzmq::class)
        fun readString(buf: ByteArray, pos: Int, dst: G9_2): Int {
            // The length prefix lands in dst.a, and p then points at the first string byte.
            var p = readVarint32(buf, pos, dst)
            val len = dst.a
            if (len < 0) {
                throw zzmq("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
            }
            // An empty string returns before the bounds check.
            if (len == 0) { dst.c = ""; return p }

            val decoderState = q0_2.a
            val size = buf.size
            // The OR folds the sign bits of p, len and size - p - len into one test, so any
            // negative value means out of range. Example: size 10, p 2 and len 9 give 10 - 2 - 9 =
            // -1, which throws.
            if ((size - p - len or (p or len)) < 0) {
                throw ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", size, p, len))
            }

            val end = p + len
            // len chars are enough because each input byte yields at most one char; a four-byte
            // sequence yields two chars.
            val chars = CharArray(len)
            var count = 0

            // Fast ASCII decoding loop
            while (p < end) {
                // Stops at the first byte with the high bit set, leaving p on that byte for the
                // slower loop below.
                val b = buf[p]
                if (b < 0) break
                p++
                chars[count++] = b.toInt().toChar()
            }

            // Slow UTF-8 decoding for multi-byte sequences
            while (p < end) {
                val next = p + 1
                val b = buf[p]
                // An ASCII byte inside the multi-byte part starts another tight ASCII run before
                // the outer loop resumes.
                if (b >= 0) {
                    chars[count++] = b.toInt().toChar()
                    p = next
                    while (p < end) {
                        val b1 = buf[p]
                        if (b1 < 0) break
                        p++
                        chars[count++] = b1.toInt().toChar()
                    }
                    continue
                }
                // Bytes below -32 (0x80..0xDF) start a two-byte sequence. b < -62 rejects
                // 0x80..0xC1, which covers stray continuation bytes and the overlong leads 0xC0
                // and 0xC1.
                if (b < -32) {
                    if (next >= end) throw zzmq("Protocol message had invalid UTF-8.", 0)
                    p += 2
                    val b1 = buf[next]
                    if (b < -62 || com.facebook.appevents.g_2.H(b1)) {
                        throw zzmq("Protocol message had invalid UTF-8.", 0)
                    }
                    // Takes five bits from the lead byte and six from the second byte. Example: C3
                    // A9 gives 0x29 or (3 shl 6) = 0xE9.
                    chars[count++] = ((b1.toInt() and 0x3f) or ((b.toInt() and 0x1f) shl 6)).toChar()
                    continue
                }
                // Lead bytes 0xE0..0xEF start three-byte sequences. 0xE0 (-32) with a second byte
                // below 0xA0 is overlong, and 0xED (-19) with a second byte from 0xA0 would encode
                // a surrogate, so both throw.
                if (b < -16) {
                    if (next >= end - 1) throw zzmq("Protocol message had invalid UTF-8.", 0)
                    val b1 = buf[next]
                    val b2 = buf[p + 2]
                    p += 3
                    if (com.facebook.appevents.g_2.H(b1) ||
                        (b.toInt() == -32 && b1 < -96) ||
                        (b.toInt() == -19 && b1 >= -96) ||
                        com.facebook.appevents.g_2.H(b2)) {
                        throw zzmq("Protocol message had invalid UTF-8.", 0)
                    }
                    // Assembles 4 + 6 + 6 bits. Example: E2 82 AC gives 0x20AC.
                    chars[count++] = (((b1.toInt() and 0x3f) shl 6) or ((b.toInt() and 0xf) shl 12) or (b2.toInt() and 0x3f)).toChar()
                    continue
                }
                // Any remaining lead byte is handled as a four-byte sequence, which needs three
                // more bytes before end.
                if (next >= end - 2) throw zzmq("Protocol message had invalid UTF-8.", 0)
                val b1 = buf[next]
                val b2 = buf[p + 2]
                val b3 = buf[p + 3]
                p += 4
                // The shifted-sum test screens the lead and second byte together. For F0 90 it
                // computes (-112 + 112 + 0) shr 30 = 0 and passes, while F0 8F gives -1 and
                // throws.
                if (com.facebook.appevents.g_2.H(b1) ||
                    ((b1.toInt() + 112 + (b.toInt() shl 28)) shr 30) != 0 ||
                    com.facebook.appevents.g_2.H(b2) ||
                    com.facebook.appevents.g_2.H(b3)) {
                    throw zzmq("Protocol message had invalid UTF-8.", 0)
                }
                val codePoint = ((b1.toInt() and 0x3f) shl 12) or ((b.toInt() and 7) shl 18) or
                    ((b2.toInt() and 0x3f) shl 6) or (b3.toInt() and 0x3f)
                // Code points above 0xFFFF become a UTF-16 pair: 55232 plus (cp ushr 10), then
                // 56320 plus the low ten bits. Example: U+1F600 becomes 0xD83D, 0xDE00.
                chars[count] = ((codePoint ushr 10) + 55232).toChar()
                chars[count + 1] = ((codePoint and 0x3ff) + 56320).toChar()
                count += 2
            }
            dst.c = String(chars, 0, count)
            // Returns end; the loops above stop with p equal to end.
            return end
        }

        /** Read length-prefixed byte slice. */
        @JvmStatic
        @Throws(zzmq::class)
        fun readBytes(buf: ByteArray, pos: Int, dst: G9_2): Int {
            val p = readVarint32(buf, pos, dst)
            val len = dst.a
            if (len < 0) {
                throw zzmq("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
            }
            // The payload must fit inside the whole buffer after the prefix, and a negative length
            // has already been refused.
            if (len > buf.size - p) {
                throw zzmq("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
            }
            // An empty payload uses zzlg.b instead of calling zzlg.m.
            if (len == 0) { dst.c = zzlg.b; return p }
            dst.c = zzlg.m(buf, p, len)
            return p + len
        }

        /** Read a group message into a new instance. */
        @JvmStatic
        @Throws(zzmq::class)
        fun readGroup(field: g0_2<Any?>, buf: ByteArray, pos: Int, limit: Int, tag: Int, dst: G9_2): Int {
            // The group is filled first, then handed to field.g, and only after that stored in
            // dst.c for the caller.
            val g = field.L()
            val end = readGroupMessage(g, field, buf, pos, limit, tag, dst)
            field.g(g)
            dst.c = g
            return end
        }

        /** Read an embedded message with size prefix. */
        @JvmStatic
        @Throws(zzmq::class)
        fun readMessage(msg: Any?, field: g0_2<Any?>, buf: ByteArray, pos: Int, limit: Int, dst: G9_2): Int {
            // The same one-byte fast path as readVarint32, written inline; a longer length prefix
            // goes through readVarint32Slow.
            var p = pos + 1
            var b = buf[pos].toInt()
            if (b < 0) {
                p = readVarint32Slow(b, buf, p, dst)
                b = dst.a
            }
            // The declared length must fit before limit, not merely inside the buffer, and a
            // negative length also throws.
            if (b < 0 || b > limit - p) {
                throw zzmq("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
            }
            // dst.d counts open nested messages across recursive calls. Reaching 100 throws, and
            // the count is decremented only after field.c returns normally.
            dst.d++
            if (dst.d >= 100) {
                throw zzmq("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
            }
            // The returned position comes from the declared length, not from how far field.c read.
            val end = b + p
            field.c(msg, buf, p, end, dst)
            dst.d--; dst.c = msg
            return end
        }

        /** Read the fields of a group message up to its end tag. */
        @JvmStatic
        @Throws(zzmq::class)
        fun readGroupMessage(msg: Any?, field: g0_2<Any?>, buf: ByteArray, pos: Int, limit: Int, depth: Int, dst: G9_2): Int {
            // field must be a Z_2, or the cast throws ClassCastException. The sixth argument,
            // which readGroup fills with the group's start tag, is passed to z2.t unchanged.
            val z2 = field as Z_2<Any?>
            dst.d++
            if (dst.d >= 100) {
                throw zzmq("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
            }
            val end = z2.t(msg, buf, pos, limit, depth, dst)
            dst.d--; dst.c = msg
            return end
        }

        /** Reads consecutive int32 values that share [tag]. */
        @JvmStatic
        fun readRepeatedInt32(tag: Int, buf: ByteArray, pos: Int, limit: Int, list: zzmn<*>, dst: G9_2): Int {
            // pos points at the first value, whose tag the caller has already read. After each
            // value the next tag is peeked, and on a different tag p stays before it so the caller
            // reads that tag again.
            val ints = list as P
            var p = readVarint32(buf, pos, dst)
            ints.e(dst.a)
            while (p < limit) {
                val next = readVarint32(buf, p, dst)
                if (tag != dst.a) break
                p = readVarint32(buf, next, dst)
                ints.e(dst.a)
            }
            return p
        }

        /** Reads a length-prefixed block of packed int32 values. */
        @JvmStatic
        @Throws(zzmq::class)
        fun readPackedInt32(buf: ByteArray, pos: Int, list: zzmn<*>, dst: G9_2): Int {
            val ints = list as P
            var p = readVarint32(buf, pos, dst)
            // The packed block spans the declared number of bytes and every varint inside is
            // appended. If the last varint runs past end, the check below throws.
            val end = dst.a + p
            while (p < end) {
                p = readVarint32(buf, p, dst)
                ints.e(dst.a)
            }
            if (p != end) {
                throw zzmq("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
            }
            return p
        }

        /** Reads consecutive embedded messages that share [tag]. */
        @JvmStatic
        @Throws(zzmq::class)
        fun readRepeatedMessages(field: g0_2<Any?>, tag: Int, buf: ByteArray, pos: Int, limit: Int, list: zzmn<Any?>, dst: G9_2): Int {
            // Uses the same peek-ahead as readRepeatedInt32. next, the position after a matching
            // tag, is where the following message is read, and each item is also left in dst.c.
            val first = field.L()
            var p = readMessage(first, field, buf, pos, limit, dst)
            field.g(first)
            dst.c = first
            list.add(first)
            while (p < limit) {
                val next = readVarint32(buf, p, dst)
                if (tag != dst.a) break
                val item = field.L()
                p = readMessage(item, field, buf, next, limit, dst)
                field.g(item)
                dst.c = item
                list.add(item)
            }
            return p
        }

        // ── Unknown field handling ────────────────────────────────────────

        /**
         * Read an unknown field from a byte buffer.
         * Returns the new position, or throws zzmq on parse error.
         */
        @JvmStatic
        @Throws(zzmq::class)
        fun readUnknownField(tag: Int, buf: ByteArray, pos: Int, limit: Int, unknown: zzoi, dst: G9_2): Int {
            // tag ushr 3 is the field number and tag and 7 the wire type; field number 0 is
            // refused.
            val wireType = tag ushr 3
            if (wireType == 0) throw zzmq("Protocol message contained an invalid tag (zero).", 0)
            val wt = tag and 7
            // Wire types 0 (varint), 1 (eight bytes), 2 (length-delimited), 3 (group start) and 5
            // (four bytes) are recorded into unknown. Type 4 and anything else fall through to the
            // final throw.
            when (wt) {
                0 -> {
                    val end = readVarint64(buf, pos, dst)
                    unknown.d(tag, dst.b)
                    return end
                }
                // Fixed-width values are read straight from pos, and the position advances by
                // their size.
                1 -> { unknown.d(tag, readLittleEndian64(pos, buf)); return pos + 8 }
                2 -> {
                    val end = readVarint32(buf, pos, dst)
                    val len = dst.a
                    if (len < 0) {
                        throw zzmq("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
                    }
                    if (len > buf.size - end) {
                        throw zzmq("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
                    }
                    if (len == 0) unknown.d(tag, zzlg.b)
                    else unknown.d(tag, zzlg.m(buf, end, len))
                    return end + len
                }
                3 -> {
                    // The matching end-group tag keeps the field number and sets wire type 4.
                    // Example: tag 0x0B (field 1, type 3) ends at 0x0C.
                    val groupWireType = (tag and 7.inv()) or 4
                    val groupField = zzoi.a()
                    dst.d++
                    if (dst.d >= 100) {
                        throw zzmq("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
                    }
                    var p = pos
                    var mark = 0
                    // Nested fields are gathered recursively into groupField until the end tag
                    // appears. Running out of input first, or passing limit, throws.
                    while (p < limit) {
                        p = readVarint32(buf, p, dst)
                        mark = dst.a
                        if (mark == groupWireType) break
                        p = readUnknownField(mark, buf, p, limit, groupField, dst)
                    }
                    dst.d--
                    if (p > limit || mark != groupWireType) throw zzmq("Failed to parse the message.", 0)
                    unknown.d(tag, groupField); return p
                }
                5 -> { unknown.d(tag, readLittleEndian32(pos, buf)); return pos + 4 }
            }
            throw zzmq("Protocol message contained an invalid tag (zero).", 0)
        }

        /** Packs two ints into one long, [high] in the upper half. */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // Masking low prevents sign extension: packInts(1, -1) is 0x1FFFFFFFF rather than -1.
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        /** Skip a field. Returns the new position. */
        @JvmStatic
        @Throws(zzmq::class)
        fun skipField(tag: Int, buf: ByteArray, pos: Int, limit: Int, dst: G9_2): Int {
            // Walks the same wire types as readUnknownField but keeps nothing, advancing only by
            // each field's size. Groups are followed to their end tag without touching dst.d.
            val wireType = tag ushr 3
            if (wireType == 0) throw zzmq("Protocol message contained an invalid tag (zero).", 0)
            val wt = tag and 7
            when (wt) {
                0 -> return readVarint64(buf, pos, dst)
                1 -> return pos + 8
                // The declared length is added directly to the position after the prefix.
                2 -> return readVarint32(buf, pos, dst) + dst.a
                3 -> {
                    val groupWireType = (tag and 7.inv()) or 4
                    var p = pos
                    var mark = 0
                    while (p < limit) {
                        p = readVarint32(buf, p, dst)
                        mark = dst.a
                        if (mark == groupWireType) break
                        p = skipField(mark, buf, p, limit, dst)
                    }
                    if (p > limit || mark != groupWireType) throw zzmq("Failed to parse the message.", 0)
                    return p
                }
                5 -> return pos + 4
            }
            throw zzmq("Protocol message contained an invalid tag (zero).", 0)
        }

        @JvmStatic
        fun createParagraph(
            text: String,
            style: TextStyleSpec,
            constraints: Long,
            density: DensityInfo,
            fontResolver: FontResolver,
            spans: NoItems?,
            maxLines: Int,
            defaults: Int,
        ): ParagraphImpl {
            val empty = NoItems.instance
            // Bit 0x20 of defaults replaces spans with the shared NoItems.instance, and
            // TextMeasureInput's fourth argument is that same instance in every case.
            val spanList = if ((defaults and 0x20) != 0) empty else spans
            return ParagraphImpl(TextMeasureInput(text, style, spanList, empty, fontResolver, density), maxLines, false, constraints)
        }

        // ── Settings / UI helpers ─────────────────────────────────────────

        /** Clickable row with a link text and an icon. */
        @JvmStatic
        fun SupportLink(
            onClick: () -> Any?,
            modifier: ComposeModifierChain,
            composer: ComposeContext,
            i: Int,
        ) {
            // The changed-bit bookkeeping works in two-bit fields: bits 1–2 of i describe onClick
            // and bits 4–5 describe modifier. When the caller left them unset, the composer is
            // asked and 4 or 32 (changed) or 2 or 16 (unchanged) is recorded.
            composer.startRestartGroup(878601864)
            val a3 = if ((i and 6) == 0) i or (if (composer.changedInstance(onClick)) 4 else 2) else i
            val group2 = if ((i and 48) == 0) a3 or (if (composer.changed(modifier)) 32 else 16) else a3
            // The body is skipped only when both parameters are known unchanged ((group2 and 19)
            // == 18) and the composer allows skipping.
            if ((group2 and 19) != 18 || !composer.skipping()) {

                composer.startReplaceGroup(-1565083023)
                // A new PermissionClickLambda is remembered whenever onClick changed or nothing is
                // stored yet, so the click action always wraps the latest onClick.
                val useConstant = (group2 and 14) == 4
                var i1 = composer.rememberedValue()

                if (useConstant || i1 === ComposeEmpty.marker) {
                    i1 = PermissionClickLambda(15, onClick)
                    composer.updateRememberedValue(i1)
                }
                val clickAction = i1 as () -> Any?
                composer.endGroup(false)

                val contentModifier = androidx.compose.foundation.a_2.d(7, modifier, null, clickAction, false)
                val row = ComposeHelper.rowPolicy(ComposeArrangement.startArrangement, ComposeAlignment.rowVertical, composer, 54)
                val outerProviders = composer.compoundKeyHash
                val nextRoot = composer.currentLocalMap()
                val measuredModifier = ComposeLayoutHelper.materialize(composer, contentModifier)

                val factory = NodeSetters.factory
                // Creates a fresh layout node when inserting, or reuses the existing one, then
                // writes measure policy, local map, key hash and modifier. The key hash is
                // rewritten only when inserting or when it differs from the remembered value.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(composer, row, NodeSetters.setMeasurePolicy)
                ComposeUpdater.set(composer, nextRoot, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != outerProviders) {
                    CompositeKeys.update(outerProviders, composer, outerProviders, setKeyHash)
                }
                ComposeUpdater.set(composer, measuredModifier, NodeSetters.setModifier)

                // The row's children are a title from a string resource in ColorPalette.linkColor,
                // a spacer built with c_2.h(..., 8f), and a vector icon built with c_2.h(..., 10f)
                // in the same color.
                val html = getStringRes(2131886518, composer)
                val composeItem = ColorPalette.linkColor
                WidgetUtils.showTitle(html, null, composeItem, null, 0, 0, composer, 0, 58)
                val leadingIconModifier = ModifierCompanion.instance
                ComposeSpacer.place(composer, androidx.compose.foundation.layout.c_2.h(leadingIconModifier, 8f))
                IconButton.iconFromVector(
                    ResourceSupport.loadVector(2131165507, composer, 6),
                    androidx.compose.foundation.layout.c_2.h(leadingIconModifier, 10f),
                    composeItem,
                    composer,
                    432,
                    0,
                )
                // Closes the node opened by startReusableNode.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // When a restart scope comes back, onRecompose replays this call with the same
            // onClick, modifier and i.
            val eventArgs = composer.endRestartGroup()
            if (eventArgs != null) {
                eventArgs.onRecompose = PermissionActionLambda(onClick, modifier, i, 2)
            }
        }

        /** Adjusts [dataWidth] against the split at [fieldWidth] of [totalWidth]. */
        @JvmStatic
        fun computeSplitIndex(dataWidth: Int, fieldWidth: Int, totalWidth: Int, isStart: Boolean): Int {
            // Trace with totalWidth 100, fieldWidth 30 and isStart true: dataWidth 50 passes 70 >
            // 50 and returns 50, while dataWidth 80 fails that, passes 30 <= 80 and returns 50.
            // With isStart false, dataWidth 50 returns 20 and dataWidth 10 returns 10.
            if (fieldWidth < totalWidth) {
                if (if (!isStart) fieldWidth <= dataWidth else totalWidth - fieldWidth > dataWidth)
                    return if (isStart) dataWidth else dataWidth - fieldWidth
                if (if (isStart) fieldWidth <= dataWidth else totalWidth - fieldWidth > dataWidth)
                    return if (!isStart) dataWidth else dataWidth - fieldWidth
                // Reached only when neither test passes. Example: fieldWidth 70 of 100 with
                // dataWidth 50 and isStart true returns 30.
                return if (!isStart) 0 else totalWidth - fieldWidth
            }
            // A field at least as wide as totalWidth gives 0 for isStart, and otherwise totalWidth
            // - fieldWidth, which is zero or negative.
            return if (isStart) 0 else totalWidth - fieldWidth
        }

        /**
         * Waits for the first queued node to time out and removes it from the queue.
         * Returns the head itself after an idle wait with an empty queue, or null if it woke early.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): TimeoutNode? {
            // head is a sentinel: the first real node is head.next, and the sentinel itself is
            // returned as the idle signal.
            val head = TimeoutNode.head!!
            val first = head.next
            if (first == null) {
                val startNanos = System.nanoTime()
                // With nothing queued, the call waits up to idleTimeoutMillis. head is returned
                // only if the queue is still empty and the full idleTimeoutNanos passed, so an
                // early wake or a newly queued node yields null.
                TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                val headAfter = TimeoutNode.head!!
                return if (headAfter.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) TimeoutNode.head else null
            }
            val nowNanos = System.nanoTime()
            // deadline is compared against System.nanoTime(). A node that is not yet due causes a
            // bounded wait and a null result, so the caller is expected to call again.
            val waitNanos = first.deadline - nowNanos
            if (waitNanos > 0L) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            val headNow = TimeoutNode.head!!
            // An expired first node is unlinked from the sentinel and its own next is cleared
            // before it is returned.
            headNow.next = first.next
            first.next = null
            return first
        }

        @JvmStatic
        fun checkElementsNotNull(items: Array<Any?>, count: Int) {
            // Checks only the first count slots, so a count of 0 checks nothing. An index past
            // items.size throws ArrayIndexOutOfBoundsException.
            for (index in 0 until count) {
                if (items[index] == null) {
                    throw NullPointerException(Messages.withNumber(index, "at index "))
                }
            }
        }

        @JvmStatic
        fun checkArgNotNull(value: Any?, message: String?) {
            // message may itself be null, which gives an exception without a message.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /** Adds a composable destination for [route] to [builder]. */
        @JvmStatic
        fun addComposableDestination(
            builder: NavBuilder,
            route: String,
            arguments: List<NamedArgument>?,
            content: ComposableContent,
            defaults: Int,
        ) {
            val empty = NoItems.instance
            // Bit 2 of defaults substitutes the empty NoItems.instance for arguments. With that
            // bit clear, a null arguments list fails the non-null cast and throws.
            val args = (if ((defaults and 2) != 0) empty else arguments) as List<NamedArgument>
            val provider = builder.navigatorProvider
            // The navigator is fetched under the name NavigatorNames gives for ScreenNavigator,
            // and one of another type fails the cast.
            val navigator = provider.getNavigator(NavigatorNames.nameOf(ScreenNavigator::class.java)) as ScreenNavigator
            val destination = ScreenDestinationBuilder(navigator, route, content)
            for (arg in args) {
                val name = arg.name
                val argument = arg.argument
                destination.arguments.put(name, argument)
            }
            // All five transitions are cleared before build, so the destination carries none of
            // its own.
            destination.enterTransition = null
            destination.exitTransition = null
            destination.popEnterTransition = null
            destination.popExitTransition = null
            destination.sizeTransform = null
            builder.destinations.add(destination.build())
        }

        /**
         * Stores the ceiling of each width in [costs], marks the entries with the
         * smallest one in [bs] and returns that minimum.
         */
        @JvmStatic
        fun computeMinCost(widths: FloatArray, costs: IntArray, bs: ByteArray): Int {
            // bs starts cleared and is cleared again whenever a smaller cost appears, so
            // afterwards only the indices equal to the minimum hold 1.
            bs.fill(0)
            var min = Int.MAX_VALUE
            for (i in 0 until 6) {
                // Each width is rounded up. Example: widths [2, 3.67, 3.67, 3.67, 4, 5.25] give
                // costs [2, 4, 4, 4, 4, 6], a minimum of 2 and bs [1, 0, 0, 0, 0, 0].
                val c = ceil(widths[i]).toInt()
                costs[i] = c
                if (min > c) { bs.fill(0); min = c }
                if (min == c) bs[i]++
            }
            return min
        }

        /** Finds the [ViewTag] of the view or of its nearest ancestor that has one. */
        @JvmStatic
        fun findViewTag(view: View): ViewTag? {
            // Returns null when no view in the generated chain yields a tag through
            // ViewLookup.tagReader.
            return TreeHelper.firstOrNull(
                TreeHelper.mapNotNull(TreeHelper.generate(ViewLookup.nextParent, view), ViewLookup.tagReader)
            ) as ViewTag?
        }

        @JvmStatic
        fun provideViewModel(viewLocation: HostActivity, factory: androidx.lifecycle.a0_2?): ViewModelFactory {
            // The entry point is looked up from the activity and cast to AppComponent. Its keySet
            // and two scopes feed the factory, and Objects.requireNonNull throws
            // NullPointerException when factory is null.
            val stub = ComponentLookup.lookup(FactoryEntryPoint::class.java, viewLocation) as AppComponent
            val navGraph = stub.keySet()
            val view = AnalyticsRequest(18, stub.appScope, stub.activityScope)
            return ViewModelFactory(navGraph, Objects.requireNonNull(factory), view)
        }

        /** Measures item [block] and wraps the result in a [LazyItem]. */
        @JvmStatic
        fun createLazyItem(
            provider: androidx.compose.foundation.lazy.layout.H_2,
            block: Int,
            position: Long,
            listProvider: ItemProvider,
            availableSpace: Long,
            measurePolicy: SizeSpec?,
            horizontalAlignment: HorizontalAlign?,
            verticalAlignment: VerticalAlign?,
            layoutDirection: LayoutDir,
            contentPadding: Boolean,
            blockIndex: Int,
        ): LazyItem {
            // The key comes from listProvider.keyAt(block) and the measured value from
            // provider.b(block, position). The other parameters pass straight to LazyItem, with
            // blockIndex placed second.
            val measuredContent = listProvider.keyAt(block)
            val measurePhase = provider.b(block, position)
            return LazyItem(block, blockIndex, measurePhase, availableSpace, measuredContent,
                measurePolicy, horizontalAlignment, verticalAlignment, layoutDirection, contentPadding)
        }

        /** Get a TypedArray color state list. */
        @JvmStatic
        fun getColorStateListCompat(ctx: Context, typedArray: TypedArray, index: Int): ColorStateList? {
            // A resource reference with a non-zero id is resolved through ColorResources first.
            // When the attribute is absent, is not a reference, or that lookup returns null,
            // TypedArray.getColorStateList is used instead.
            if (typedArray.hasValue(index)) {
                val resId = typedArray.getResourceId(index, 0)
                if (resId != 0) {
                    val cl = ColorResources.getColorStateList(ctx, resId)
                    if (cl != null) return cl
                }
            }
            return typedArray.getColorStateList(index)
        }

        /** Get a color state list from attributes. */
        @JvmStatic
        fun getColorStateListFromAttrs(ctx: Context, attrs: TypedAttributes, index: Int): ColorStateList? {
            // Uses the same lookup order as getColorStateListCompat on the TypedArray held by
            // attrs, but falls back to attrs' own getColorStateList. attrs.array must be a
            // TypedArray, or the cast throws.
            val array = attrs.array as TypedArray
            if (array.hasValue(index)) {
                val resId = array.getResourceId(index, 0)
                if (resId != 0) {
                    val cl = ColorResources.getColorStateList(ctx, resId)
                    if (cl != null) return cl
                }
            }
            return attrs.getColorStateList(index)
        }

        /** Return a drawable from a TypedArray. */
        @JvmStatic
        fun getDrawableCompat(ctx: Context, typedArray: TypedArray, resIdx: Int): Drawable? {
            // Uses the same order for drawables: a non-zero resource id goes through
            // WidgetUtils.getDrawableCompat, and the fallback is TypedArray.getDrawable.
            if (typedArray.hasValue(resIdx)) {
                val resId = typedArray.getResourceId(resIdx, 0)
                if (resId != 0) {
                    val dr = WidgetUtils.getDrawableCompat(ctx, resId)
                    if (dr != null) return dr
                }
            }
            return typedArray.getDrawable(resIdx)
        }

        /**
         * Direction at [offset]: the run direction when a neighbouring offset is on the
         * same line, otherwise the paragraph direction.
         */
        @JvmStatic
        fun getCursorWordOffset(layout: ParagraphLayout, offset: Int): DirectionKind {
            val n = layout.input
            // Empty text always takes the paragraph direction.
            if (n.text.value.length != 0) {
                val word = layout.getLineForOffset(offset)
                // A neighbour on the same line means the offset sits inside a run. Example: for
                // "ab" on one line, offset 0 is compared with offset 1 and the run direction is
                // used. An offset alone on its line uses the paragraph direction.
                if (offset != 0 && word == layout.getLineForOffset(offset - 1) ||
                    offset != n.text.value.length && word == layout.getLineForOffset(offset + 1)) {
                    return layout.getBidiRunDirection(offset)
                }
            }
            return layout.getParagraphDirection(offset)
        }

        /** Throws IllegalArgumentException for the given character. */
        @JvmStatic
        fun throwIllegalCharacter(c: Char): Nothing {
            // The hex is lowercase and padded to four digits, so 'é' is reported as 0x00e9.
            val hex = c.code.toString(16).padStart(4, '0')
            throw IllegalArgumentException("Illegal character: $c (0x$hex)")
        }

        /** Maps a single-bit type flag to its bit index (0-8). */
        @JvmStatic
        fun typeToIndex(type: Int): Int {
            // Only the exact powers of two from 1 to 256 are accepted. 16 maps to 4, while 0, 3 or
            // 512 throw IllegalArgumentException.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException(Messages.withNumber(type, "type needs to be >= FIRST and <= LAST, type="))
            }
        }
    }
}

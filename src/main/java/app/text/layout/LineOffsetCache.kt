/*
 * Wraps either a DeltaConsumer or a FocusHostView, depending on the constructor used. offsetFor
 * only works with the view and accumulate only with the consumer, since each casts layout to its
 * own type. Both share cachedValue: offsetFor uses it as a one-entry cache keyed by cachedKey, and
 * accumulate uses it as a running sum.
 */
package app.text.layout

import Q0.FocusHostView
import Q0.LineLookup

class LineOffsetCache {

    var cachedKey: Int
    var cachedValue = 0f
    val layout: Any

    constructor(cachedKey: Int, deltaConsumer: DeltaConsumer) {
        this.cachedKey = cachedKey
        this.layout = deltaConsumer
    }

    constructor(layout: FocusHostView) {
        this.layout = layout
        cachedKey = -1
    }

    fun offsetFor(
        lineIndex: Int,
        snapToLine: Boolean,
        forceProgress: Boolean,
        inPortrait: Boolean
    ): Float {
        val host = layout as FocusHostView
        var atLineBoundary = false
        if (snapToLine) {
            val line = LineLookup.lineForOffset(host.textLayout, lineIndex, snapToLine)
            val lineStart = host.textLayout.getLineStart(line)
            val lineEnd = host.lineEnd(line)
            if (lineIndex == lineStart || lineIndex == lineEnd) {
                atLineBoundary = true
            }
        }

        val inFooterPriority = if (inPortrait) {
            if (atLineBoundary) 0 else 1
        } else {
            if (atLineBoundary) 2 else 3
        }

        // The cache key packs the offset together with the boundary and primary flags.
        val key = (lineIndex * 4) + inFooterPriority
        // Example: lineIndex 5 in portrait, not at a line boundary, gives key 21; the -1 set by
        // the view constructor never matches a key built from a non-negative index.
        if (cachedKey == key) {
            return cachedValue
        }

        val offset = if (inPortrait) {
            host.primaryHorizontal(lineIndex, snapToLine)
        } else {
            host.secondaryHorizontal(lineIndex, snapToLine)
        }

        // Only calls with forceProgress set refresh the cache; all other calls compute the offset
        // again each time.
        if (forceProgress) {
            cachedKey = key
            cachedValue = offset
        }

        return offset
    }

    // Adds the amount the consumer reports for the given delta to the running total.
    suspend fun accumulate(delta: Float) {
        val consumed = (layout as DeltaConsumer).invoke(delta) as Number
        cachedValue += consumed.toFloat()
    }
}

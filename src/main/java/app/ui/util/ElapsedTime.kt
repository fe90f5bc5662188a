package app.ui.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

/**
 * The time between [startTime] and now, either way: passed since a timer's start, or left until a
 * reserved lock's next start (LockItemRenderer's prevent-edit period).
 */
fun elapsedSince(startTime: Instant): Duration = (Clock.System.now() - startTime).absoluteValue

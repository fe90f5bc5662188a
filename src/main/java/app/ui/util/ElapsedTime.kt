package app.ui.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

/** The time passed since [startTime] (negative while it is still ahead). */
fun elapsedSince(startTime: Instant): Duration = Clock.System.now() - startTime

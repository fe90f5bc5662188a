/*
 * Builds two kinds of composable content, chosen by the constructor's variant. Variant 0 draws a
 * button label. Its colour comes from a table indexed by the ordinals of tone and emphasis, and
 * the size ordinal picks one of four text helpers. Every other variant lays out the scheduled lock
 * screen inside the given padding. It keeps six callbacks in the composer's remembered slots, so
 * they are rebuilt only when their inputs change, and passes them with the ReservedLock and
 * LockMode to com.facebook.appevents.j_2.a.
 */
package app.permission

import app.helpers.showCaptionText
import app.helpers.showSubheading
import app.helpers.showTextLarge
import app.helpers.showTitle
import app.lock.LockCallbackLambda
import app.model.serial.LockMode
import androidx.compose.foundation.layout.RowScope as ButtonScope
import app.compose.state2.ComposeContext
import runtime.ComposerDefaults
import androidx.compose.foundation.layout.PaddingValues as InnerPaddingValues
import kotlin.NoWhenBranchMatchedException as UnknownStateException
import app.ui.theme.ColorPalette
import onboarding.ScheduledLockViewModel
import pony.tothemoon.core.model.ReservedLock

/**
 * The four fields have different roles per variant. In variant 0, tone and emphasis index the
 * colour table, size is an Enum and label is a String. Otherwise, tone is a LockMode, emphasis a
 * ReservedLock, size a one-argument callback and label a ScheduledLockViewModel.
 */
class ScheduleLambda(
    val tone: Enum<*>,
    val emphasis: Any?,
    val size: Any?,
    val label: Any?,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any =
        when (variant) {
            0 -> {
                val buttonScope = p1 as ButtonScope
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                // The label is skipped only when bit 0x10 is set, bit 0x01 is clear and the
                // composer is skipping. For example, changed = 16 may skip, while changed = 17
                // always redraws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val toneOrdinal = tone.ordinal
                    val buttonSize = emphasis as Enum<*>
                    // Rows follow tone and columns follow emphasis. For example, tone 1 with
                    // emphasis 0 gives pinkHighlight, and emphasis 2 gives infoTeal in every row.
                    // An ordinal above 2 on either axis throws UnknownStateException.
                    val labelColor =
                        when (toneOrdinal) {
                            0 ->
                                when (buttonSize.ordinal) {
                                    0 -> ColorPalette.pureWhite
                                    1 -> ColorPalette.primaryText
                                    2 -> ColorPalette.infoTeal
                                    else -> throw UnknownStateException()
                                }

                            1 ->
                                when (buttonSize.ordinal) {
                                    0 -> ColorPalette.pinkHighlight
                                    1 -> ColorPalette.white
                                    2 -> ColorPalette.infoTeal
                                    else -> throw UnknownStateException()
                                }

                            2 ->
                                when (buttonSize.ordinal) {
                                    0 -> ColorPalette.pinkHighlight
                                    1 -> ColorPalette.pureWhite
                                    2 -> ColorPalette.infoTeal
                                    else -> throw UnknownStateException()
                                }

                            else -> throw UnknownStateException()
                        }
                    // Each size has its own replaceable group with a distinct key, so changing the
                    // size swaps in a separately keyed group instead of reusing another helper's
                    // slots.
                    when ((size as Enum<*>).ordinal) {
                        0 -> {
                            composer.startReplaceableGroup(1097029525)
                            showSubheading(label as String, null, labelColor, null, 0, 0, composer, 0, 58)
                            composer.endReplaceableGroup(false)
                        }

                        1 -> {
                            composer.startReplaceableGroup(1097027062)
                            showTitle(label as String, null, labelColor, null, 0, 0, composer, 0, 58)
                            composer.endReplaceableGroup(false)
                        }

                        2 -> {
                            composer.startReplaceableGroup(1097024661)
                            showCaptionText(label as String, null, labelColor, null, 0, 0, composer, 0, 58)
                            composer.endReplaceableGroup(false)
                        }

                        3 -> {
                            composer.startReplaceableGroup(1097022322)
                            showTextLarge(label as String, null, labelColor, null, 0, 0, composer, 0, 58)
                            composer.endReplaceableGroup(false)
                        }

                        else -> {
                            // An unknown size still opens and closes its group before throwing, so
                            // the composer's group start and end stay paired.
                            composer.startReplaceableGroup(1097021223)
                            composer.endReplaceableGroup(false)
                            throw UnknownStateException()
                        }
                    }
                }
                Unit
            }

            else -> {
                // Every variant other than 0 reaches this branch.
                val innerPadding = p1 as InnerPaddingValues
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                // Marks whether the padding argument changed since the last composition
                val dirty =
                    if ((changed and 6) == 0) {
                        // The padding is compared only when bits 0x6 of the mask are clear. Then 4
                        // is added when it changed and 2 when it did not; otherwise the caller's
                        // bits are kept as given.
                        changed or (if (composer.changed(innerPadding)) 4 else 2)
                    } else {
                        changed
                    }
                // With changed = 16 and unchanged padding, dirty is 18, so the content may be
                // skipped. If the padding changed, dirty is 20, the test gives 16 and the content
                // is recomposed.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1005161035)
                    val onLockChange = size as (Any?) -> Any?
                    val reservedLock = emphasis as ReservedLock
                    // The lock action is rebuilt when the callback or the ReservedLock instance
                    // changed, or when the slot is still empty. The non-short-circuit or makes
                    // both comparisons run on every pass.
                    val lockInvalid = composer.changed(onLockChange) or composer.changedInstance(reservedLock)
                    var lockAction = composer.rememberedValue()
                    // The empty marker is compared by identity, so only a never-filled slot
                    // matches it.
                    val empty = ComposerDefaults.EMPTY
                    if (lockInvalid || lockAction === empty) {
                        lockAction = LockCallbackLambda(1, onLockChange, reservedLock)
                        composer.updateRememberedValue(lockAction)
                    }
                    val onLockAction = lockAction as () -> Any?
                    composer.endReplaceableGroup(false)

                    composer.startReplaceableGroup(1005164096)
                    // The five groups that follow each hold one bound method reference of this
                    // view model. A reference is replaced only when the view-model instance
                    // changes or its slot is empty, so the same reference objects are passed on
                    // while the view model stays the same.
                    val viewModel = label as ScheduledLockViewModel
                    val startInvalid = composer.changedInstance(viewModel)
                    var startTimeRef = composer.rememberedValue()
                    if (startInvalid || startTimeRef === empty) {
                        startTimeRef =
                            viewModel::updateStartTime
                        composer.updateRememberedValue(startTimeRef)
                    }
                    composer.endReplaceableGroup(false)
                    val onStartTimeChange = startTimeRef as (Any?, Any?) -> Any?

                    composer.startReplaceableGroup(1005165758)
                    val endInvalid = composer.changedInstance(viewModel)
                    var endTimeRef = composer.rememberedValue()
                    if (endInvalid || endTimeRef === empty) {
                        endTimeRef =
                            viewModel::updateEndTime
                        composer.updateRememberedValue(endTimeRef)
                    }
                    composer.endReplaceableGroup(false)
                    val onEndTimeChange = endTimeRef as (Any?, Any?) -> Any?

                    composer.startReplaceableGroup(1005167457)
                    val daysInvalid = composer.changedInstance(viewModel)
                    var daysRef = composer.rememberedValue()
                    if (daysInvalid || daysRef === empty) {
                        daysRef =
                            viewModel::selectDaysOfWeek
                        composer.updateRememberedValue(daysRef)
                    }
                    composer.endReplaceableGroup(false)
                    val onDaysChange = daysRef as (Any?) -> Any?

                    composer.startReplaceableGroup(1005169407)
                    val reminderInvalid = composer.changedInstance(viewModel)
                    var reminderRef = composer.rememberedValue()
                    if (reminderInvalid || reminderRef === empty) {
                        val reference =
                            viewModel::updateReminder
                        composer.updateRememberedValue(reference)
                        reminderRef = reference
                    }
                    composer.endReplaceableGroup(false)
                    val onReminderChange = reminderRef as (Any?) -> Any?

                    composer.startReplaceableGroup(1005171262)
                    val vibrateInvalid = composer.changedInstance(viewModel)
                    var vibrateRef = composer.rememberedValue()
                    if (vibrateInvalid || vibrateRef === empty) {
                        val reference =
                            viewModel::updateVibrate
                        composer.updateRememberedValue(reference)
                        vibrateRef = reference
                    }
                    composer.endReplaceableGroup(false)
                    val onVibrateChange = vibrateRef as (Any?) -> Any?

                    val modifier = androidx.compose.foundation.layout.a_2.i(h0.l_2.a, innerPadding)
                    // Tone must be a LockMode here, or this cast throws. All six callbacks come
                    // from remembered slots, so they keep their identity across recompositions
                    // while their inputs stay the same.
                    com.facebook.appevents.j_2.a(
                        tone as LockMode,
                        reservedLock,
                        onLockAction,
                        onStartTimeChange,
                        onEndTimeChange,
                        onDaysChange,
                        onReminderChange,
                        onVibrateChange,
                        modifier,
                        composer,
                        0,
                    )
                }
                Unit
            }
        }
}

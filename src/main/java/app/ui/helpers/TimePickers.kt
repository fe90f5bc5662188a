/*
 * Computes how long it is from a start instant to a chosen clock time, and lays out a column where
 * that time is picked, the resulting length is shown, and cancel or save is offered.
 * millisUntilTime does the arithmetic on a Calendar and rolls to the next day when the time has
 * already passed. TimePickerContent keeps a Calendar seeded from startMillis in composer slots,
 * along with hour, minute and duration states. Both change callbacks receive the Calendar and all
 * three states, and the save handler receives the duration state. The label is split from that
 * same duration.
 */
package app.ui.helpers

import C.b0_2
import V.p_2
import V.h
// The runtime's parcelable int and long states are internal; their interfaces stand for them.
import androidx.compose.runtime.MutableIntState as ParcelableSnapshotMutableIntState
import androidx.compose.runtime.MutableLongState as ParcelableSnapshotMutableLongState
import java.util.Calendar

/**
 * The "lock until" time picker of UiHelpers (a clock time, the lock's length up to it, cancel and
 * save) with its time arithmetic, moved out of UiHelpers.kt (not in the build).
 */
abstract class TimePickers {
    companion object {

        // 지정한 시:분까지 남은 시간(ms), 이미 지난 시각이면 다음 날 기준
        @JvmStatic
        fun millisUntilTime(calendar: Calendar, hour: Int, minute: Int): Long {
            // The start is read before any field is set. Fields 11, 12 and 5 are
            // Calendar.HOUR_OF_DAY, MINUTE and DATE. Seconds and milliseconds are left untouched,
            // so they cancel out of the difference.
            val timeInMillis = calendar.timeInMillis
            calendar.set(11, hour)
            calendar.set(12, minute)
            // Only a strictly earlier result moves a day ahead, so a target equal to the start
            // gives 0. Example: a start of 22:30 and a target of 07:00 first gives today 07:00,
            // which is earlier, so it becomes tomorrow 07:00 and the result is 30,600,000 ms. The
            // passed calendar is left at the target time.
            if (calendar.timeInMillis < timeInMillis) {
                calendar.add(5, 1)
            }
            return calendar.timeInMillis - timeInMillis
        }

        /**
         * The changed value holds 3-bit flag slots per parameter: 0x6 for startMillis, 0x30 for
         * onClickCancel, 0x180 for onClickSave and 0xc00 for modifier.
         */
        @JvmStatic
        fun TimePickerContent(
            startMillis: Long,
            onClickCancel: u9.a_2,
            onClickSave: u9.c_2,
            modifier: h0.o_2,
            composer: p_2,
            changed: Int
        ) {
            composer.S(753824245)
            // A slot is compared only when the caller left its bits zero. Then 4, 32, 256 or 2048
            // marks a changed value, and 2, 16, 128 or 1024 an unchanged one.
            var dirty = if ((changed and 6) == 0) (if (composer.e(startMillis)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onClickCancel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onClickSave)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.f(modifier)) 2048 else 1024) else dirty
            // 1170 (0x492) is the pattern where all four slots read unchanged and the low bit is
            // clear. Only then, and only with composer.x() true, is the body bypassed through
            // composer.L().
            if ((dirtyAll and 0x493) == 1170 && composer.x()) {
                composer.L()
            } else {
                val background = androidx.compose.foundation.a_2.b(
                    modifier.j(androidx.compose.foundation.layout.c_2.a), Ka.a_2.j, I.e_2.a(24f)
                )
                val horizontal = 32f
                val padded = androidx.compose.foundation.layout.a_2.m(background, horizontal, 26f, horizontal, 33f)
                val columnPolicy = C.u_2.a(C.j_2.c, h0.b_2.n, composer, 48)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.m()
                val columnModifier = h0.a_2.d(composer, padded)
                val constructor = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = G0.i.e
                V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = G0.i.d
                V.d_2.U(composer, columnLocalMap, setLocalMap)
                val setCompositeKeyHash = G0.i.f
                if (composer.O || composer.G() != columnKeyHash) {
                    t.o_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = G0.i.c
                V.d_2.U(composer, columnModifier, setModifier)
                h9.m_2.x(S7.l_2.K(2131886213, composer), null, 0L, null, 0, 0, composer, 0, 62)
                val base = h0.l_2.a
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(base, 42f))
                composer.Q(-205563020)
                // Pattern 4 in the startMillis slot, or the marker V.l_2.a in the slot, makes a
                // fresh Calendar set to startMillis. The hour, minute and duration states below
                // check only for the marker, so they keep their values when the Calendar is
                // replaced.
                val startChanged = (dirtyAll and 0xe) == 4
                var calendarValue = composer.G()
                val empty = V.l_2.a
                if (startChanged || calendarValue == empty) {
                    val instance = Calendar.getInstance()
                    calendarValue = instance
                    instance.timeInMillis = startMillis
                    composer.a0(calendarValue)
                }
                val calendar = calendarValue as Calendar
                var hourValue = t.o_2.f(-205559948, composer, false)
                if (hourValue == empty) {
                    // The default is the hour after the start's hour, wrapping 23 to 0, with
                    // minute 0. For example, a start at 14:20 proposes 15:00.
                    val currentHour = calendar.get(11)
                    hourValue = V.d_2.L(if (currentHour == 23) 0 else currentHour + 1)
                    composer.a0(hourValue)
                }
                val hourState = hourValue as ParcelableSnapshotMutableIntState
                var minuteValue = t.o_2.f(-205554936, composer, false)
                if (minuteValue == empty) {
                    minuteValue = V.d_2.L(0)
                    composer.a0(minuteValue)
                }
                val minuteState = minuteValue as ParcelableSnapshotMutableIntState
                var durationValue = t.o_2.f(-205553134, composer, false)
                if (durationValue == empty) {
                    // This is computed once, from the default time: 14:20 to 15:00 gives 2,400,000
                    // ms. millisUntilTime also moves the stored Calendar to 15:00.
                    durationValue = V.d_2.M(millisUntilTime(calendar, hourState.h(), minuteState.h()))
                    composer.a0(durationValue)
                }
                val durationState = durationValue as ParcelableSnapshotMutableLongState
                composer.p(false)
                val hour = hourState.h()
                val minute = minuteState.h()
                composer.Q(-205547230)
                // Each callback is rebuilt only when composer.h reports the Calendar as changed or
                // nothing is stored. The two calls differ only in the order of the hour and minute
                // states and in the last argument, 0 versus 1.
                val calendarChangedForHour = composer.h(calendar)
                var onHourValue = composer.G()
                if (calendarChangedForHour || onHourValue == empty) {
                    onHourValue = bb.d_2(calendar, hourState, minuteState, durationState, 0)
                    composer.a0(onHourValue)
                }
                val onHourChange = onHourValue as u9.c_2
                composer.p(false)
                composer.Q(-205543516)
                val calendarChangedForMinute = composer.h(calendar)
                var onMinuteValue = composer.G()
                if (calendarChangedForMinute || onMinuteValue == empty) {
                    onMinuteValue = bb.d_2(calendar, minuteState, hourState, durationState, 1)
                    composer.a0(onMinuteValue)
                }
                val onMinuteChange = onMinuteValue as u9.c_2
                composer.p(false)
                android.support.v4.media.session.a_2.g(
                    onHourChange as (Int) -> Unit, onMinuteChange as (Int) -> Unit, null, hour, minute, 1, composer, 196608, 4
                )
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(base, 16f))
                val durationForHours = durationState.h()
                composer.Q(-205538235)
                // Hours and minutes are recomputed only when composer.e reports a new duration.
                // 2,400,000 ms gives 0 and 40, and 30,600,000 ms gives 8 and 30.
                val hoursChanged = composer.e(durationForHours)
                var hoursValue = composer.G()
                if (hoursChanged || hoursValue == empty) {
                    hoursValue = (durationState.h() / 3600000).toInt()
                    composer.a0(hoursValue)
                }
                val hours = (hoursValue as Number).toInt()
                composer.p(false)
                val durationForMinutes = durationState.h()
                composer.Q(-205535513)
                val minutesChanged = composer.e(durationForMinutes)
                var minutesValue = composer.G()
                if (minutesChanged || minutesValue == empty) {
                    minutesValue = (durationState.h() / 60000 % 60).toInt()
                    composer.a0(minutesValue)
                }
                val minutes = (minutesValue as Number).toInt()
                composer.p(false)
                val label: String
                // Both parts, hours only, or minutes only each get their own string. When both are
                // 0, the picked time itself is shown as two-digit hour and minute, such as 07:05.
                if (hours > 0 && minutes > 0) {
                    composer.Q(-205530812)
                    label = S7.l_2.L(2131886233, arrayOf<Any>(hours, minutes), composer)
                    composer.p(false)
                } else if (hours > 0 && minutes == 0) {
                    composer.Q(-205525338)
                    label = S7.l_2.L(2131886232, arrayOf<Any>(hours), composer)
                    composer.p(false)
                } else if (hours == 0 && minutes > 0) {
                    composer.Q(-205520790)
                    label = S7.l_2.L(2131886234, arrayOf<Any>(minutes), composer)
                    composer.p(false)
                } else {
                    composer.Q(-205517024)
                    label = S7.l_2.L(
                        2131886214,
                        arrayOf<Any>(String.format("%02d:%02d", hourState.h(), minuteState.h())),
                        composer
                    )
                    composer.p(false)
                }
                h9.m_2.b(label, null, Ka.a_2.q, null, 0, 0, composer, 0, 58)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(base, 50f))
                val rowPolicy = C.Y_2.a(C.j_2.g(48f), h0.b_2.j, composer, 6)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowModifier = h0.a_2.d(composer, base)
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, rowPolicy, setMeasurePolicy)
                V.d_2.U(composer, rowLocalMap, setLocalMap)
                if (composer.O || composer.G() != rowKeyHash) {
                    t.o_2.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, rowModifier, setModifier)
                val rowScope = b0_2.a_4
                val cancelText = S7.l_2.K(2131886150, composer)
                val cancelModifier = b0_2.a(rowScope, base)
                composer.Q(-1112759399)
                // The cancel wrapper is rebuilt only when onClickCancel's slot shows pattern 32 or
                // nothing is stored.
                val cancelChanged = (dirtyAll and 0x70) == 32
                var onCancelValue = composer.G()
                if (cancelChanged || onCancelValue == empty) {
                    onCancelValue = Ja.d_2(29, onClickCancel)
                    composer.a0(onCancelValue)
                }
                val onCancel = onCancelValue as u9.a_2
                composer.p(false)
                h9.m_2.s(
                    cancelText, androidx.compose.foundation.a_2.d(7, cancelModifier, null, onCancel, false), 0L,
                    a1.g_2(3), 0, 0, composer, 0, 52
                )
                val saveText = S7.l_2.K(2131886212, composer)
                val saveModifier = b0_2.a(rowScope, base)
                composer.Q(-1112752471)
                // The save wrapper holds the duration state, not a copied value. It is rebuilt
                // only when onClickSave's slot shows pattern 256 or nothing is stored.
                val saveChanged = (dirtyAll and 0x380) == 256
                var onSaveValue = composer.G()
                if (saveChanged || onSaveValue == empty) {
                    onSaveValue = Oa.g_2(15, onClickSave, durationState)
                    composer.a0(onSaveValue)
                }
                val onSave = onSaveValue as u9.a_2
                composer.p(false)
                // The third argument switches between Ka.a_2.u and Ka.a_2.r depending on whether
                // the duration is above zero.
                h9.m_2.s(
                    saveText, androidx.compose.foundation.a_2.d(7, saveModifier, null, onSave, false),
                    if (durationState.h() > 0L) Ka.a_2.u else Ka.a_2.r, a1.g_2(3), 0, 0, composer, 0, 48
                )
                composer.p(true)
                composer.p(true)
            }
            // When composer.r() returns an object, its d field gets a Ja.W_2 built from the
            // original arguments and the caller's changed value, not dirtyAll.
            val scope = composer.r()
            if (scope != null) {
                scope.d = Ja.W_2(startMillis, onClickCancel, onClickSave, modifier, changed)
            }
        }
    }
}

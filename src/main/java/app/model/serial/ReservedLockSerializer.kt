package app.model.serial

import Q9.y_2
import Q9.z_2
import W9.m_2
import ba.A_2
import ba.F_2
import ba.X_2
import da.v_2
import pony.tothemoon.core.model.ReservedLock

object ReservedLockSerializer : A_2<ReservedLock> {
    /**
     * Sixteen elements; indices follow this order and must match b, a and c. Those flagged true
     * may be absent from the encoded form.
     */
    private val descriptor: Z9.g_2 = X_2("pony.tothemoon.core.model.ReservedLock", this, 16).apply {
        k("id", false)
        k("startHour", false)
        k("startMinute", false)
        k("endHour", false)
        k("endMinute", false)
        k("daysOfWeek", true)
        k("isEnabled", false)
        k("hasReminder", false)
        k("hasVibrate", false)
        k("isOneTime", false)
        k("blackApps", true)
        k("timeZone", true)
        k("isNew", true)
        k("isOnce", true)
        k("isRepeat", true)
        k("isValid", true)
    }

    override fun b(encoder: v_2, value: ReservedLock) {
        val output = encoder.a(descriptor)
        output.l(0, value.id, descriptor)
        output.l(1, value.startHour, descriptor)
        output.l(2, value.startMinute, descriptor)
        output.l(3, value.endHour, descriptor)
        output.l(4, value.endMinute, descriptor)

        // When v reports true the field is written even at its default; otherwise only when it
        // differs from h9.v_2.a.
        val alwaysDaysOfWeek = output.v(descriptor)
        val anyDaysOfWeek = value.daysOfWeek != h9.v_2.a
        if (alwaysDaysOfWeek || anyDaysOfWeek) {
            output.p(descriptor, 5, ReservedLock.childSerializers[5], value.daysOfWeek)
        }

        output.c(descriptor, 6, value.isEnabled)
        output.c(descriptor, 7, value.hasReminder)
        output.c(descriptor, 8, value.hasVibrate)
        output.c(descriptor, 9, value.isOneTime)

        val alwaysBlackApps = output.v(descriptor)
        val anyBlackApps = value.blackApps != h9.v_2.a
        if (alwaysBlackApps || anyBlackApps) {
            output.p(descriptor, 10, ReservedLock.childSerializers[10], value.blackApps)
        }

        val alwaysZone = output.v(descriptor)
        // The default zone is read at encode time, so a lock created under another zone is written
        // out.
        if (alwaysZone || value.timeZone != y_2.a()) {
            output.p(descriptor, 11, m_2.a, value.timeZone)
        }

        val alwaysIsNew = output.v(descriptor)
        val nonDefaultIsNew = value.isNew
        // default for isNew is `id == 0`
        if (alwaysIsNew || nonDefaultIsNew != (value.id == 0)) {
            output.c(descriptor, 12, nonDefaultIsNew)
        }

        val alwaysIsOnce = output.v(descriptor)
        val nonDefaultIsOnce = value.isOnce
        // default for isOnce is `daysOfWeek.isEmpty()`
        if (alwaysIsOnce || nonDefaultIsOnce != (value.daysOfWeek.isEmpty())) {
            output.c(descriptor, 13, nonDefaultIsOnce)
        }

        val alwaysIsRepeat = output.v(descriptor)
        val nonDefaultIsRepeat = value.isRepeat
        // default for isRepeat is inverted isOnce
        if (alwaysIsRepeat || nonDefaultIsRepeat != !value.isOnce) {
            output.c(descriptor, 14, nonDefaultIsRepeat)
        }

        val alwaysIsValid = output.v(descriptor)
        val nonDefaultIsValid = value.isValid
        // default for isValid: start time differs from end time, or not every day is selected
        val defaultIsValid = (
                value.startHour != value.endHour ||
                value.startMinute != value.endMinute ||
                value.daysOfWeek.size != 7
        )

        // Example: 8:00 to 8:00 on all 7 days makes the default false, so isValid true is written.
        if (alwaysIsValid || nonDefaultIsValid != defaultIsValid) {
            output.c(descriptor, 15, nonDefaultIsValid)
        }

        output.u(descriptor)
    }

    override fun a(decoder: aa.b_2): ReservedLock {
        val input = decoder.c(descriptor)
        // Bit n is set when element n is read, e.g. daysOfWeek (index 5) sets 0x20; the mask is
        // the first constructor argument.
        var seen = 0
        var id = 0
        var startHour = 0
        var startMinute = 0
        var endHour = 0
        var endMinute = 0
        // The current value is handed back to B, so a repeated element is read with the earlier
        // result.
        var daysOfWeek: Set<Int>? = null
        var isEnabled = false
        var hasReminder = false
        var hasVibrate = false
        var isOneTime = false
        var blackApps: Set<String>? = null
        var timeZone: z_2? = null
        var isNew = false
        var isOnce = false
        var isRepeat = false
        var isValid = false
        var decoding = true

        while (decoding) {
            // -1 ends the structure; any index outside the descriptor throws.
            when (val index = input.e(descriptor)) {
                0 -> {
                    id = input.d(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    startHour = input.d(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    startMinute = input.d(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    endHour = input.d(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    endMinute = input.d(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    daysOfWeek = input.B(
                        descriptor, 5, ReservedLock.childSerializers[5], daysOfWeek
                    ) as Set<Int>?
                    seen = seen or 0x20
                }
                6 -> {
                    isEnabled = input.o(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    hasReminder = input.o(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    hasVibrate = input.o(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    isOneTime = input.o(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    blackApps = input.B(
                        descriptor, 10, ReservedLock.childSerializers[10], blackApps
                    ) as Set<String>?
                    seen = seen or 0x400
                }
                11 -> {
                    timeZone = input.B(descriptor, 11, m_2.a, timeZone) as z_2?
                    seen = seen or 0x800
                }
                12 -> {
                    isNew = input.o(descriptor, 12)
                    seen = seen or 0x1000
                }
                13 -> {
                    isOnce = input.o(descriptor, 13)
                    seen = seen or 0x2000
                }
                14 -> {
                    isRepeat = input.o(descriptor, 14)
                    seen = seen or 0x4000
                }
                15 -> {
                    isValid = input.o(descriptor, 15)
                    seen = seen or 0x8000
                }
                -1 -> decoding = false
                else -> throw X9.i(index)
            }
        }

        // Closes the structure only after every element has been read.
        input.r(descriptor)
        return ReservedLock(
            seen,
            id,
            startHour,
            startMinute,
            endHour,
            endMinute,
            daysOfWeek,
            isEnabled,
            hasReminder,
            hasVibrate,
            isOneTime,
            blackApps,
            timeZone,
            isNew,
            isOnce,
            isRepeat,
            isValid,
        )
    }

    /**
     * Order matches element indices; entries 5 and 10 reuse the ReservedLock child serializers at
     * the same indices.
     */
    override fun c(): Array<X9.a_2<*>> = arrayOf(
        F_2.a,
        F_2.a,
        F_2.a,
        F_2.a,
        F_2.a,
        ReservedLock.childSerializers[5],
        ba.g_2.a,
        ba.g_2.a,
        ba.g_2.a,
        ba.g_2.a,
        ReservedLock.childSerializers[10],
        m_2.a,
        ba.g_2.a,
        ba.g_2.a,
        ba.g_2.a,
        ba.g_2.a,
    )

    override fun d(): Z9.g_2 = descriptor
}

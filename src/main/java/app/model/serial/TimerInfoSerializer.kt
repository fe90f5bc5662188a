package app.model.serial

import ba.A_2
import ba.F_2
import ba.L_2
import ba.X_2
import da.v_2
import pony.tothemoon.core.model.TimerInfo

object TimerInfoSerializer : A_2<TimerInfo> {
    /**
     * All eight elements are optional; a value with every field at its default writes none.
     */
    private val descriptor: Z9.g_2 = X_2("pony.tothemoon.core.model.TimerInfo", this, 8).apply {
        k("hour", true)
        k("minute", true)
        k("seconds", true)
        k("isPreview", true)
        k("lockType", true)
        k("blackApps", true)
        k("startAt", true)
        k("time", true)
    }

    override fun b(encoder: v_2, value: TimerInfo) {
        val output = encoder.a(descriptor)

        val alwaysHours = output.v(descriptor)
        val anyHours = value.hour != 0
        if (alwaysHours || anyHours) {
            output.l(0, value.hour, descriptor)
        }

        val alwaysMinutes = output.v(descriptor)
        val anyMinutes = value.minute != 0
        if (alwaysMinutes || anyMinutes) {
            output.l(1, value.minute, descriptor)
        }

        val alwaysSeconds = output.v(descriptor)
        val anySeconds = value.seconds != 0
        if (alwaysSeconds || anySeconds) {
            output.l(2, value.seconds, descriptor)
        }

        val alwaysIsPreview = output.v(descriptor)
        // Default is false, so only true is written unless v asks for defaults.
        if (alwaysIsPreview || value.isPreview) {
            output.c(descriptor, 3, value.isPreview)
        }

        val alwaysLockType = output.v(descriptor)
        // LockMode.PHONE is the default and is omitted.
        if (alwaysLockType || value.lockType != LockMode.PHONE) {
            output.p(descriptor, 4, TimerInfo.childSerializers[4], value.lockType)
        }

        val alwaysBlackApps = output.v(descriptor)
        val anyBlackApps = value.blackApps != h9.t_2.a
        if (alwaysBlackApps || anyBlackApps) {
            output.p(descriptor, 5, TimerInfo.childSerializers[5], value.blackApps)
        }

        val alwaysStartAt = output.v(descriptor)
        if (alwaysStartAt || value.startAt != 0L) {
            output.n(descriptor, 6, value.startAt)
        }

        val alwaysTime = output.v(descriptor)
        // Default time is the h/m/s total in milliseconds: 1h 2m 3s gives 3600000 + 120000 + 3000
        // = 3723000. hour*3600 and minute*60 are Int products before widening to Long.
        val anyTime = value.seconds * 1000L + value.minute * 60 * 1000L + value.hour * 3600 * 1000L
        if (alwaysTime || value.time != anyTime) {
            output.n(descriptor, 7, value.time)
        }

        output.u(descriptor)
    }

    override fun a(decoder: aa.b_2): TimerInfo {
        val input = decoder.c(descriptor)
        // Bit n is set when element n is read, e.g. startAt (index 6) sets 0x40.
        var seen = 0
        var hour = 0
        var minute = 0
        var seconds = 0
        var isPreview = false
        var lockType: LockMode? = null
        var blackApps: List<String>? = null
        var startAt = 0L
        var time = 0L
        var decoding = true

        while (decoding) {
            // -1 ends the structure; any index outside the descriptor throws.
            when (val index = input.e(descriptor)) {
                0 -> {
                    hour = input.d(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    minute = input.d(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    seconds = input.d(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    isPreview = input.o(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    lockType = input.B(descriptor, 4, TimerInfo.childSerializers[4], lockType) as LockMode?
                    seen = seen or 0x10
                }
                5 -> {
                    blackApps = input.B(descriptor, 5, TimerInfo.childSerializers[5], blackApps) as List<String>?
                    seen = seen or 0x20
                }
                6 -> {
                    startAt = input.f(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    time = input.f(descriptor, 7)
                    seen = seen or 0x80
                }
                -1 -> decoding = false
                else -> throw X9.i(index)
            }
        }

        // Closes the structure only after every element has been read.
        input.r(descriptor)
        return TimerInfo(
            seen,
            hour,
            minute,
            seconds,
            isPreview,
            lockType,
            blackApps,
            startAt,
            time,
        )
    }

    /**
     * Order matches element indices; startAt and time at 6 and 7 use the Long entries that n and f
     * write and read.
     */
    override fun c(): Array<X9.a_2<*>> = arrayOf(
        F_2.a,
        F_2.a,
        F_2.a,
        ba.g_2.a,
        TimerInfo.childSerializers[4],
        TimerInfo.childSerializers[5],
        L_2.a,
        L_2.a,
    )

    override fun d(): Z9.g_2 = descriptor
}

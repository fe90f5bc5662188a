/*
 * Converts a ReservedLock to and from a sixteen-element structure of nine required scheduling and
 * switch fields, two sets, a time zone and four boolean flags. serialize writes the required
 * elements unconditionally, and writes each optional one only when the format asks for defaults or
 * the value differs from the default it would be rebuilt with. deserialize rebuilds those same
 * defaults when an element is absent. The descriptor, the index passed to every encode and decode
 * call, the seen bits and childSerializers all share one numbering, so adding or reordering an
 * element means changing all of them together.
 */
package app.model.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.datetime.TimeZone
import kotlinx.datetime.serializers.TimeZoneSerializer
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.ReservedLock
import java.time.DayOfWeek

@OptIn(InternalSerializationApi::class)
object ReservedLockSerializer : GeneratedSerializer<ReservedLock> {
    /**
     * Elements 5 and 10 to 15 are marked optional, which lets a format omit them; every other
     * element must be present when decoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pony.tothemoon.core.model.ReservedLock") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("startHour", childSerializers()[1].descriptor, isOptional = false)
        element("startMinute", childSerializers()[2].descriptor, isOptional = false)
        element("endHour", childSerializers()[3].descriptor, isOptional = false)
        element("endMinute", childSerializers()[4].descriptor, isOptional = false)
        element("daysOfWeek", childSerializers()[5].descriptor, isOptional = true)
        element("isEnabled", childSerializers()[6].descriptor, isOptional = false)
        element("hasReminder", childSerializers()[7].descriptor, isOptional = false)
        element("hasVibrate", childSerializers()[8].descriptor, isOptional = false)
        element("isOneTime", childSerializers()[9].descriptor, isOptional = false)
        element("blackApps", childSerializers()[10].descriptor, isOptional = true)
        element("timeZone", childSerializers()[11].descriptor, isOptional = true)
        element("isNew", childSerializers()[12].descriptor, isOptional = true)
        element("isOnce", childSerializers()[13].descriptor, isOptional = true)
        element("isRepeat", childSerializers()[14].descriptor, isOptional = true)
        element("isValid", childSerializers()[15].descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ReservedLock) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeIntElement(descriptor, 1, value.startHour)
        output.encodeIntElement(descriptor, 2, value.startMinute)
        output.encodeIntElement(descriptor, 3, value.endHour)
        output.encodeIntElement(descriptor, 4, value.endMinute)

        // When v reports true the field is written even at its default; otherwise only when it
        // differs from emptySet<Nothing>().
        val alwaysDaysOfWeek = output.shouldEncodeElementDefault(descriptor, 5)
        // Comparison is by set equality, so any empty set counts as the default and is skipped.
        val anyDaysOfWeek = value.daysOfWeek != emptySet<Nothing>()
        if (alwaysDaysOfWeek || anyDaysOfWeek) {
            output.encodeSerializableElement(descriptor, 5, ReservedLock.childSerializers[5] as KSerializer<Any>, value.daysOfWeek)
        }

        output.encodeBooleanElement(descriptor, 6, value.isEnabled)
        output.encodeBooleanElement(descriptor, 7, value.hasReminder)
        output.encodeBooleanElement(descriptor, 8, value.hasVibrate)
        output.encodeBooleanElement(descriptor, 9, value.isOneTime)

        val alwaysBlackApps = output.shouldEncodeElementDefault(descriptor, 10)
        val anyBlackApps = value.blackApps != emptySet<Nothing>()
        if (alwaysBlackApps || anyBlackApps) {
            output.encodeSerializableElement(descriptor, 10, ReservedLock.childSerializers[10] as KSerializer<Any>, value.blackApps)
        }

        // The default zone is read from the system when serializing, so a lock holding the
        // device's current zone is omitted unless defaults are requested, and when read back it
        // takes whatever zone the reading system then has.
        val alwaysZone = output.shouldEncodeElementDefault(descriptor, 11)
        if (alwaysZone || value.timeZone != TimeZone.currentSystemDefault()) {
            output.encodeSerializableElement(descriptor, 11, TimeZoneSerializer as KSerializer<Any>, value.timeZone)
        }

        // This flag and the three after it are compared with the value derived from the other
        // fields, so each is written only when it was set differently; id 0 with isNew true is
        // omitted, while id 0 with isNew false is written.
        val alwaysIsNew = output.shouldEncodeElementDefault(descriptor, 12)
        val nonDefaultIsNew = value.isNew
        // default for isNew is `id == 0`
        if (alwaysIsNew || nonDefaultIsNew != (value.id == 0)) {
            output.encodeBooleanElement(descriptor, 12, nonDefaultIsNew)
        }

        val alwaysIsOnce = output.shouldEncodeElementDefault(descriptor, 13)
        val nonDefaultIsOnce = value.isOnce
        // default for isOnce is `daysOfWeek.isEmpty()`
        if (alwaysIsOnce || nonDefaultIsOnce != (value.daysOfWeek.isEmpty())) {
            output.encodeBooleanElement(descriptor, 13, nonDefaultIsOnce)
        }

        // The reference is !value.isOnce, the flag actually held rather than its derived default,
        // which matches how deserialize rebuilds isRepeat from the resolved isOnce.
        val alwaysIsRepeat = output.shouldEncodeElementDefault(descriptor, 14)
        val nonDefaultIsRepeat = value.isRepeat
        // default for isRepeat is inverted isOnce
        if (alwaysIsRepeat || nonDefaultIsRepeat != !value.isOnce) {
            output.encodeBooleanElement(descriptor, 14, nonDefaultIsRepeat)
        }

        val alwaysIsValid = output.shouldEncodeElementDefault(descriptor, 15)
        val nonDefaultIsValid = value.isValid
        // default for isValid: start time differs from end time, or not every day is selected
        val defaultIsValid = (
                value.startHour != value.endHour ||
                value.startMinute != value.endMinute ||
                value.daysOfWeek.size != 7
        )

        // Example: 08:00 to 08:00 with all seven days gives a default of false, so a lock whose
        // isValid is false is omitted, while one whose isValid is true is written.
        if (alwaysIsValid || nonDefaultIsValid != defaultIsValid) {
            output.encodeBooleanElement(descriptor, 15, nonDefaultIsValid)
        }

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ReservedLock {
        val input = decoder.beginStructure(descriptor)
        // Each decoded element sets its own bit, from 1 for id up to 0x8000 for isValid, so bit n
        // stands for element index n.
        var seen = 0
        var id = 0
        var startHour = 0
        var startMinute = 0
        var endHour = 0
        var endMinute = 0
        // Nullable locals mark an absent collection or zone, so its default can be substituted
        // after the loop.
        var daysOfWeek: Set<DayOfWeek>? = null
        var isEnabled = false
        var hasReminder = false
        var hasVibrate = false
        var isOneTime = false
        var blackApps: Set<AppInfo>? = null
        var timeZone: TimeZone? = null
        var isNew = false
        var isOnce = false
        var isRepeat = false
        var isValid = false
        var decoding = true

        while (decoding) {
            // Indices can arrive in any order and optional ones may be skipped; -1 ends the loop,
            // and any index above 15 aborts decoding.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    startHour = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    startMinute = input.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    endHour = input.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    endMinute = input.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    // The previous value is handed on as previousValue, which the API lets a
                    // format use when the element repeats; the cast restores the set type lost
                    // through the untyped serializer.
                    daysOfWeek = input.decodeSerializableElement(descriptor, 5, ReservedLock.childSerializers[5] as KSerializer<Any?>, daysOfWeek
                    ) as Set<DayOfWeek>?
                    seen = seen or 0x20
                }
                6 -> {
                    isEnabled = input.decodeBooleanElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    hasReminder = input.decodeBooleanElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    hasVibrate = input.decodeBooleanElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    isOneTime = input.decodeBooleanElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    blackApps = input.decodeSerializableElement(descriptor, 10, ReservedLock.childSerializers[10] as KSerializer<Any?>, blackApps
                    ) as Set<AppInfo>?
                    seen = seen or 0x400
                }
                11 -> {
                    timeZone = input.decodeSerializableElement(descriptor, 11, TimeZoneSerializer as KSerializer<Any?>, timeZone) as TimeZone?
                    seen = seen or 0x800
                }
                12 -> {
                    isNew = input.decodeBooleanElement(descriptor, 12)
                    seen = seen or 0x1000
                }
                13 -> {
                    isOnce = input.decodeBooleanElement(descriptor, 13)
                    seen = seen or 0x2000
                }
                14 -> {
                    isRepeat = input.decodeBooleanElement(descriptor, 14)
                    seen = seen or 0x4000
                }
                15 -> {
                    isValid = input.decodeBooleanElement(descriptor, 15)
                    seen = seen or 0x8000
                }
                -1 -> decoding = false
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        input.endStructure(descriptor)
        // Elements 0 to 4 and 6 to 9 are required; the optional ones take their defaults.
        if (seen and 0x3DF != 0x3DF) throwMissingFieldException(seen, 0x3DF, descriptor)
        // Absent sets become empty and an absent zone becomes the system default, while the flags
        // are left to the constructor so that its values can serve as defaults below.
        val lock = ReservedLock(
            id, startHour, startMinute, endHour, endMinute, daysOfWeek ?: emptySet(), isEnabled,
            hasReminder, hasVibrate, isOneTime, blackApps ?: emptySet(),
            timeZone ?: TimeZone.currentSystemDefault(),
        )
        // The flags are applied in two copies because isRepeat's default is read from the copy
        // that already carries a decoded isOnce: with isOnce false and no isRepeat in the input,
        // isRepeat becomes true even when daysOfWeek is empty.
        return lock.copy(
            isNew = if (seen and 0x1000 != 0) isNew else lock.isNew,
            isOnce = if (seen and 0x2000 != 0) isOnce else lock.isOnce,
        ).let { it.copy(
            isRepeat = if (seen and 0x4000 != 0) isRepeat else !it.isOnce,
            isValid = if (seen and 0x8000 != 0) isValid else lock.isValid,
        ) }
    }

    /**
     * Indices 5 and 10 reuse the set serializers that ReservedLock exposes, so the descriptor and
     * the element calls use the same serializers for days and blocked apps.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        ReservedLock.childSerializers[5]!!,
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        ReservedLock.childSerializers[10]!!,
        TimeZoneSerializer,
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
    )

    }

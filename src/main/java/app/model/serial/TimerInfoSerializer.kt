/*
 * Converts a TimerInfo to and from an eight-element structure in which every element is optional.
 * serialize omits each element that equals its default unless the format asks for defaults.
 * deserialize gives the constructor a default for anything absent, so a round trip through a
 * format that drops defaults returns an equal value as long as both sides agree on those defaults.
 * Indices, seen bits and childSerializers share one numbering, from hour at 0 to time at 7.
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
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.TimerInfo

@OptIn(InternalSerializationApi::class)
object TimerInfoSerializer : GeneratedSerializer<TimerInfo> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pony.tothemoon.core.model.TimerInfo") {
        element("hour", childSerializers()[0].descriptor, isOptional = true)
        element("minute", childSerializers()[1].descriptor, isOptional = true)
        element("seconds", childSerializers()[2].descriptor, isOptional = true)
        element("isPreview", childSerializers()[3].descriptor, isOptional = true)
        element("lockType", childSerializers()[4].descriptor, isOptional = true)
        element("blackApps", childSerializers()[5].descriptor, isOptional = true)
        element("startAt", childSerializers()[6].descriptor, isOptional = true)
        element("time", childSerializers()[7].descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: TimerInfo) {
        val output = encoder.beginStructure(descriptor)

        // Hour, minute and seconds default to 0, so of these three a timer of 0:05:00 writes only
        // minute.
        val alwaysHours = output.shouldEncodeElementDefault(descriptor, 0)
        val anyHours = value.hour != 0
        if (alwaysHours || anyHours) {
            output.encodeIntElement(descriptor, 0, value.hour)
        }

        val alwaysMinutes = output.shouldEncodeElementDefault(descriptor, 1)
        val anyMinutes = value.minute != 0
        if (alwaysMinutes || anyMinutes) {
            output.encodeIntElement(descriptor, 1, value.minute)
        }

        val alwaysSeconds = output.shouldEncodeElementDefault(descriptor, 2)
        val anySeconds = value.seconds != 0
        if (alwaysSeconds || anySeconds) {
            output.encodeIntElement(descriptor, 2, value.seconds)
        }

        val alwaysIsPreview = output.shouldEncodeElementDefault(descriptor, 3)
        if (alwaysIsPreview || value.isPreview) {
            output.encodeBooleanElement(descriptor, 3, value.isPreview)
        }

        // PHONE is the default lock mode here and in deserialize; the two must stay the same, or
        // an omitted value would come back as a different mode.
        val alwaysLockType = output.shouldEncodeElementDefault(descriptor, 4)
        if (alwaysLockType || value.lockType != LockMode.PHONE) {
            output.encodeSerializableElement(descriptor, 4, TimerInfo.childSerializers[4] as KSerializer<Any>, value.lockType)
        }

        val alwaysBlackApps = output.shouldEncodeElementDefault(descriptor, 5)
        // List equality compares contents, so any empty list is treated as the default and left
        // out.
        val anyBlackApps = value.blackApps != emptyList<Nothing>()
        if (alwaysBlackApps || anyBlackApps) {
            output.encodeSerializableElement(descriptor, 5, TimerInfo.childSerializers[5] as KSerializer<Any>, value.blackApps)
        }

        val alwaysStartAt = output.shouldEncodeElementDefault(descriptor, 6)
        if (alwaysStartAt || value.startAt != 0L) {
            output.encodeLongElement(descriptor, 6, value.startAt)
        }

        // The default for time is the duration in milliseconds derived from the three fields: for
        // 1 h 30 min 0 s that is 3,600,000 + 1,800,000 = 5,400,000, so a time of exactly 5,400,000
        // is omitted.
        val alwaysTime = output.shouldEncodeElementDefault(descriptor, 7)
        val anyTime = value.seconds * 1000L + value.minute * 60 * 1000L + value.hour * 3600 * 1000L
        if (alwaysTime || value.time != anyTime) {
            output.encodeLongElement(descriptor, 7, value.time)
        }

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimerInfo {
        val input = decoder.beginStructure(descriptor)
        // Bits 1 to 0x80 record elements 0 to 7; only the bit for time is read after the loop,
        // because every other local already holds its default or a null that is replaced.
        var seen = 0
        var hour = 0
        var minute = 0
        var seconds = 0
        var isPreview = false
        var lockType: LockMode? = null
        var blackApps: List<AppInfo>? = null
        var startAt = 0L
        var time = 0L
        var decoding = true

        while (decoding) {
            // -1 ends decoding, and any index above 7 throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    hour = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    minute = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    seconds = input.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    isPreview = input.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    lockType = input.decodeSerializableElement(descriptor, 4, TimerInfo.childSerializers[4] as KSerializer<Any?>, lockType) as LockMode?
                    seen = seen or 0x10
                }
                5 -> {
                    blackApps = input.decodeSerializableElement(descriptor, 5, TimerInfo.childSerializers[5] as KSerializer<Any?>, blackApps) as List<AppInfo>?
                    seen = seen or 0x20
                }
                6 -> {
                    startAt = input.decodeLongElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    time = input.decodeLongElement(descriptor, 7)
                    seen = seen or 0x80
                }
                -1 -> decoding = false
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        input.endStructure(descriptor)
        // Every element is optional; a missing one takes its default.
        val info = TimerInfo(hour, minute, seconds, isPreview, lockType ?: LockMode.PHONE, blackApps ?: emptyList(), startAt)
        return if (seen and 0x80 != 0) info.copy(time = time) else info
    }

    /**
     * Elements 4 and 5 take the serializers TimerInfo exposes for lockType and blackApps, keeping
     * the descriptor consistent with the element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Boolean.serializer(),
        TimerInfo.childSerializers[4]!!,
        TimerInfo.childSerializers[5]!!,
        Long.serializer(),
        Long.serializer(),
    )

    }

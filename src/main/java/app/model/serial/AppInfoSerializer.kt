/*
 * Encodes and decodes an AppInfo as a structure of two required strings, name and packageName. The
 * descriptor, the element indices used by serialize and deserialize, and the order of
 * childSerializers must all line up: index 0 is name and index 1 is packageName.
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

@OptIn(InternalSerializationApi::class)
object AppInfoSerializer : GeneratedSerializer<AppInfo> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pony.tothemoon.core.model.AppInfo") {
        element("name", childSerializers()[0].descriptor, isOptional = false)
        element("packageName", childSerializers()[1].descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: AppInfo) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.name)
        output.encodeStringElement(descriptor, 1, value.packageName)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppInfo {
        val input = decoder.beginStructure(descriptor)
        var name: String? = null
        var packageName: String? = null
        // Bit 1 records name and bit 2 records packageName, so decoding only succeeds when seen
        // reaches 3.
        var seen = 0
        var decoding = true

        while (decoding) {
            // A format may return the elements in any order; -1 ends the structure, and any index
            // other than 0 or 1 aborts decoding.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    packageName = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                -1 -> decoding = false
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        input.endStructure(descriptor)
        // For input that holds only name, seen is 1, so this throws before the non-null assertions
        // below are reached.
        if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
        return AppInfo(name!!, packageName!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
    )

    }

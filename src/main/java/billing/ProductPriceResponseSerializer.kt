/*
 * Reads and writes ProductPriceResponse as a three-element structure of currencyCode, units and
 * nanos. Decoding accepts the elements in any order and tracks which ones arrived in a bit mask.
 * It requires the first two and falls back to 0 for nanos. Encoding always writes the two strings,
 * and writes nanos only when it is nonzero or the encoder asks for defaults, so a round trip keeps
 * the value either way.
 */
package billing

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object ProductPriceResponseSerializer : GeneratedSerializer<ProductPriceResponse> {
    override public final val descriptor: SerialDescriptor = 
        buildClassSerialDescriptor("pony.tothemoon.core.model.billing.ProductPriceResponse") {
            element("currencyCode", String.serializer().descriptor, isOptional = false)
            element("units", String.serializer().descriptor, isOptional = false)
            // Marked optional to match the constructor default of 0 that decode falls back on.
            element("nanos", Int.serializer().descriptor, isOptional = true)
        }

    override public fun deserialize(decoder: Decoder): ProductPriceResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var localInput0: String? = null
        var localInput1: String? = null
        // Starts at 0, so an absent nanos element yields the same value as the constructor
        // default.
        var localInput2: kotlin.Int = 0
        var input: kotlin.Int
        // The bits are 0x1 for currencyCode, 0x2 for units and 0x4 for nanos. Only the first two
        // are checked.
        var bitMask0: kotlin.Int = 0
        loop@ while (true) {
            input = composite.decodeElementIndex(descriptor)
            when (input) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localInput0 = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    localInput1 = composite.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    localInput2 = composite.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                else -> throw SerializationException("An unknown field for index $input")
            }
        }
        composite.endStructure(descriptor)
        // Example: a payload with currencyCode and nanos but no units gives mask 0x5. 0x5 and 0x3
        // is 0x1, so the missing-field exception names units.
        if ((bitMask0 and 0x3) != 0x3) throwMissingFieldException(bitMask0, 0x3, descriptor)
        return ProductPriceResponse(
            localInput0!!,
            localInput1!!,
            localInput2
        )
    }

    override public fun serialize(encoder: Encoder, `value`: ProductPriceResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, `value`.currencyCode)
        composite.encodeStringElement(descriptor, 1, `value`.units)
        // shouldEncodeElementDefault reports whether the format wants default values written, for
        // instance when it is configured to encode defaults.
        val tmp0_isPresent = composite.shouldEncodeElementDefault(descriptor, 2)
        // Example: nanos 0 with defaults off is skipped and decodes back to 0, while nanos
        // 500000000 is always written.
        if (tmp0_isPresent || `value`.nanos != 0) composite.encodeIntElement(descriptor, 2, `value`.nanos)
        composite.endStructure(descriptor)
    }

    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Int.serializer()
    )
}

/*
 * Reads and writes RegionalConfigResponse as two required elements: regionCode as a string, and
 * price as a nested ProductPriceResponse handled by ProductPriceResponseSerializer. Decoding takes
 * the elements in any order, marks each in a bit mask, and raises a missing-field exception if
 * either is absent. Encoding writes both in index order. BasePlanResponse's companion list
 * serializer uses this object for each element of regionalConfigs.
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
public object RegionalConfigResponseSerializer : GeneratedSerializer<RegionalConfigResponse> {
    override public final val descriptor: SerialDescriptor = 
        buildClassSerialDescriptor("pony.tothemoon.core.model.billing.RegionalConfigResponse") {
            element("regionCode", String.serializer().descriptor, isOptional = false)
            // Reusing the price serializer's descriptor brings its element names, including the
            // optional nanos, into this descriptor.
            element("price", ProductPriceResponseSerializer.descriptor, isOptional = false)
        }

    override public fun deserialize(decoder: Decoder): RegionalConfigResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var localInput0: String? = null
        var localInput1: ProductPriceResponse? = null
        var input: kotlin.Int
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
                    // The nested decode runs ProductPriceResponseSerializer's own missing-field
                    // check, so a price without units fails here, before this object is built.
                    localInput1 = composite.decodeSerializableElement(descriptor, 1,
                            ProductPriceResponseSerializer, localInput1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw SerializationException("An unknown field for index $input")
            }
        }
        composite.endStructure(descriptor)
        // Example: an entry with price but no regionCode leaves the mask at 0x2, so the check
        // throws and names regionCode.
        if ((bitMask0 and 0x3) != 0x3) throwMissingFieldException(bitMask0, 0x3, descriptor)
        return RegionalConfigResponse(
            localInput0!!,
            localInput1!!
        )
    }

    override public fun serialize(encoder: Encoder, `value`: RegionalConfigResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, `value`.regionCode)
        composite.encodeSerializableElement(descriptor, 1, ProductPriceResponseSerializer, `value`.price)
        composite.endStructure(descriptor)
    }

    /**
     * The order matches descriptor indices 0 and 1.
     */
    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        ProductPriceResponseSerializer
    )
}

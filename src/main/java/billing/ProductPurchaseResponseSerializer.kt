/*
 * Reads and writes ProductPurchaseResponse as a structure with a single integer element,
 * purchaseState. Decoding loops until the format signals the end, keeps the last purchaseState it
 * sees and builds the response from it. Any other index raises a SerializationException. Encoding
 * writes purchaseState and then closes the structure.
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

@OptIn(InternalSerializationApi::class)
public object ProductPurchaseResponseSerializer : GeneratedSerializer<ProductPurchaseResponse> {
    /**
     * Both decode and encode use element index 0 from this descriptor for purchaseState.
     */
    override public final val descriptor: SerialDescriptor = 
        buildClassSerialDescriptor("pony.tothemoon.core.model.billing.ProductPurchaseResponse") {
            element("purchaseState", Int.serializer().descriptor, isOptional = false)
        }

    override public fun deserialize(decoder: Decoder): ProductPurchaseResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var localInput0: kotlin.Int = 0
        var input: kotlin.Int
        var bitMask0: kotlin.Int = 0
        loop@ while (true) {
            // decodeElementIndex returns DECODE_DONE once the structure has no more elements, and
            // that ends the loop.
            input = composite.decodeElementIndex(descriptor)
            when (input) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localInput0 = composite.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                else -> throw SerializationException("An unknown field for index $input")
            }
        }
        // endStructure runs after the loop so the decoder finishes the structure before the object
        // is built.
        composite.endStructure(descriptor)
        return ProductPurchaseResponse(
            localInput0
        )
    }

    override public fun serialize(encoder: Encoder, `value`: ProductPurchaseResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, `value`.purchaseState)
        composite.endStructure(descriptor)
    }

    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer()
    )
}

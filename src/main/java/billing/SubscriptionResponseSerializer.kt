/*
 * Reads and writes SubscriptionResponse as one element, basePlans, a list of BasePlanResponse
 * whose serializer comes from index 0 of SubscriptionResponse.childSerializers. Decoding loops
 * until the format reports the end and builds the response from the decoded list, and any other
 * index raises a SerializationException. Encoding writes the list and then closes the structure.
 */
package billing

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object SubscriptionResponseSerializer : GeneratedSerializer<SubscriptionResponse> {
    override public final val descriptor: SerialDescriptor = 
        buildClassSerialDescriptor("pony.tothemoon.core.model.billing.SubscriptionResponse") {
            // The descriptor, decode and encode all read index 0 of the companion array, so that
            // slot must hold a non-null list serializer.
            element("basePlans", SubscriptionResponse.childSerializers[0]!!.descriptor, isOptional = false)
        }

    override public fun deserialize(decoder: Decoder): SubscriptionResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val localDC = SubscriptionResponse.childSerializers
        var localInput0: List<BasePlanResponse>? = null
        var input: kotlin.Int
        var bitMask0: kotlin.Int = 0
        loop@ while (true) {
            input = composite.decodeElementIndex(descriptor)
            when (input) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The list decoded so far is passed as previousValue, and it is null the first
                    // time basePlans appears.
                    localInput0 = composite.decodeSerializableElement(descriptor, 0,
                            localDC[0]!! as KSerializer<List<BasePlanResponse>>, localInput0)
                    bitMask0 = bitMask0 or 0x1
                }
                else -> throw SerializationException("An unknown field for index $input")
            }
        }
        composite.endStructure(descriptor)
        return SubscriptionResponse(
            localInput0!!
        )
    }

    override public fun serialize(encoder: Encoder, `value`: SubscriptionResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0,
                SubscriptionResponse.childSerializers[0]!! as KSerializer<List<BasePlanResponse>>,
                `value`.basePlans)
        composite.endStructure(descriptor)
    }

    /**
     * Returns the same companion serializer that the descriptor uses, so the list format has a
     * single source.
     */
    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SubscriptionResponse.childSerializers[0]!!
    )
}

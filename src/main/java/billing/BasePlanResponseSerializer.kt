/*
 * Reads and writes BasePlanResponse as a two-element structure: basePlanId as a string at index 0
 * and regionalConfigs as a list at index 1, using the list serializer from
 * BasePlanResponse.childSerializers. Decoding takes element indices in whatever order the format
 * delivers them, records each field it sees in a bit mask, and fails if either field is absent.
 * Encoding writes both fields in index order.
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
@Suppress("UNCHECKED_CAST")
public object BasePlanResponseSerializer : GeneratedSerializer<BasePlanResponse> {
    /**
     * decode and encode use these element indices, so reordering the elements would send fields to
     * the wrong slots.
     */
    override public final val descriptor: SerialDescriptor = 
        buildClassSerialDescriptor("pony.tothemoon.core.model.billing.BasePlanResponse") {
            element("basePlanId", String.serializer().descriptor, isOptional = false)
            element("regionalConfigs", BasePlanResponse.childSerializers[1]!!.descriptor, isOptional = false)
        }

    override public fun deserialize(decoder: Decoder): BasePlanResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val localDC = BasePlanResponse.childSerializers
        var localInput0: String? = null
        var localInput1: List<RegionalConfigResponse>? = null
        var input: kotlin.Int
        // Bit 0x1 marks basePlanId and bit 0x2 marks regionalConfigs.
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
                    // The current value is passed as previousValue, and it is null the first time
                    // the key appears.
                    localInput1 = composite.decodeSerializableElement(descriptor, 1,
                            localDC[1]!! as KSerializer<List<RegionalConfigResponse>>, localInput1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw SerializationException("An unknown field for index $input")
            }
        }
        composite.endStructure(descriptor)
        // Example: a payload with only basePlanId leaves the mask at 0x1, and 0x1 and 0x3 is not
        // 0x3, so a missing-field exception naming regionalConfigs is thrown. This check is why
        // the !! below never sees null.
        if ((bitMask0 and 0x3) != 0x3) throwMissingFieldException(bitMask0, 0x3, descriptor)
        return BasePlanResponse(
            localInput0!!,
            localInput1!!
        )
    }

    override public fun serialize(encoder: Encoder, `value`: BasePlanResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, `value`.basePlanId)
        composite.encodeSerializableElement(descriptor, 1,
                BasePlanResponse.childSerializers[1]!! as KSerializer<List<RegionalConfigResponse>>,
                `value`.regionalConfigs)
        composite.endStructure(descriptor)
    }

    /**
     * The order matches the descriptor's element indices 0 and 1.
     */
    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        BasePlanResponse.childSerializers[1]!!
    )
}

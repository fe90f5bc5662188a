/*
 * Reads and writes ProductSubscribeResponse as four elements: subscriptionState and
 * acknowledgementState, through serializers from ProductSubscribeResponse.childSerializers, plus
 * the optional isSubscribed and isAcknowledged flags. When a flag is absent during decoding, it is
 * derived from the states. When encoding, a flag is written only if it differs from that derived
 * value or the encoder asks for defaults, so derived flags round-trip without being stored. Decode
 * and encode each spell out the same derivation, and changing one without the other makes a round
 * trip alter the flags.
 */
package billing

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object ProductSubscribeResponseSerializer : GeneratedSerializer<ProductSubscribeResponse> {
    override public final val descriptor: SerialDescriptor = 
        buildClassSerialDescriptor("pony.tothemoon.core.model.billing.ProductSubscribeResponse") {
            // The two state element descriptors come from the companion array, so its indices 0
            // and 1 must hold non-null serializers.
            element("subscriptionState", ProductSubscribeResponse.childSerializers[0]!!.descriptor,
                    isOptional = false)
            element("acknowledgementState", ProductSubscribeResponse.childSerializers[1]!!.descriptor,
                    isOptional = false)
            element("isSubscribed", Boolean.serializer().descriptor, isOptional = true)
            element("isAcknowledged", Boolean.serializer().descriptor, isOptional = true)
        }

    override public fun deserialize(decoder: Decoder): ProductSubscribeResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val localDC = ProductSubscribeResponse.childSerializers
        var localInput0: SubscriptionState? = null
        var localInput1: AcknowledgementState? = null
        // Kept nullable and guarded by the mask bits, so the fallback depends on whether the
        // element appeared, not on its value.
        var isSubscribed: kotlin.Boolean? = null
        var isAcknowledged: kotlin.Boolean? = null
        var input: kotlin.Int
        // The bits are 0x1 subscriptionState, 0x2 acknowledgementState, 0x4 isSubscribed and 0x8
        // isAcknowledged.
        var bitMask0: kotlin.Int = 0
        loop@ while (true) {
            input = composite.decodeElementIndex(descriptor)
            when (input) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localInput0 = composite.decodeSerializableElement(descriptor, 0,
                            localDC[0]!! as KSerializer<SubscriptionState>, localInput0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    localInput1 = composite.decodeSerializableElement(descriptor, 1,
                            localDC[1]!! as KSerializer<AcknowledgementState>, localInput1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    isSubscribed = composite.decodeBooleanElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    isAcknowledged = composite.decodeBooleanElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                else -> throw SerializationException("An unknown field for index $input")
            }
        }
        composite.endStructure(descriptor)
        // Example: subscriptionState ON_HOLD with no isSubscribed gives true, because ON_HOLD is
        // in the list, while a state outside the list gives false. acknowledgementState
        // ACKNOWLEDGED with no isAcknowledged gives true. A flag that is present always overrides
        // the derived value.
        return ProductSubscribeResponse(
            localInput0!!,
            localInput1!!,
            if ((bitMask0 and 0x4) == 0) listOf(
                SubscriptionState.ACTIVE,
                SubscriptionState.IN_GRACE_PERIOD,
                SubscriptionState.ON_HOLD,
                SubscriptionState.CANCELED
            ).contains(localInput0) else isSubscribed!!,
            if ((bitMask0 and 0x8) == 0) localInput1 == AcknowledgementState.ACKNOWLEDGED else isAcknowledged!!
        )
    }

    override public fun serialize(encoder: Encoder, `value`: ProductSubscribeResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val localDC = ProductSubscribeResponse.childSerializers
        composite.encodeSerializableElement(descriptor, 0, localDC[0]!! as KSerializer<SubscriptionState>,
                `value`.subscriptionState)
        composite.encodeSerializableElement(descriptor, 1, localDC[1]!! as KSerializer<AcknowledgementState>,
                `value`.acknowledgementState)
        // Example: CANCELED with isSubscribed true matches the derived value and is omitted unless
        // defaults are requested. CANCELED with isSubscribed false differs, so it is written and
        // decoding restores false.
        var tmp0_isPresent = composite.shouldEncodeElementDefault(descriptor, 2)
        if (tmp0_isPresent || `value`.isSubscribed != listOf(
                SubscriptionState.ACTIVE,
                SubscriptionState.IN_GRACE_PERIOD,
                SubscriptionState.ON_HOLD,
                SubscriptionState.CANCELED
            ).contains(`value`.subscriptionState)
            ) composite.encodeBooleanElement(descriptor, 2, `value`.isSubscribed)
        // The same variable is reused for the acknowledgement flag, whose derived value is
        // acknowledgementState == ACKNOWLEDGED.
        tmp0_isPresent = composite.shouldEncodeElementDefault(descriptor, 3)
        if (tmp0_isPresent || `value`.isAcknowledged != (`value`.acknowledgementState ==
                    AcknowledgementState.ACKNOWLEDGED)) composite.encodeBooleanElement(descriptor, 3,
                `value`.isAcknowledged)
        composite.endStructure(descriptor)
    }

    /**
     * The order matches the descriptor: the two state serializers, then the two Boolean ones.
     */
    override public fun childSerializers(): Array<KSerializer<*>> {
        val localDC = ProductSubscribeResponse.childSerializers
        return arrayOf(
            localDC[0]!!,
            localDC[1]!!,
            Boolean.serializer(),
            Boolean.serializer()
        )
    }
}

/*
 * Reads and writes ProductPurchaseRequest under the snake_case keys package_name, product_id,
 * token, developer_payload and duration. Decoding collects elements in any order into nullable
 * locals and a bit mask. It demands the first three and substitutes empty strings for the last two
 * when they are absent, matching the constructor defaults. Encoding writes the three required
 * strings every time, and writes the two optional ones only when they differ from the default or
 * the encoder asks for defaults.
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
public object ProductPurchaseRequestSerializer : GeneratedSerializer<ProductPurchaseRequest> {
    override public final val descriptor: SerialDescriptor = 
        buildClassSerialDescriptor("pony.tothemoon.core.model.billing.ProductPurchaseRequest") {
            // These keys must match the @SerialName values on ProductPurchaseRequest, because this
            // descriptor, not those annotations, decides the names.
            element("package_name", String.serializer().descriptor, isOptional = false)
            element("product_id", String.serializer().descriptor, isOptional = false)
            element("token", String.serializer().descriptor, isOptional = false)
            element("developer_payload", String.serializer().descriptor, isOptional = true)
            element("duration", String.serializer().descriptor, isOptional = true)
        }

    override public fun deserialize(decoder: Decoder): ProductPurchaseRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var localInput0: String? = null
        var localInput1: String? = null
        var localInput2: String? = null
        var localInput3: String? = null
        var localInput4: String? = null
        var input: kotlin.Int
        // One bit per element: 0x1 package_name, 0x2 product_id, 0x4 token, 0x8 developer_payload
        // and 0x10 duration.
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
                    localInput2 = composite.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    localInput3 = composite.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    localInput4 = composite.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                else -> throw SerializationException("An unknown field for index $input")
            }
        }
        composite.endStructure(descriptor)
        // 0x7 covers only the three required fields, and the optional bits do not affect the
        // check. Example: a payload with product_id and token but no package_name gives mask 0x6,
        // which fails the check and raises a missing-field exception.
        if ((bitMask0 and 0x7) != 0x7) throwMissingFieldException(bitMask0, 0x7, descriptor)
        // For the optional fields the bit decides, not the local. A cleared bit means the element
        // never arrived, so the default is used instead of dereferencing the null local.
        return ProductPurchaseRequest(
            localInput0!!,
            localInput1!!,
            localInput2!!,
            if ((bitMask0 and 0x8) == 0) "" else localInput3!!,
            if ((bitMask0 and 0x10) == 0) "" else localInput4!!
        )
    }

    override public fun serialize(encoder: Encoder, `value`: ProductPurchaseRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, `value`.packageName)
        composite.encodeStringElement(descriptor, 1, `value`.productId)
        composite.encodeStringElement(descriptor, 2, `value`.token)
        // Example: an empty developerPayload with defaults off is omitted and decodes back to the
        // empty default. Any other value is written.
        val tmp0_isPresent = composite.shouldEncodeElementDefault(descriptor, 3)
        if (tmp0_isPresent || `value`.developerPayload != "") composite.encodeStringElement(descriptor, 3,
                `value`.developerPayload)
        val tmp1_isPresent = composite.shouldEncodeElementDefault(descriptor, 4)
        if (tmp1_isPresent || `value`.duration != "") composite.encodeStringElement(descriptor, 4,
                `value`.duration)
        composite.endStructure(descriptor)
    }

    /**
     * One shared String serializer serves all five elements, in descriptor order.
     */
    override public fun childSerializers(): Array<KSerializer<*>> {
        val StringSerializer = String.serializer()
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }
}

/*
 * Carries a raw price as received: an ISO currency code, a whole-unit amount kept as a string, and
 * an optional fractional part in billionths. ProductPriceResponseSerializer treats nanos as
 * optional with a default of 0, and BasePlanResponse.findPriceForCountry combines units and nanos
 * into a float.
 */
package billing

import kotlinx.serialization.Serializable

@Serializable(with = ProductPriceResponseSerializer::class)
public class ProductPriceResponse(
    internal val currencyCode: String,
    internal val units: String,
    internal val nanos: Int = 0
) {
    /**
     * Hash and equality cover all three fields, so equal prices also compare equal inside
     * RegionalConfigResponse.
     */
    override fun hashCode(): Int {
        var result = currencyCode.hashCode()
        result = 31 * result + units.hashCode()
        result = 31 * result + nanos
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPriceResponse) return false

        if (currencyCode != other.currencyCode) return false
        if (units != other.units) return false
        if (nanos != other.nanos) return false

        return true
    }

    override fun toString(): String = "ProductPriceResponse(currencyCode=$currencyCode, price=$units, nanos=$nanos)"
}

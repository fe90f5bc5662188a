/*
 * Pairs a region code with the ProductPriceResponse that applies there.
 * BasePlanResponse.findPriceForCountry matches regionCode against the device country and converts
 * the attached price. Equality and hashing cover both fields, and price is compared through
 * ProductPriceResponse.equals.
 */
package billing

import kotlinx.serialization.Serializable

@Serializable(with = RegionalConfigResponseSerializer::class)
public class RegionalConfigResponse(
    public val regionCode: String,
    public val price: ProductPriceResponse
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionalConfigResponse) return false

        if (regionCode != other.regionCode) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        var result = regionCode.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String = "RegionalConfigResponse(" +
            "code=$regionCode, price=$price)"
}

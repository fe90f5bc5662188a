/*
 * Holds a base plan id with its per-region price configs, and turns the config that matches the
 * device's country into a display-ready ProductPrice. BasePlanResponseSerializer reads and writes
 * it, and gets the list serializer for regionalConfigs from the companion's childSerializers
 * array, so that array must stay in element order.
 */
package billing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import java.util.Currency
import java.util.Locale

@Serializable(with = BasePlanResponseSerializer::class)
public class BasePlanResponse(
    public val basePlanId: String,
    public val regionalConfigs: List<RegionalConfigResponse>
) {

    /**
     * Find price for the device's country ([Locale.getCountry])
     *
     * @return [ProductPrice] or `null`
     */
    public fun findPriceForCountry(): ProductPrice? {
        // The match below is exact and case-sensitive. If several configs share the code, the
        // first one wins, and no match returns null.
        val deviceCountryCode = Locale.getDefault().country

        // Example: units "4" and nanos 990000000 give "4.990000000", which parses to about 4.99.
        // The last character of the currency symbol is used as the display currency, and an
        // unknown currencyCode makes Currency.getInstance throw.
        return regionalConfigs.firstOrNull { regionalRow -> regionalRow.regionCode == deviceCountryCode }
            ?.price
            ?.let { price ->
                ProductPrice(
                    currency = Currency.getInstance(price.currencyCode).symbol.last().toString(),
                    // nanos are billionths of a unit, so they take nine fractional digits
                    price = "${price.units}.${price.nanos.toString().padStart(9, '0')}".toFloat()
                )
            }
    }

    override fun hashCode(): Int {
        var result = basePlanId.hashCode()
        // The hash covers the same two fields as equals.
        result = 31 * result + regionalConfigs.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasePlanResponse) return false

        if (basePlanId != other.basePlanId) return false
        if (regionalConfigs != other.regionalConfigs) return false

        return true
    }

    override fun toString(): String = "BasePlanResponse(id=$basePlanId, regions=$regionalConfigs)"

    public companion object {
        /**
         * Index 0 is null because basePlanId uses the built-in String serializer. Index 1 is read
         * with !! by the serializer's descriptor, decode, encode and childSerializers.
         */
        public val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, ListSerializer(RegionalConfigResponseSerializer))
    }
}

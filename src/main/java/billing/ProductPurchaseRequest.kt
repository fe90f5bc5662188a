/*
 * Describes a purchase to send: package name, product id and token, plus an optional developer
 * payload and duration that default to empty strings. The SerialName annotations give the
 * snake_case keys that ProductPurchaseRequestSerializer's descriptor repeats. hashCode and equals
 * both cover all five fields.
 */
package billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProductPurchaseRequestSerializer::class)
public class ProductPurchaseRequest(
    @SerialName("package_name")
    public val packageName: String,
    @SerialName("product_id")
    public val productId: String,
    @SerialName("token")
    public val token: String,
    @SerialName("developer_payload")
    public val developerPayload: String = "",
    @SerialName("duration")
    public val duration: String = ""
) {
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + developerPayload.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPurchaseRequest) return false

        if (packageName != other.packageName) return false
        if (productId != other.productId) return false
        if (token != other.token) return false
        if (developerPayload != other.developerPayload) return false
        if (duration != other.duration) return false

        return true
    }

    override fun toString(): String = "ProductPurchaseRequest(packageName=$packageName, productId=$productId, " +
            "token=$token, developerPayload=$developerPayload, duration=$duration)"
}

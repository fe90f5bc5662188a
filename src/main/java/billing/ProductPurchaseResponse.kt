package billing

import app.json.PurchaseStatus
import kotlinx.serialization.Serializable

/**
 * A one-time product purchase as the billing backend verified it.
 */
@Serializable(with = ProductPurchaseResponseSerializer::class)
public class ProductPurchaseResponse(
    public val purchaseState: Int
) {
    // purchaseState follows Play: 0 purchased, 1 canceled, 2 pending.
    public val status: PurchaseStatus?
        get() = PurchaseStatus.entries.getOrNull(purchaseState)
}

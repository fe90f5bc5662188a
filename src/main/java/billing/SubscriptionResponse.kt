/*
 * Wraps the backend's base-plan list and finds one plan by id; childSerializers holds a single
 * entry, a list serializer built on BasePlanResponseSerializer.
 */
package billing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A subscription product's base plans, as the billing backend lists them.
 */
@Serializable(with = SubscriptionResponseSerializer::class)
public class SubscriptionResponse(
    public val basePlans: List<BasePlanResponse>
) {
    /**
     * Returns the first plan whose id equals the argument, or null when none does.
     */
    public fun findBasePlan(basePlanId: String?): BasePlanResponse? =
        basePlans.firstOrNull { it.basePlanId == basePlanId }

    public companion object {
        public val childSerializers: Array<KSerializer<*>?> =
            arrayOf(ListSerializer(BasePlanResponseSerializer))
    }
}

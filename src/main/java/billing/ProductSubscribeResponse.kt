package billing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A subscription purchase as the billing backend verified it. The flags default to what the
 * states say, the values ProductSubscribeResponseSerializer leaves out when encoding.
 */
@Serializable(with = ProductSubscribeResponseSerializer::class)
public class ProductSubscribeResponse(
    public val subscriptionState: SubscriptionState,
    public val acknowledgementState: AcknowledgementState,
    public val isSubscribed: Boolean = subscriptionState in listOf(
        SubscriptionState.ACTIVE,
        SubscriptionState.IN_GRACE_PERIOD,
        SubscriptionState.ON_HOLD,
        SubscriptionState.CANCELED
    ),
    public val isAcknowledged: Boolean = acknowledgementState == AcknowledgementState.ACKNOWLEDGED
) {
    public companion object {
        public val childSerializers: Array<KSerializer<*>?> =
            arrayOf(SubscriptionState.serializer(), AcknowledgementState.serializer())
    }
}

@Serializable
public enum class SubscriptionState { PENDING, ACTIVE, PAUSED, IN_GRACE_PERIOD, ON_HOLD, CANCELED, EXPIRED }

@Serializable
public enum class AcknowledgementState { PENDING, ACKNOWLEDGED }

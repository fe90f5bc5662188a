package onboarding

import async.Builders
import async.DispatcherPool
import crash.SetKeyTask
import java.util.Locale
import navigation.Navigator
import prompt.PromptManager
import prompt.PromptTask
import runtime.ValueState
import support.Extensions
import tracking.Analytics

// mode selects which of the merged callbacks runs
class PurchaseAction(
    private val target: Any?,
    private val onComplete: () -> Any?,
    private val isPremium: ValueState,
    private val isPurchased: ValueState,
    private val mode: Int
) : () -> Any? {

    /**
     * This constructor always uses mode 0, with the target being a ValueState.
     */
    constructor(
        onComplete: () -> Any?,
        isPremium: ValueState,
        isPurchased: ValueState,
        target: ValueState
    ) : this(target, onComplete, isPremium, isPurchased, 0)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // The premium flag is cleared first. When a purchase exists, the target is set
                // instead and onComplete is not called.
                isPremium.value = false
                if (isPurchased.value as Boolean) {
                    (target as ValueState).value = true
                } else {
                    onComplete()
                }
            }
            1 -> {
                // Premium plus purchased records "VARIANT" and navigates to "purchase" without
                // calling onComplete. The same key and value go to analytics and to the crash
                // reporter.
                if (isPremium.value as Boolean && isPurchased.value as Boolean) {
                    Analytics.instance().a.g(null, "onboarding_purchase", "VARIANT", false)
                    val core = Extensions.crashReporter().core
                    core.worker.queue.submit(SetKeyTask(core, "onboarding_purchase", "VARIANT", 1))
                    Extensions.navigate(target as Navigator, "purchase")
                } else if (!(isPremium.value as Boolean) && isPurchased.value as Boolean) {
                    Analytics.instance().a.g(null, "onboarding_purchase", "INVALID", false)
                    val core = Extensions.crashReporter().core
                    core.worker.queue.submit(SetKeyTask(core, "onboarding_purchase", "INVALID", 1))
                    onComplete()
                } else {
                    // Otherwise the Korean default locale records "CONTROL" and every other locale
                    // records "NONE".
                    val value = if (Locale.getDefault() == Locale.KOREA) "CONTROL" else "NONE"
                    val analytics = Analytics.instance()
                    analytics.a.g(null, "onboarding_purchase", value, false)
                    val reporter = Extensions.crashReporter()
                    val core = reporter.core
                    core.worker.queue.submit(SetKeyTask(core, "onboarding_purchase", value, 1))
                    onComplete()
                }
            }
            else -> {
                // In this mode isPremium holds a number and isPurchased a nullable Long. The
                // prompt runs only for counts of 5 or more with no Long stored.
                if ((isPremium.value as Number).toLong() > 4L && isPurchased.value as Long? == null) {
                    val manager = target as PromptManager
                    // PromptTask is run through runBlocking before onComplete is called.
                    Builders.runBlocking(DispatcherPool.background, PromptTask(manager, null))
                }
                onComplete()
            }
        }
        return Unit
    }
}

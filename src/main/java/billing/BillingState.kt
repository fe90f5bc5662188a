package billing

/**
 * Where a premium purchase stands, as the offer dialog reads it: [Ready] to buy, [Inactive] while
 * a purchase is pending (the dialog swallows taps), [Premium] once bought.
 */
sealed interface BillingState

data object Ready : BillingState

data object Inactive : BillingState

data object Premium : BillingState

/** The offer dialog's paywall view model, with the time sale's countdown. */
typealias RequestJob = app.billing.PaywallViewModel

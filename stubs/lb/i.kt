// R8's names for the premium dialog's view models and state (`lb.i`, `lb.m_2`, `lb.d_2`, the
// Hilt keys "lb.i" and "lb.m" of ServiceRegistry): the app's BillingViewModel, PaywallViewModel and
// billing.BillingState stand under them.
package lb

typealias i = app.billing.BillingViewModel
typealias m_2 = app.billing.PaywallViewModel
typealias d_2 = billing.BillingState

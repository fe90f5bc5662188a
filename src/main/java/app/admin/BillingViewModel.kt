package app.admin

import androidx.lifecycle.T_2
import androidx.lifecycle.Y_2
import app.flow.CombinedFlow
import app.flow.FlowSharing
import app.flow.HotState
import app.flow.SharingPolicy
import app.guard.AppSettings
import app.helpers.NoItems
import app.model.serial.LockCategory
import onboarding.BooleanCombineCoroutine
import app.billing2.BillingManager
import repository.LockRepository

class BillingViewModel(
    billing: BillingManager,
    lockRepository: LockRepository,
    appSettingPreference: AppSettings,
) : Y_2() {

    /**
     * Each state is shared in the view model's scope with the standard policy. Its given initial
     * value (false, NoItems, NONE) is held until the upstream emits.
     */
    val billingState: HotState = FlowSharing.share(
        CombinedFlow(
            billing.premiumStatus,
            billing.removeAdsStatus,
            BooleanCombineCoroutine(3, null, 1),
        ),
        T_2.j(this),
        SharingPolicy.standard(),
        false,
    )

    val rootCheckState: HotState = FlowSharing.share(
        appSettingPreference.whiteAppsFlow,
        T_2.j(this),
        SharingPolicy.standard(),
        NoItems.INSTANCE,
    )

    val launchDelayState: HotState = FlowSharing.share(
        appSettingPreference.preventEditTimeFlow,
        T_2.j(this),
        SharingPolicy.standard(),
        LockCategory.NONE,
    )

    /**
     * Unlike the states above, this combination is not shared and has no initial value.
     */
    val confirmState: CombinedFlow = CombinedFlow(
        lockRepository.observeLocks(),
        appSettingPreference.preventEditTimeFlow,
        ReservedLockExpiryCheck(3, null),
    )
}

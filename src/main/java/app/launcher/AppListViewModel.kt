package app.launcher

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.guard.AppSettings
import androidx.datastore.preferences.core.edit
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pony.tothemoon.core.model.AppInfo

internal class AppListViewModel(
    val appSettingPreference: AppSettings,
    billing: BillingManager
) : ViewModel() {

    /**
     * Reads false until the billing flow emits a value.
     */
    val appsFlow: StateFlow<Boolean> = billing.removeAdsStatus.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), false
    )

    val loadingState: MutableState<AppSearchState> = mutableStateOf(
        value = AppSearchInitial
    )
    val savingState: MutableState<Boolean> = mutableStateOf(
        value = false
    )
    val selectedAppsState: MutableState<List<AppInfo>> = mutableStateOf(
        value = emptyList()
    )
    /** Premium unlocked for this screen (a rewarded ad's reward, RewardedAdAction). */
    val premiumStatus: MutableState<Boolean> = mutableStateOf(false)
    /** Raised when the rewarded ad failed, so the premium offer is shown (RewardedAdAction). */
    val purchasePremiumNotification: MutableState<Boolean> = mutableStateOf(false)
    var savedWhiteApps: List<AppInfo> = emptyList()

    // The names the allowed-apps screen and its actions read: the search state, whether the
    // selection differs from the saved one (Save enabled; leaving asks first), the premium state
    // that lifts the free limit, and the chosen apps.
    val uiState get() = loadingState
    val confirmEnabled get() = savingState
    @JvmField val isSaving: MutableState<Boolean> = savingState
    val limitReachedFlow get() = appsFlow
    fun selectedApps(): List<AppInfo> = selectedAppsState.value
    fun getSelectedApps(): List<AppInfo> = selectedAppsState.value

    /** The search field's text: the list shows the apps whose names hold it. */
    fun searchApp(query: String) {
        (loadingState.value as? AppSearchResult)?.let { loadingState.value = AppSearchResult(query, it.allApps) }
    }

    /** No app is allowed any more (until saved, the saved ones stay). */
    fun deselectAll() {
        selectedAppsState.value = emptyList()
        savingState.value = savedWhiteApps.isNotEmpty()
    }
    val getSelectedApps: List<AppInfo>
        get() = selectedAppsState.value


    /**
     * Only the first stored value is read, so later changes to the stored list are not picked up
     * here. Until this finishes, savedWhiteApps stays empty.
     */
    init {
        viewModelScope.launch {
            val nextOrFallback =
                appSettingPreference.whiteAppsFlow.first()
            this@AppListViewModel.selectedAppsState.value = nextOrFallback
            // savedWhiteApps gets its own list, so replacing selectedAppsState later does not
            // change it.
            val infos = getSelectedApps.toTypedArray()
            savedWhiteApps = listOf(*infos)
        }
    }

    fun saveWhiteApps() {
        viewModelScope.launch {
            // The selected package names are logged as one string, joined with ", ".
            val pairArr = arrayOf(
                Pair(
                    "package_name",
                    getSelectedApps.joinToString { it.packageName }
                )
            )
            val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
            val bundle = Bundle()
            val pair = pairArr[0]
            bundle.putString(pair.first, pair.second.toString())
            firebaseAnalytics.logEvent("SAVE_WHITE_APP", bundle)

            val list = getSelectedApps
            val settings = appSettingPreference
            // savedWhiteApps and savingState change only after this write call returns.
            with(settings) {
                context.dataStore.edit { it[whiteApps] = Json.encodeToString(ListSerializer(AppInfo.serializer()), list) }
            }
            savedWhiteApps = list
            // The saving flag is updated only after the write and the savedWhiteApps update.
            savingState.value = getSelectedApps != list
        }
    }

}

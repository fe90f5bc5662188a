/*
 * Packs many callbacks into one function object whose branch is chosen by kind. invoke casts the
 * argument and the three stored objects to what that branch expects, so a wrong type can fail with
 * ClassCastException. Branches handle a boolean that may create a notification channel, a minute
 * count logged to analytics before postponing a lock or restarting a timer, and a day-of-week
 * choice. Others fill grid items for a list, toggle an app in a selection, make a guarded
 * UiHelpers call with an ad loader, or load a banner. Kind 5 returns an EmptyPauseResult, the
 * fallback returns the holder's view, and the rest return Unit.
 */
package app.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import ads.BannerAdHolder
import ads.InterstitialAdLoader
import app.appgrid.AppGridItemContent
import app.appgrid.AppGridSingletons
import app.common.CommonLambda
import app.effects.EmptyPauseResult
import app.di.SaveTimerJob
import app.lambda.ListIndexLambda
import app.launcher.AppListViewModel
import app.valtalor.IndexedItemLambda
import app.main.UiHelpers
import app.permission.MultiActionLambda
import app.ui.DeferredActionLambda
import com.google.android.gms.ads.AdRequest
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import java.time.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.focusguard.MainActivity
import reminder.ReminderViewModel

/**
 * The three slots have no fixed meaning; each kind decides what it stores in them.
 */
class UiCallbackAdapter(private var primary: Any?, private var secondary: Any?, private var extra: Any?, private val kind: Int) : (Any?) -> Any? {

    /**
     * Takes extra before secondary and reorders them for the primary constructor, so the lambda
     * lands in the secondary slot that kinds read as their action.
     */
    constructor(primary: Any?, extra: Any?, secondary: () -> Unit, kind: Int) : this(primary, secondary, extra, kind)

    override fun invoke(p1: Any?): Any? {
        val extraObj = extra
        val secondaryObj = secondary
        val primaryObj = primary
        when (kind) {
            0 -> {
                // p1 must be a Boolean. True creates a high-importance channel whose id and name
                // are both lock_notification_channel and then runs secondary; false runs only
                // extra.
                if (p1 as Boolean) {
                    val context = primaryObj as Context
                    val notificationChannel = NotificationChannel(
                        "lock_notification_channel",
                        "lock_notification_channel",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    val notificationManager = (context).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(notificationChannel)
                    val action = secondaryObj as () -> Unit
                    action.invoke()
                } else {
                    (extraObj as () -> Unit).invoke()
                }
                return Unit
            }
            1 -> {
                val minutes = p1 as Int
                // The minutes are logged as a string under after, so 15 is sent as "15" with the
                // POSTPONE_LOCK event.
                val pair = Pair("after", minutes)
                val analytics: FirebaseAnalytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString(pair.first, pair.second.toString())
                analytics.logEvent("POSTPONE_LOCK", bundle)
                val positiveAction = secondaryObj as () -> Unit
                val lock = extraObj as ReservedLock
                val activity = primaryObj as ReminderViewModel
                // postpone runs on a new Default-dispatcher scope, and positiveAction is called
                // right away without waiting for it to finish.
                CoroutineScope(Dispatchers.Default).launch { activity.postpone(lock) }
                positiveAction.invoke()
                return Unit
            }
            2 -> {
                val confirmed = p1 as Boolean
                val day = secondaryObj as DayOfWeek
                
                if (confirmed) {
                    (primaryObj as (DayOfWeek) -> Unit).invoke(day)
                } else {
                    (extraObj as (DayOfWeek) -> Unit).invoke(day)
                }
                return Unit
            }
            3 -> {
                val indexedItem = p1 as E.i
                val uid = CommonLambda(7)
                val list = primaryObj as List<*>
                val size = list.size
                val key = ListIndexLambda(28, uid, list)
                val contentType = IndexedItemLambda(1, list)
                val itemContent = extraObj as (Any?) -> Unit
                val onVisibilityChanged = secondaryObj as () -> Unit
                val items = AppGridItemContent(list, itemContent, onVisibilityChanged, 0)
                val lambda = d0.a_2(699646206, items, true)
                val indexedItemWrapper = E.g_2(key, E.h_2.e, contentType, lambda)
                indexedItem.b.b(size, indexedItemWrapper)
                
                E.i.p(indexedItem, CommonLambda(8), AppGridSingletons.footerContent)
                return Unit
            }
            4 -> {
                val appInfo = p1 as AppInfo
                val viewModel = primaryObj as AppListViewModel
                
                // When exactly one app is selected and a different app is tapped, the tap is
                // refused while secondary's flag is false. In that case extra's flag becomes true
                // and the selection stays as it is; for example, with {A} selected and B tapped, A
                // stays alone.
                if (viewModel.getSelectedApps.size == 1 && !viewModel.getSelectedApps.contains(appInfo)) {
                    val isFirstApp = (secondaryObj as MutableState<Boolean>).value
                    if (!isFirstApp) {
                        (extraObj as MutableState<Boolean>).value = true
                        return Unit
                    }
                }
                
                // Otherwise the tap toggles: a selected app is removed and an unselected one
                // added, so {A} with A tapped becomes empty.
                val newSelectedApps = if (viewModel.getSelectedApps.contains(appInfo)) {
                    viewModel.getSelectedApps - appInfo
                } else {
                    viewModel.getSelectedApps + appInfo
                }
                
                viewModel.selectedAppsState.value = newSelectedApps
                // savingState is true whenever getSelectedApps, read after the store, differs from
                // savedWhiteApps.
                viewModel.savingState.value = viewModel.getSelectedApps != viewModel.savedWhiteApps
                return Unit
            }
            5 -> {
                val mainActivity = primaryObj as MainActivity
                
                // With the keyguard locked nothing runs, and in every case the branch returns a
                // new EmptyPauseResult.
                if (!UiHelpers.isKeyguardLocked2(mainActivity)) {
                    val viewModelAd = mainActivity.viewModel
                    val canShowAds = viewModelAd.isLockEnabled() && viewModelAd.pendingState.value
                    
                    if (canShowAds) {
                        // consentController.value must be an InterstitialAdLoader here or the cast
                        // throws.
                        val adState = mainActivity.consentController.value as InterstitialAdLoader
                        val scope = extraObj as MutableState<Boolean>
                        val bottomSheetScaffoldState = secondaryObj as NavHostController
                        
                        UiHelpers.invokeWithDefaults(3, null,
                            MultiActionLambda(mainActivity, bottomSheetScaffoldState, scope, 6),
                            DeferredActionLambda(22, bottomSheetScaffoldState, scope),
                            adState
                        )
                    }
                }
                return EmptyPauseResult()
            }
            6 -> {
                // Same flow as kind 1, but logs RESERVE_RE_LOCK and starts the default timer again after the minutes.
                val minutes = p1 as Int
                val pair = Pair("after", minutes)
                val analytics: FirebaseAnalytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString(pair.first, pair.second.toString())
                analytics.logEvent("RESERVE_RE_LOCK", bundle)
                val positiveAction = secondaryObj as () -> Unit
                val focusActivity = primaryObj as MainActivity
                val defaultTimerInfo = extraObj as TimerInfo
                
                // minutes times 60_000L is computed in Long, so 5 gives a 300,000 ms wait and
                // large minute counts do not overflow Int. positiveAction does not wait for this.
                CoroutineScope(Dispatchers.Default).launch { delay(minutes * 60_000L); SaveTimerJob(focusActivity.viewModel, defaultTimerInfo).run() }
                positiveAction.invoke()
                return Unit
            }
            else -> {
                // Any kind other than 0 to 6 lands here. onLoad and onFail are set before load is
                // called, and the holder's view is returned as the result.
                val holder = primaryObj as BannerAdHolder
                val updateBanner = secondaryObj as () -> Unit
                val invalidateContent = extraObj as () -> Unit
                
                holder.onLoad = updateBanner
                holder.onFail = invalidateContent
                
                val request = holder.adRequest.value as AdRequest
                holder.adLoader.load(request)
                return holder.view
            }
        }
    }
}

package app.di

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.guard.AppFlagPrefs
import app.guard.AppSettings
import app.guard.FirstUsingFlagLoader
import app.guard.OnboardingFlagLoader
import app.guard.TimerPrefs
import app.guard.toTimerFlow
import app.repository.LockRepository
import app.reservation.ReservedLockManager
import app.settings.lock.ImmediatelyLock
import app.settings.lock.LockOption
import app.settings.lock.ReservedLock2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MainViewModel(
  val appFlagPreference: AppFlagPrefs,
  val appSettingPreference: AppSettings,
  val timerPreference: TimerPrefs,
  val lockRepository: LockRepository,
  val reservedLockManager: ReservedLockManager,
  billing: BillingManager
) : ViewModel() {
  /**
   * Read on IO at construction so the first frame already sees the stored flag; a missing value
   * counts as false.
   */
  val onboardingLocked =
    mutableStateOf(
      runBlocking(Dispatchers.IO) { OnboardingFlagLoader(appFlagPreference).run() }
    )

  /**
   * Fixed at construction from the same flag: locked onboarding picks the reserved option,
   * otherwise immediate. Later flag changes do not update it.
   */
  val initialLock: LockOption =
    if (runBlocking(Dispatchers.IO) { OnboardingFlagLoader(appFlagPreference).run() }) {
      ReservedLock2.INSTANCE
    } else {
      ImmediatelyLock.INSTANCE
    }

  val timerFlow =
    lockRepository.reservedLockFlow().toTimerFlow()

  fun isTimerRunning() = timerRunningState.value

  val missedScheduleLock = mutableStateOf(false)

  /**
   * Starts as true, so isLockEnabled stays false until billing reports a status.
   */
  val billingLockFlow =
    billing
      .premiumStatus
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

  /**
   * Null until both sources emit; true only when the purchase page is to be shown (the flag is
   * stored true) and premium status is not true, so a null status counts as not premium.
   */
  val settingsFlow =
    combine(
      appFlagPreference.shouldShowPurchasePageFlow.map { it == true },
      billing.premiumStatus
    )
    { onboardingLocked, premiumStatus ->
      onboardingLocked && (premiumStatus != true)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  fun isLockEnabled() =
    runBlocking { FirstUsingFlagLoader(appFlagPreference).run() } && !billingLockFlow.value


  val loadingState = mutableStateOf(false)
  val timerRunningState = mutableStateOf(false)

  init {
    // A timer runs while the stored one has time left (a lock's exit or finish resets it).
    viewModelScope.launch { timerPreference.timerInfoFlow.collect { timerRunningState.value = it?.hasTimeLeft == true } }
  }


  val timerInfoFlow =
    timerPreference.timerInfoFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)


  val pendingState = mutableStateOf(false)
  val premiumState = mutableStateOf<LaunchEffect>(InitialPremiumState)

  // Read by MainActivity and its content.

  /** Opens the premium screen after a timer: true while the purchase page is due and not premium. */
  val destination get() = settingsFlow

  /** Onboarding replaces the home route as the start destination while it is still to be shown. */
  val needsOnboarding get() = onboardingLocked

  /** Ends onboarding: home becomes the start destination, now and at later starts. */
  fun dismissOnboarding() {
    needsOnboarding.value = false
    viewModelScope.launch { SyncAppFlagsJob(this@MainViewModel).run() }
  }

  val setupRequired =
    appFlagPreference.shouldShowOnboardingFlow.stateIn(viewModelScope, SharingStarted.Eagerly, needsOnboarding.value)

  /** The notice that a reserved lock was missed while the app was not running. */
  val isDialogVisible get() = missedScheduleLock

  private val billingLoading = billing.loadingStatus

  /** Billing is still loading the purchases. */
  fun isInitializing() = billingLoading.value

  /** Premium as billing reports it now (billingLockFlow is shared only while collected, and nothing collects it). */
  val isPremiumActive = billing.premiumStatus

  /** Asks once per start for the battery-optimisation exemption (shown only while not exempt). */
  val batteryOptimizationDialogVisible = mutableStateOf(true)

  fun dismissIgnoreBatteryOptimizationDialog() {
    batteryOptimizationDialogVisible.value = false
  }

  /** The time-limited offer (the time sale a preview starts) is on: its end is stored and still ahead. */
  val promoAvailable = appFlagPreference.timeSaleEndTimeFlow.map { it != null && it > System.currentTimeMillis() }
  val promoShown = mutableStateOf(false)
  val messageState = mutableStateOf<MessageState>(NoMessage)
}

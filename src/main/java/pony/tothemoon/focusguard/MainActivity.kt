/*
 * Hosts the app's Compose UI and ties it to the lock service and the startup work. setupViewModel
 * and releaseViewModel carry the superclass onCreate and onDestroy calls, so onCreate and
 * onDestroy run them first; setupViewModel also stores creation extras in a retained component
 * holder, which releaseViewModel clears. onCreate then sets the content, binds LockScreenService
 * through one lazily built connection, launches two jobs in the view model's scope, requests
 * consent info and registers a screen-off receiver, and onDestroy undoes the receiver and the
 * binding. Content wraps the theme, and DrawScreen connects the view model's destination, dialog
 * and onboarding flags to a navigation host.
 */
package pony.tothemoon.focusguard

import activity.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.activity.addCallback
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.di.CheckMissedScheduleJob
import app.di.LockServiceConnection
import app.di.MainActivityCallback
import app.di.MainContentLambda
import app.di.MainViewModel
import app.di.FinishTimerEffect
import app.di.ReleaseReservedLockJob
import app.di.HomeRoutes
import app.di.ScreenFactory
import app.di.ScreenOffReceiver
import app.ViewModelLambda
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import common.ContextListener
import app.di.AppComponent
import app.di.ProviderFactory
import app.injection.ComponentViewModel
import components.ViewModelComponentManager
import composelambda.RestartableLambda
import composelambda.RestartableLambdas
import app.callbacks.ResultCallback
import content.ContentSetter
import dialogs.DialogComposables
import factories.ComponentViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import lockscreen.LockScreenBinder
import app.ui.AppNavGraph
import pony.tothemoon.feature.timer.LockScreenService
import restart.NavHostRestarter
import V.p_2
import app.ui.theme.ThemeSchemes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.ComposerDefaults
import runtime.RuntimeConstants
import runtime.RuntimeFunctions
import runtime.UiComposer
import androidx.lifecycle.viewmodel.initializer
import state.StateHolder
import androidx.lifecycle.viewmodel.viewModelFactory
import screens.ContentRecomposer
import screens.FlowStates
import ui.UiModifier

class MainActivity : BaseActivity(), GeneratedComponentManager<Any> {

  /**
   * Built with this task's id in onCreate and unregistered in onDestroy.
   */
  var taskReceiver: ScreenOffReceiver? = null
  /**
   * onStart restarts the service countdown only while this is non-null.
   */
  var serviceBinder: LockScreenBinder? = null
  /**
   * Retained holder whose extras are set in setupViewModel and cleared in releaseViewModel.
   */
  var savedStateRegistryOwner: StateHolder? = null

  @Volatile
  @JvmField var componentManager: ViewModelComponentManager? = null
  var navController: NavHostController? = null
  val lock = Any()
  var injected = false
  /**
   * Creates MainViewModel on the first read of viewModel, using the store, factory and extras
   * producers given in init.
   */
  val viewModelLazy: ViewModelLazy<MainViewModel>
  @JvmField val consentController: Lazy<*>
  @JvmField val showDialog: MutableState<Boolean>
  /**
   * Lazy, so bindService and unbindService get the same connection object, which unbinding needs.
   */
  val serviceConnection: Lazy<*>

  init {
    addContextListener(ContextListener(this, 1))
    val factoryProducer = ViewModelLambda<ViewModelProvider.Factory>(this, 0)
    viewModelLazy = ViewModelLazy(MainViewModel::class, ViewModelLambda(this, 1), factoryProducer, ViewModelLambda(this, 2))
    consentController = lazy(ScreenFactory(this, 0))
    showDialog = RuntimeFunctions.mutableState(false, RuntimeConstants.STRUCTURAL)
    serviceConnection = lazy(ScreenFactory(this, 1))
  }

  override fun generatedComponent(): Any = getComponentManager().generatedComponent()

  /**
   * Builds MainViewModel from this activity's generated component.
   */
  override fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
    initializer { ProviderFactory(generatedComponent() as AppComponent, 6, 1).get() as MainViewModel }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setupViewModel(savedInstanceState)
    val content = MainContentLambda(this, 2)
    ContentSetter.setContent(this, RestartableLambda(-1481850320, content, true))
    // Flag 1 is BIND_AUTO_CREATE, so binding creates the service if it is not running.
    bindService(Intent(this, LockScreenService::class.java), serviceConnection.value as LockServiceConnection, 1)
    val model = viewModel
    // Both jobs run in viewModelScope, so they outlive a configuration change and stop when the
    // view model is cleared.
    model.viewModelScope.launch { CheckMissedScheduleJob(model).run() }
    val sameModel = viewModel
    sameModel.viewModelScope.launch { ReleaseReservedLockJob(sameModel).run() }
    // Success goes to ResultCallback, and the empty listener ignores any failure to update the
    // consent info.
    UserMessagingPlatform.getConsentInformation(this)
      .requestConsentInfoUpdate(
        this,
        ConsentRequestParameters.Builder().build(),
        ResultCallback(this),
        ConsentInformation.OnConsentInfoUpdateFailureListener {}
      )
    val receiver = ScreenOffReceiver(taskId)
    taskReceiver = receiver
    // Registered as not exported; the same object is unregistered in onDestroy.
    ContextCompat.registerReceiver(this, receiver, ScreenOffReceiver.screenOffFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    backPressDispatcher().addCallback(null) { MainActivityCallback(this@MainActivity, 0).invoke(this) }
  }

  override fun onDestroy() {
    releaseViewModel()
    unregisterReceiver(taskReceiver)
    unbindService(serviceConnection.value as LockServiceConnection)
  }

  override fun onStart() {
    super.onStart()
    // Restarts the countdown when the activity returns to the foreground; startCountdown itself
    // returns early if no time is left.
    if (viewModel.isTimerRunning()) {
      val binder = serviceBinder
      if (binder != null) {
        val n = LockScreenService.INITIAL_VALUE
        binder.service.startCountdown()
      }
    }
  }

  fun Content(changed: Int, composer: UiComposer) {
    composer.startRestartGroup(1543342100)
    // Bits 1-2 of changed describe this; if the caller left them 0, they become 4 when the
    // instance changed and 2 when not, so an unchanged instance gives dirty 2.
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(this)) 4 else 2) or changed else changed
    // Skips only when this is marked unchanged (2) with bit 0 clear and the composer allows
    // skipping.
    if ((dirty and 3) == 2 && composer.isSkipping()) {
      composer.skipToGroupEnd()
    } else {
      ThemeSchemes.ThemeContent(
        false,
        RestartableLambdas.remember(1273915556, MainContentLambda(this, 1), composer),
        composer as p_2,
        48
      )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
      // The stored block reruns Content with the same changed flags.
      scope.block = ContentRecomposer(this, changed, 1)
    }
  }

  fun DrawScreen(
    navController: NavHostController,
    isActive: Boolean,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int
  ) {
    composer.startRestartGroup(435578878)
    // Each parameter has a pair of bits: navController in 6 (4 changed, 2 same), isActive in 0x30
    // (32, 16), modifier in 0x180 (256, 128) and this in 0xc00 (2048, 1024); pairs the caller
    // already set are kept.
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(isActive)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.changedValue(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.changedInstance(this)) 2048 else 1024)
    }
    // 0x493 selects bit 0 and the low bit of each pair; the result equals 1170 = 2 + 16 + 128 +
    // 1024 only when all four parameters are marked unchanged.
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
      composer.skipToGroupEnd()
    } else {
      val destination = FlowStates.collectState(viewModel.destination, composer)
      val value = destination.value as Boolean?
      composer.startReplaceGroup(1512538097)
      // The remembered effect is rebuilt when the destination state or the navController changes.
      val effectChanged = composer.changedValue(destination) or composer.changedInstance(navController)
      var effect = composer.rememberedValue()
      val empty = ComposerDefaults.EMPTY
      if (effectChanged || effect == empty) {
        effect = FinishTimerEffect(navController, destination, null)
        composer.updateRememberedValue(effect)
      }
      val effectBlock = effect as suspend CoroutineScope.() -> Unit
      composer.end(false)
      // Keyed on the destination value, so the effect restarts whenever that value changes.
      RuntimeFunctions.launchedEffect(composer, value, effectBlock)
      composer.startReplaceGroup(1512542933)
      if (viewModel.isDialogVisible.value as Boolean) {
        composer.startReplaceGroup(1512544637)
        val thisChanged = composer.changedInstance(this)
        var dismiss = composer.rememberedValue()
        // The dismiss lambda is rebuilt only for a new activity instance.
        if (thisChanged || dismiss == empty) {
          dismiss = ScreenFactory(this, 2)
          composer.updateRememberedValue(dismiss)
        }
        val onDismiss = dismiss as () -> Unit
        composer.end(false)
        DialogComposables.showDialog(null, null, onDismiss, composer, 0)
      }
      composer.end(false)
      // Onboarding is the start route while needsOnboarding is true; otherwise the home route is
      // used.
      val startDestination = if (viewModel.needsOnboarding.value as Boolean) "onboarding" else HomeRoutes.ROUTE
      composer.startReplaceGroup(1512562430)
      // (dirty and 0x70) == 32 means isActive changed, so the graph builder is rebuilt, as it is
      // for a new activity, destination state or controller.
      val builderChanged = ((dirty and 0x70) == 32) or
        (composer.changedInstance(this) or composer.changedValue(destination) or composer.changedInstance(navController))
      var builder = composer.rememberedValue()
      if (builderChanged || builder == empty) {
        builder = AppNavGraph(this, destination as MutableState<Boolean>, navController, isActive)
        composer.updateRememberedValue(builder)
      }
      val graph = builder as Function1<Any?, Unit>
      composer.end(false)
      a_2.j(
        navController, startDestination, modifier, null, null, null, null, null, null, null, graph, composer,
        dirty and 0x38e, 0, 1016
      )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
      // Reruns DrawScreen with the same arguments on recomposition.
      scope.block = NavHostRestarter(this, navController, isActive, modifier, changed)
    }
  }

  /**
   * Created at most once, even under concurrent calls.
   */
  fun getComponentManager(): ViewModelComponentManager {
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = ViewModelComponentManager(this, 0)
        }
      }
    }
    return componentManager!!
  }

  val viewModel: MainViewModel get() = viewModelLazy.value

  fun setupViewModel(savedInstanceState: Bundle?) {
    // The activity's only super.onCreate call, made before any view model is read.
    super.onCreate(savedInstanceState)
    // Only an application with a generated component gets the retained holder; otherwise the
    // holder stays null.
    if (application is GeneratedComponentManager<*>) {
      val retained = getComponentManager().target as ViewModelComponentManager
      val owner = retained.activity
      val host = retained.target as BaseActivity
      val componentViewModelFactory = ComponentViewModelFactory(1, host)
      val store = owner.viewModelStore()
      val extras = owner.creationExtras()
      val provider = ViewModelProvider(store, componentViewModelFactory, extras)
      val viewModelClass = ComponentViewModel::class
      val name = viewModelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      // The key matches the default key that ViewModelProvider.get(Class) builds, so this returns
      // the same retained instance; a class with no qualified name throws above.
      val holder = (provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, viewModelClass.java) as ComponentViewModel).componentSupplier
      savedStateRegistryOwner = holder
      // 保持されている CreationExtras が無い場合のみ設定する
      if (holder.extras == null) {
        holder.extras = creationExtras()
      }
    }
  }

  fun releaseViewModel() {
    // The activity's only super.onDestroy call, made before the holder is cleared.
    super.onDestroy()
    // 保持している CreationExtras を解放する
    val holder = savedStateRegistryOwner
    if (holder != null) {
      // The holder lives on in the view model store, so dropping the extras keeps it from holding
      // this activity's extras.
      holder.extras = null
    }
  }

  companion object {
    const val INITIAL_VALUE = 0
  }
}

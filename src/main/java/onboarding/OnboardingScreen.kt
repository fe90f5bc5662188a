/*
 * Composes the onboarding confirmation content for a reserved lock: a remembered notification
 * check, an optional dialog, a column holding the confirmation dialog, and a loading or action
 * overlay. Remembered values sit in groups with fixed keys. Each callback object is rebuilt only
 * when the inputs checked with changed or changedInstance differ. The dialog text depends on the
 * lock's hours and minutes, and whether the confirm action is ready depends on timerState. Every
 * startGroup has a matching endGroup in the same branch, and the final endGroup(true) closes the
 * node opened by startReusableNode.
 */
package onboarding

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import callbacks.CallbackAdapter
import common.FlowStates
import common.Overlays
import common.UiKit
import compat.ContextServices
import compose.ComposeOutlines
import layout.Arrangements
import layout.ColumnLayout
import node.NodeSetters
import pony.tothemoon.core.model.ReservedLock
import runtime.ComposeOps
import runtime.Marker
import runtime.Slots
import runtime.UiComposer
import runtime.ValueState
import setup.SetupMode
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

class OnboardingScreen(
    private val onDismiss: () -> Any?,
    private val viewModel: ScheduledLockViewModel,
    private val context: Context,
    private val onAction: () -> Any?,
    private val reservedLock: ReservedLock,
    private val showDialog: ValueState,
    private val timerState: SetupMode,
    private val onClick: (Any?) -> Any?,
    private val onPurchase: ValueState,
    private val dismissFlag: ValueState
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as UiComposer
        // When the low two bits of changed equal 2, no input changed, so if the composer may skip,
        // the whole body is skipped.
        if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startGroup(1005096518)
            var isPermissionRequiredState = composer.rememberedValue()
            val empty = Slots.EMPTY
            val viewModel = this.viewModel
            // This is computed only while the slot is empty and is then remembered, so turning
            // notifications on later goes unseen while the slot lives. It is true only with a
            // NotificationManager, notifications off, API 33 or higher and the view model's prompt
            // flag set.
            if (isPermissionRequiredState === empty) {
                val manager = ContextServices.getSystemService(context, NotificationManager::class.java)
                isPermissionRequiredState = manager != null && !manager.areNotificationsEnabled() &&
                    Build.VERSION.SDK_INT >= 33 && viewModel.notificationPromptEnabled
                composer.updateRememberedValue(isPermissionRequiredState)
            }
            val isPermissionRequired = isPermissionRequiredState as Boolean
            composer.endGroup(false)
            composer.startGroup(1005106984)
            var showPermissionDialogState = composer.rememberedValue()
            if (showPermissionDialogState === empty) {
                // Starts as false; the dialog branch below runs only while this state reads true.
                showPermissionDialogState = ComposeOps.stateOf(false, Marker.STRUCTURAL)
                composer.updateRememberedValue(showPermissionDialogState)
            }
            val showPermissionDialog = showPermissionDialogState as ValueState
            if (ComposeOutlines.switchGroupAndRead(composer, false, 1005108533, showPermissionDialog) as Boolean) {
                composer.startGroup(1005112576)
                val viewModelChanged = composer.changedInstance(viewModel)
                val dismissAction = onDismiss
                val triggerChanged = viewModelChanged or composer.changed(dismissAction)
                var createAction = composer.rememberedValue()
                // Rebuilt when the view model instance or onDismiss changes. Mode 2 launches
                // RepositoryUpdateTask and then calls onDismiss.
                if (triggerChanged || createAction === empty) {
                    createAction = OnboardingAction(viewModel, dismissAction, 2)
                    composer.updateRememberedValue(createAction)
                }
                val handleAction = createAction as () -> Any?
                composer.endGroup(false)
                com.facebook.appevents.j_2.l(dismissAction, handleAction, composer, 0)
            }
            composer.endGroup(false)

            val modifier = EmptyModifier.INSTANCE
            val measureRule = ColumnLayout.measureRule(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            // A node is created only on first insertion. On recomposition the existing node is
            // reused and only its values are set again.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.setNodeValue(composer, measureRule, NodeSetters.measureRuleSetter)
            ComposeOps.setNodeValue(composer, locals, NodeSetters.localsSetter)
            val keyHashSetter = NodeSetters.keyHashSetter
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, keyHashSetter)
            }
            ComposeOps.setNodeValue(composer, materialized, NodeSetters.modifierSetter)

            composer.startGroup(832064462)
            val lock = reservedLock
            val timerInfo = lock.timerInfo
            val hours = timerInfo.hours
            val minutes = timerInfo.minutes
            val description: String
            // The text depends on which parts are positive. 1 h 30 min uses both, 2 h 0 min uses
            // only hours, and 0 h 45 min or even 0 h 0 min uses the minutes text.
            if (hours > 0 && minutes > 0) {
                composer.startGroup(-297358044)
                description = UiKit.formattedString(2131886216, arrayOf<Any?>(hours, minutes), composer)
                composer.endGroup(false)
            } else if (hours > 0) {
                composer.startGroup(-297352359)
                description = UiKit.formattedString(2131886215, arrayOf<Any?>(hours), composer)
                composer.endGroup(false)
            } else {
                composer.startGroup(-297348453)
                description = UiKit.formattedString(2131886217, arrayOf<Any?>(minutes), composer)
                composer.endGroup(false)
            }
            composer.endGroup(false)
            val triggerDescription = UiKit.stringResource(2131886580, composer)

            composer.startGroup(-1774337979)
            val lockChanged = composer.changedInstance(lock)
            val dialogFlag = showDialog
            val dialogChanged = lockChanged or composer.changed(dialogFlag)
            val dismissAction = onDismiss
            val triggerAction = dialogChanged or composer.changed(dismissAction)
            var permissionDialogState = composer.rememberedValue()
            // The timeout action is keyed on the lock instance, showDialog and onDismiss. A change
            // to any of the other captured values alone does not rebuild it.
            if (triggerAction || permissionDialogState === empty) {
                val created = ReservedLockTimeoutAction(
                    lock, isPermissionRequired, dismissAction, onPurchase, showPermissionDialog, dialogFlag, dismissFlag
                )
                composer.updateRememberedValue(created)
                permissionDialogState = created
            }
            val permissionDialogAction = permissionDialogState as () -> Any?
            composer.endGroup(false)

            // Mode 0 needs only lock.isReady, and mode 1 also needs at least one day of the week.
            // Any other ordinal throws NoWhenBranchMatchedException.
            val isCountdownReady = when (timerState.ordinal) {
                0 -> lock.isReady
                1 -> lock.isReady && !lock.daysOfWeek.isEmpty()
                else -> throw NoWhenBranchMatchedException()
            }
            UiKit.confirmDialog(null, onAction, description, triggerDescription, permissionDialogAction, isCountdownReady, composer, 0, 1)

            val snapshot = FlowStates.collectAsState(viewModel.isLoading, composer)
            val snapshot2 = FlowStates.collectAsState(viewModel.isAvailable, composer)
            // Loading takes priority over availability. While isLoading is true the overlay shows
            // even if isAvailable is false, and the action panel appears only when the screen is
            // neither loading nor available.
            if (snapshot.value as Boolean) {
                composer.startGroup(-1774312268)
                Overlays.loadingOverlay(null, composer, 0)
                composer.endGroup(false)
            } else if (!(snapshot2.value as Boolean)) {
                composer.startGroup(-1774310820)
                composer.startGroup(-1774309736)
                val clickHandler = onClick
                val handlerChanged = composer.changed(clickHandler)
                var revealState = composer.rememberedValue()
                if (handlerChanged || revealState === empty) {
                    // Rebuilt only when onClick changes.
                    revealState = CallbackAdapter(1, clickHandler)
                    composer.updateRememberedValue(revealState)
                }
                val revealAction = revealState as () -> Any?
                composer.endGroup(false)
                Overlays.actionPanel(revealAction, null, composer, 0)
                composer.endGroup(false)
            } else {
                // When the screen is available, an empty group with its own key is emitted instead
                // of an overlay.
                composer.startGroup(-1774306487)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        }
        return Unit
    }
}

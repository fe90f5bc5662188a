/*
 * Composes the lock screen's title bar as a composable lambda. It resolves the title and subtitle
 * strings and keeps a ReservedLockAction as the confirm click handler across recompositions. The
 * confirm button is enabled only when the target is an AppSelectionState whose selection changed.
 * The remembered handler sits inside a replace group, so its slot is found at the same position on
 * each composition.
 */
package app.applock;

import app.ui.shared.TitleBars;

import compose.StateValue;

import android.app.Activity;

import kotlin.Unit;

import app.compose.state2.ComposeContext;
import compose.SlotDefaults;
import ads.RewardedAdLoader;
import app.apppicker.LockTarget;
import app.apppicker.AppSelectionState;
import app.admin.ReservedLockAction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class LockScreenContent implements Function2<Object, Object, Object> {
    public final Function0<Object> onBack;
    public final StateValue state;
    public final LockTarget uiState;
    public final Function0<Object> onConfirm;
    public final Activity activity;
    public final RewardedAdLoader scope;
    public final StateValue appsState;
    public final StateValue timerState;

    public LockScreenContent(Function0<Object> onBack, StateValue state, LockTarget uiState, Function0<Object> onConfirm, Activity activity, RewardedAdLoader scope, StateValue appsState, StateValue timerState) {
        this.onBack = onBack;
        this.state = state;
        this.uiState = uiState;
        this.onConfirm = onConfirm;
        this.activity = activity;
        this.scope = scope;
        this.appsState = appsState;
        this.timerState = timerState;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        String title;
        ComposeContext context = (ComposeContext)composer;
        int flags = ((Number)changedFlags).intValue();
        // The low two bits of the changed flags equal 2 when no parameter changed; if the composer
        // is also skipping, the whole body is skipped and the previous output stays.
        if ((flags & 3) == 2 && context.getSkipping()) {
            context.skipToGroupEnd();
        } else {
            title = TitleBars.getStringRes(2131886119, context);
            String subtitle = TitleBars.getStringRes(2131886580, context);
            context.startReplaceGroup(-2002623259);
            // The change checks are OR-ed, so a new handler is built when any one of state,
            // target, confirm callback, activity or ad loader differs from the last composition.
            // appsState and timerState are not compared, so they alone never force a rebuild.
            boolean changed = context.changed(this.state);
            LockTarget uiState = this.uiState;
            changed |= context.changedInstance(uiState);
            changed |= context.changed(this.onConfirm);
            Activity activity = this.activity;
            changed |= context.changedInstance(activity);
            changed |= context.changedInstance(this.scope);
            Object remembered = context.rememberedValue();
            // The confirm action is rebuilt only when one of its inputs changed.
            if (changed || remembered == SlotDefaults.EMPTY) {
                StateValue appsState = this.appsState;
                StateValue timerState = this.timerState;
                RewardedAdLoader scope = this.scope;
                StateValue state = this.state;
                LockTarget target = this.uiState;
                Function0<Object> onConfirm = this.onConfirm;
                remembered = new ReservedLockAction(target, onConfirm, activity, scope, state, appsState, timerState);
                context.updateRememberedValue(remembered);
            }

            Function0<Object> onClick = (Function0)remembered;
            // endGroup closes the group opened by startReplaceGroup, and the two calls must stay
            // paired around the remember step.
            context.endGroup(false);
            AppSelectionState selection;
            // A null target, or any target that is not an AppSelectionState, leaves the confirm
            // button disabled.
            if (uiState instanceof AppSelectionState) {
                selection = (AppSelectionState)uiState;
            } else {
                selection = null;
            }

            boolean enabled;
            if (selection != null) {
                enabled = selection.selectionChanged;
            } else {
                enabled = false;
            }

            TitleBars.TitleBar(null, this.onBack, title, subtitle, onClick, enabled, context, 0, 1);
        }

        return Unit.INSTANCE;
    }
}

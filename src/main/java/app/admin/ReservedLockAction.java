/*
 * Gates a reserved-lock action behind checks, as a no-argument callback with two behaviours chosen
 * by kind. Kind 1 calls onAllowed when the lock state is true or when the app selection is empty.
 * Without network it sets errorFlag; otherwise it raises pendingFlag and loads a rewarded ad whose
 * callbacks receive onAllowed and pendingFlag. Kind 0 either raises pendingFlag, runs onAllowed
 * when settings holds true, or shows a toast and reports "prevent_edit_reserved_lock_setting" to
 * the Function1. The same fields hold different types per kind, so each constructor must be paired
 * with the branch that reads it.
 */
package app.admin;

import app.apppicker.AppSelectionState;
import app.apppicker.LockTarget;
import ads.RewardedAdLoader;
import androidx.compose.runtime.MutableState;
import app.main.UiHelpers;
import app.model.serial.LockCategory;
import onboarding.StateResetAction;
import app.permission.MultiActionLambda;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ReservedLockAction implements Function0<Object> {
    /**
     * Set only by the constructors: 1 for the ad-loader form, 0 for the Context form; invoke
     * switches on it.
     */
    public final int kind;
    public final Function0<Object> onAllowed;
    /**
     * A LockTarget in kind 1 and an Android Context in kind 0; invoke casts it to match.
     */
    public final Object context;
    public final Object target;
    public final MutableState lockState;
    public final MutableState errorFlag;
    public final MutableState pendingFlag;
    /**
     * A RewardedAdLoader in kind 1 and a MutableState holding a Boolean in kind 0.
     */
    public final Object settings;

    public ReservedLockAction(LockTarget lockTarget, Function0<Object> nullaryLambda, Activity activity, RewardedAdLoader rewardedAdLoader, MutableState lockCategoryState, MutableState error, MutableState pendingAdLoad) {
        this.kind = 1;
        this.context = lockTarget;
        this.onAllowed = nullaryLambda;
        this.target = activity;
        this.settings = rewardedAdLoader;
        this.lockState = lockCategoryState;
        this.errorFlag = error;
        this.pendingFlag = pendingAdLoad;
    }

    /**
     * Kind 0: target holds a Function1, and settings a MutableState of Boolean.
     */
    public ReservedLockAction(Function0<Object> onAllowed, Context context, Function1<Object, Object> multiActionLambda, MutableState locks, MutableState customTimerState, MutableState immediateAddition, MutableState enabled) {
        kind = 0;
        this.onAllowed = onAllowed;
        this.context = context;
        this.target = multiActionLambda;
        this.lockState = locks;
        this.errorFlag = customTimerState;
        this.pendingFlag = immediateAddition;
        this.settings = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // In kind 1 lockState must hold a non-null Boolean; true skips every other check.
                if (((Boolean) this.lockState.getValue()).booleanValue()) {
                    this.onAllowed.invoke();
                } else {
                    LockTarget lockTarget = (LockTarget) this.context;
                    AppSelectionState appSelectionState = lockTarget instanceof AppSelectionState ? (AppSelectionState) lockTarget : null;
                    List selectedApps;
                    // Only an AppSelectionState with a non-null, empty selectedApps list lets the
                    // action through here. Any other LockTarget, or a null list, falls through to
                    // the network check.
                    if (appSelectionState != null && (selectedApps = appSelectionState.selectedApps) != null && selectedApps.size() == 0) {
                        this.onAllowed.invoke();
                    } else if (!UiHelpers.hasNetworkCapability((Activity) this.target)) {
                        this.errorFlag.setValue(Boolean.TRUE);
                    } else {
                        // pendingFlag is raised before the load starts, and both callbacks receive
                        // the same state object, which lets them act on it when the load ends.
                        this.pendingFlag.setValue(Boolean.TRUE);
                        final RewardedAdLoader rewardedAdLoader = (RewardedAdLoader) this.settings;
                        final MutableState pending = this.pendingFlag;
                        final Function0<Object> nullaryLambda = this.onAllowed;
                        rewardedAdLoader.loadAd(new MultiActionLambda(rewardedAdLoader, nullaryLambda, pending, 10), (kotlin.jvm.functions.Function0) new StateResetAction(nullaryLambda, pending, 6));
                    }
                }
                return Unit.INSTANCE;
            default:
                // The errorFlag cast runs only when lockState is not NONE. With NONE, or with
                // errorFlag false, the settings check decides; otherwise only pendingFlag is set.
                // For example, lockState not NONE with errorFlag true sets pendingFlag and does
                // nothing else.
                if (this.lockState.getValue() == LockCategory.NONE || !((Boolean) this.errorFlag.getValue()).booleanValue()) {
                    if (((Boolean) ((MutableState) this.settings).getValue()).booleanValue()) {
                        this.onAllowed.invoke();
                    } else {
                        Context context = (Context) this.context;
                        String text = context.getString(2131886545);
                        // The 0 passed here is Toast.LENGTH_SHORT.
                        Toast.makeText(context, text, 0).show();
                        ((Function1) this.target).invoke("prevent_edit_reserved_lock_setting");
                    }
                } else {
                    this.pendingFlag.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}

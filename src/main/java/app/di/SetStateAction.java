/*
 * Callback bound to a MainActivity and a DeferredActionLambda; invoke always returns
 * Unit.INSTANCE, and the reset happens before the action so anything the action triggers sees
 * InitialPremiumState.
 */
package app.di;

import ads.InterstitialAdLoader;
import app.main.UiHelpers;
import app.ui.DeferredActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pony.tothemoon.focusguard.MainActivity;

/**
 * Both branches first set premiumState back to InitialPremiumState. Index 0 then hands action to
 * UiHelpers, and other indexes run action directly.
 */
public final class SetStateAction implements Function0<Unit> {
    public final MainActivity activity;
    public final DeferredActionLambda action;
    public final int index;
    
    public SetStateAction(final MainActivity activity, final DeferredActionLambda action, final int index) {
        this.index = index;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        final Unit instance = Unit.INSTANCE;
        final DeferredActionLambda action = this.action;
        final InitialPremiumState instance2 = InitialPremiumState.INSTANCE;
        final MainActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                int initialValue = MainActivity.INITIAL_VALUE;
                activity.getViewModel().getPremiumState().setValue(instance2);
                // Passes 3 and null, then the same action twice, with the loader from
                // consentController; the cast requires that value to be an InterstitialAdLoader.
                UiHelpers.invokeWithDefaults(3, null, action, action, (InterstitialAdLoader)activity.consentController.getValue());
                break;
            }
            default: {
                int initialValue = MainActivity.INITIAL_VALUE;
                activity.getViewModel().getPremiumState().setValue(instance2);
                // Any exception from the action escapes invoke after the state has already been
                // reset.
                action.invoke();
                break;
            }
        }
        return instance;
    }
}

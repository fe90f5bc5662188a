package app.di;

import ads.InterstitialAdLoader;
import app.functions.NullaryLambda;
import app.main.UiHelpers;
import app.result.UnitResult;
import app.ui.DeferredActionLambda;

import pony.tothemoon.focusguard.MainActivity;

/**
 * Both branches first set requestState to RequestJob.INSTANCE. Index 0 then hands action to
 * UiHelpers, and other indexes run action directly.
 */
public final class SetStateAction implements NullaryLambda {
    public final MainActivity activity;
    public final DeferredActionLambda action;
    public final int index;
    
    public SetStateAction(final MainActivity activity, final DeferredActionLambda action, final int index) {
        this.index = index;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        final UnitResult instance = UnitResult.INSTANCE;
        final DeferredActionLambda action = this.action;
        final RequestJob instance2 = RequestJob.INSTANCE;
        final MainActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                int initialValue = MainActivity.initialValue;
                activity.getViewModel().requestState.setValue(instance2);
                // The cast throws ClassCastException if consentController holds a value that is
                // not an InterstitialAdLoader.
                UiHelpers.invokeWithDefaults(3, null, action, action, (InterstitialAdLoader)activity.consentController.getValue());
                break;
            }
            default: {
                int initialValue = MainActivity.initialValue;
                activity.getViewModel().requestState.setValue(instance2);
                action.invoke();
                break;
            }
        }
        return instance;
    }
}

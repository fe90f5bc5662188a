/*
 * Function0 for MainActivity whose index picks the action: index 0 builds and returns an
 * InterstitialAdLoader and index 1 a LockServiceConnection, while 2, 3 and any higher index change
 * activity or view model state.
 */
package app.di;

import ads.AdConfig;
import ads.InterstitialAdLoader;
import app.main.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pony.tothemoon.focusguard.MainActivity;

public final class ScreenFactory implements Function0<Object> {
    public final int index;

    public final MainActivity activity;

    public ScreenFactory(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final Unit invoke;
        invoke = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        // Cases 0 and 1 return a new object on each call, so callers get a fresh instance every
        // time.
        switch (this.index) {
            case 0: {
                int initialValue = MainActivity.INITIAL_VALUE;
                return new InterstitialAdLoader(activity, AdConfig.MAIN, true);
            }
            case 1: {
                int initialValue = MainActivity.INITIAL_VALUE;
                return new LockServiceConnection(activity);
            }
            case 2: {
                int initialValue = MainActivity.INITIAL_VALUE;
                activity.getViewModel().getMissedScheduleLock().setValue(Boolean.FALSE);
                break;
            }
            case 3: {
                activity.showDialog.setValue(Boolean.FALSE);
                break;
            }
            default: {
                int initialValue = MainActivity.INITIAL_VALUE;
                // When the billing lock flow holds true nothing happens; otherwise the object in
                // consentController, which must be an InterstitialAdLoader, goes to
                // onSelectAllApps. A null flow value would throw on unboxing.
                if ((Boolean) activity.getViewModel().getBillingLockFlow().getValue()) {
                    break;
                }
                UiHelpers.onSelectAllApps((InterstitialAdLoader) activity.consentController.getValue());
                break;
            }
        }
        // Cases 2 and above return Unit.INSTANCE.
        return invoke;
    }
}

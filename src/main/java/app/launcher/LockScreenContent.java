/*
 * Captures the arguments of an AppSelectScreens.Companion.SearchSection call and repeats that call
 * each time it is invoked with a composer. The two-argument invoke casts and unboxes its arguments
 * before delegating, so passing anything but a V.p_2 and an Integer throws ClassCastException.
 */
package app.launcher;

import g9.C_2;

import app.json.AppSelectScreens;

public final class LockScreenContent implements u9.e_2 {
    public final boolean $activityNotFound;
    public final boolean $canShowDialog;
    public final kotlin.jvm.functions.Function1 $onAppToggle;
    public final kotlin.jvm.functions.Function0 $onCancelDialog;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final kotlin.jvm.functions.Function0 $onSave;
    public final int $rewardedAddDuration;
    public final String $selectedCountText;
    public final int $$changed;

    public LockScreenContent(boolean activityNotFound, boolean canShowDialog, String selectedCountText, int rewardedAddDuration, kotlin.jvm.functions.Function1 onAppToggle, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onCancelDialog, kotlin.jvm.functions.Function0 onSave, int changed) {
        this.$activityNotFound = activityNotFound;
        this.$canShowDialog = canShowDialog;
        this.$selectedCountText = selectedCountText;
        this.$rewardedAddDuration = rewardedAddDuration;
        this.$onAppToggle = onAppToggle;
        this.$onDismiss = onDismiss;
        this.$onCancelDialog = onCancelDialog;
        this.$onSave = onSave;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The unboxed Integer reaches the typed invoke, but the delegate call there ignores it.
        invoke((V.p_2) composer, ((Integer) changed).intValue());
        return C_2.a;
    }

    public final void invoke(V.p_2 composer, int changed) {
        // The captured $$changed mask gets its lowest bit set before V.d_2.Y is applied, so every
        // call passes the same value whatever changed argument arrives.
        AppSelectScreens.Companion.SearchSection(this.$activityNotFound, this.$canShowDialog, this.$selectedCountText, this.$rewardedAddDuration, this.$onAppToggle, this.$onDismiss, this.$onCancelDialog, this.$onSave, composer, V.d_2.Y(this.$$changed | 1));
    }
}

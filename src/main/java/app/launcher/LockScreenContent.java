package app.launcher;

import g9.C_2;

import ui.LockScreenState;

public final class LockScreenContent implements u9.e_2 {
    public final boolean $activityNotFound;
    public final boolean $canShowDialog;
    public final u9.c_2 $onAppToggle;
    public final u9.a_2 $onCancelDialog;
    public final u9.a_2 $onDismiss;
    public final u9.a_2 $onSave;
    public final int $rewardedAddDuration;
    public final String $selectedCountText;
    public final int $$changed;

    public LockScreenContent(boolean activityNotFound, boolean canShowDialog, String selectedCountText, int rewardedAddDuration, u9.c_2 onAppToggle, u9.a_2 onDismiss, u9.a_2 onCancelDialog, u9.a_2 onSave, int changed) {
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
        invoke((V.p_2) composer, ((Integer) changed).intValue());
        return C_2.a;
    }

    public final void invoke(V.p_2 composer, int changed) {
        LockScreenState.SearchSection(this.$activityNotFound, this.$canShowDialog, this.$selectedCountText, this.$rewardedAddDuration, this.$onAppToggle, this.$onDismiss, this.$onCancelDialog, this.$onSave, composer, V.d_2.Y(this.$$changed | 1));
    }
}

/*
 * Runs one of the lock-screen follow-up steps chosen by kind, using a view model, a navigation
 * callback and one boolean flag. Kind 0 clears the flag, saves the white-app list and navigates.
 * Every other kind raises the flag while isSaving is true and navigates otherwise.
 */
package app.launcher;

import V.X_2;

import g9.C_2;

public final class LockRetryAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 $navigateToBlockedList;
    public final X_2 $showAdDialog;
    public final AppListViewModel $viewModel;

    public LockRetryAction(AppListViewModel viewModel, kotlin.jvm.functions.Function0 navigateToBlockedList, X_2 showAdDialog, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
        this.$navigateToBlockedList = navigateToBlockedList;
        this.$showAdDialog = showAdDialog;
    }

    @Override
    public final Object invoke() {
        // Kind 1 and the default branch run identical code, so only 0 versus non-0 changes
        // behaviour. LockConfirmAction passes 0, with its progress-dialog flag as the third
        // argument.
        switch (this.kind) {
            case 0:
                this.$showAdDialog.setValue(Boolean.FALSE);
                this.$viewModel.saveWhiteApps();
                this.$navigateToBlockedList.invoke();
                return C_2.a;
            case 1:
                if (((Boolean) this.$viewModel.isSaving.getValue()).booleanValue()) {
                    this.$showAdDialog.setValue(Boolean.TRUE);
                } else {
                    this.$navigateToBlockedList.invoke();
                }
                return C_2.a;
            default:
                if (((Boolean) this.$viewModel.isSaving.getValue()).booleanValue()) {
                    this.$showAdDialog.setValue(Boolean.TRUE);
                } else {
                    this.$navigateToBlockedList.invoke();
                }
                return C_2.a;
        }
    }
}

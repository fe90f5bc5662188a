package app.launcher;

import V.X_2;

import g9.C_2;

public final class LockRetryAction implements u9.a_2 {
    public final int kind;
    public final u9.a_2 $navigateToBlockedList;
    public final X_2 $showAdDialog;
    public final LockScreenViewModel $viewModel;

    public LockRetryAction(LockScreenViewModel viewModel, u9.a_2 navigateToBlockedList, X_2 showAdDialog, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
        this.$navigateToBlockedList = navigateToBlockedList;
        this.$showAdDialog = showAdDialog;
    }

    @Override
    public final Object invoke() {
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

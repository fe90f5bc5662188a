package app.launcher;

import V.X_2;

import ads.RewardedAdLoader;

import android.app.Activity;

import g9.C_2;

import reward.RewardCallback;

import app.main.UiHelpers;

public final class LockConfirmAction implements u9.a_2 {
    public final Activity $activity;
    public final boolean $activityNotFound;
    public final u9.a_2 $navigateToBlockedList;
    public final RewardedAdLoader $rewardedAdLoader;
    public final u9.a_2 $showAddConfirmDialog;
    public final X_2 $showAdDialog;
    public final X_2 $showProgressDialog;
    public final LockScreenViewModel $viewModel;

    public LockConfirmAction(LockScreenViewModel lockScreenViewModel, u9.a_2 navigateToBlockedList, boolean activityNotFound, u9.a_2 showAddConfirmDialog, Activity activity, RewardedAdLoader rewardedAdLoader, X_2 showAdDialog, X_2 showProgressDialog) {
        this.$viewModel = lockScreenViewModel;
        this.$navigateToBlockedList = navigateToBlockedList;
        this.$activityNotFound = activityNotFound;
        this.$showAddConfirmDialog = showAddConfirmDialog;
        this.$activity = activity;
        this.$rewardedAdLoader = rewardedAdLoader;
        this.$showAdDialog = showAdDialog;
        this.$showProgressDialog = showProgressDialog;
    }

    @Override
    public final Object invoke() {
        if (this.$viewModel.getSelectedApps().isEmpty()) {
            this.$viewModel.saveWhiteApps();
            this.$navigateToBlockedList.invoke();
        } else if (this.$activityNotFound) {
            this.$viewModel.saveWhiteApps();
            LockScreenViewModel lockScreenViewModel = this.$viewModel;
            u9.a_2 showAddConfirmDialog = this.$showAddConfirmDialog;
            u9.a_2 navigateToBlockedList = this.$navigateToBlockedList;
            if (((Boolean) lockScreenViewModel.isSaving.getValue()).booleanValue()) {
                showAddConfirmDialog.invoke();
                navigateToBlockedList.invoke();
            }
        } else if (!UiHelpers.canLoadAd(this.$activity)) {
            this.$showAdDialog.setValue(Boolean.TRUE);
        } else {
            this.$showProgressDialog.setValue(Boolean.TRUE);
            RewardedAdLoader rewardedAdLoader = this.$rewardedAdLoader;
            LockScreenViewModel lockScreenViewModel2 = this.$viewModel;
            u9.a_2 navigateToBlockedList2 = this.$navigateToBlockedList;
            X_2 progressDialog = this.$showProgressDialog;
            rewardedAdLoader.loadAndShowAd(new RewardCallback(rewardedAdLoader, progressDialog, lockScreenViewModel2, this.$showAddConfirmDialog, navigateToBlockedList2), new LockRetryAction(lockScreenViewModel2, navigateToBlockedList2, progressDialog, 0));
        }
        return C_2.a;
    }
}

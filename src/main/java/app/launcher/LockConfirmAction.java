/*
 * Handles the confirm action of an app-selection lock screen by taking one of four paths when
 * invoked. With nothing selected, or with activityNotFound set, it saves the white-app list
 * through the view model and may navigate to the blocked list. When UiHelpers reports that no ad
 * can be loaded, it raises the ad-dialog flag. Otherwise it raises the progress-dialog flag and
 * asks RewardedAdLoader to load and show an ad, handing the same view model, navigation callback
 * and progress flag to a RewardCallback and to a LockRetryAction of kind 0.
 */
package app.launcher;

import V.X_2;

import ads.RewardedAdLoader;

import android.app.Activity;

import g9.C_2;

import reward.RewardCallback;

import app.main.UiHelpers;

public final class LockConfirmAction implements kotlin.jvm.functions.Function0 {
    public final Activity $activity;
    public final boolean $activityNotFound;
    public final kotlin.jvm.functions.Function0 $navigateToBlockedList;
    public final RewardedAdLoader $rewardedAdLoader;
    public final kotlin.jvm.functions.Function0 $showAddConfirmDialog;
    public final X_2 $showAdDialog;
    public final X_2 $showProgressDialog;
    public final AppListViewModel $viewModel;

    public LockConfirmAction(AppListViewModel lockScreenViewModel, kotlin.jvm.functions.Function0 navigateToBlockedList, boolean activityNotFound, kotlin.jvm.functions.Function0 showAddConfirmDialog, Activity activity, RewardedAdLoader rewardedAdLoader, X_2 showAdDialog, X_2 showProgressDialog) {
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
        // Branches are tested in order, so an empty selection saves and navigates even when
        // activityNotFound is set or no ad is available.
        if (this.$viewModel.getSelectedApps().isEmpty()) {
            this.$viewModel.saveWhiteApps();
            this.$navigateToBlockedList.invoke();
        } else if (this.$activityNotFound) {
            this.$viewModel.saveWhiteApps();
            AppListViewModel lockScreenViewModel = this.$viewModel;
            kotlin.jvm.functions.Function0 showAddConfirmDialog = this.$showAddConfirmDialog;
            kotlin.jvm.functions.Function0 navigateToBlockedList = this.$navigateToBlockedList;
            // Navigation and the add-confirm dialog happen only if isSaving reads true right after
            // saveWhiteApps; if it reads false, nothing more happens on this path.
            if (((Boolean) lockScreenViewModel.isSaving.getValue()).booleanValue()) {
                showAddConfirmDialog.invoke();
                navigateToBlockedList.invoke();
            }
        } else if (!UiHelpers.canLoadAd(this.$activity)) {
            this.$showAdDialog.setValue(Boolean.TRUE);
        } else {
            this.$showProgressDialog.setValue(Boolean.TRUE);
            RewardedAdLoader rewardedAdLoader = this.$rewardedAdLoader;
            AppListViewModel lockScreenViewModel2 = this.$viewModel;
            kotlin.jvm.functions.Function0 navigateToBlockedList2 = this.$navigateToBlockedList;
            X_2 progressDialog = this.$showProgressDialog;
            // When the loader invokes the kind-0 LockRetryAction, it clears the progress flag,
            // saves and navigates.
            rewardedAdLoader.loadAndShowAd(new RewardCallback(rewardedAdLoader, progressDialog, lockScreenViewModel2, this.$showAddConfirmDialog, navigateToBlockedList2), new LockRetryAction(lockScreenViewModel2, navigateToBlockedList2, progressDialog, 0));
        }
        return C_2.a;
    }
}

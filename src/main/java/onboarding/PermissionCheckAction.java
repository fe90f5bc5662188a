package onboarding;

import android.content.Context;

import app.compose.state2.MutableValue;
import app.main.UiHelpers;

import lang.UnitResult;

import functions.NullaryLambda;

/**
 * Kinds 0 and 2 check usage stats; kind 1 and every other kind check overlay drawing.
 */
public final class PermissionCheckAction implements NullaryLambda {
    public final int kind;
    public final Context context;
    public final MutableValue showRationale;
    public final MutableValue permissionGranted;

    public PermissionCheckAction(Context context, MutableValue showRationale, MutableValue permissionGranted, int kind) {
        this.kind = kind;
        this.context = context;
        this.showRationale = showRationale;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The rationale is always hidden first. The second state is set true only when the
                // check reports the permission missing, and it is never reset to false here.
                this.showRationale.setValue(false);
                if (!UiHelpers.hasUsageStatsPermission(this.context)) {
                    this.permissionGranted.setValue(true);
                }
                return UnitResult.INSTANCE;
            case 1:
                this.showRationale.setValue(false);
                if (!UiHelpers.canDrawOverlays(this.context)) {
                    this.permissionGranted.setValue(true);
                }
                return UnitResult.INSTANCE;
            case 2:
                this.showRationale.setValue(false);
                if (!UiHelpers.hasUsageStatsPermission(this.context)) {
                    this.permissionGranted.setValue(true);
                }
                return UnitResult.INSTANCE;
            default:
                this.showRationale.setValue(false);
                if (!UiHelpers.canDrawOverlays(this.context)) {
                    this.permissionGranted.setValue(true);
                }
                return UnitResult.INSTANCE;
        }
    }
}

/*
 * Acts as a click action that first clears the rationale flag and then runs one permission check
 * chosen by kind. Kinds 0 and 2 check usage stats access, while kind 1 and any other kind check
 * overlay drawing. When the chosen check returns false, the action sets permissionGranted to true.
 * It never sets permissionGranted to false, so a true value stays true across calls.
 */
package onboarding;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.main.UiHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PermissionCheckAction implements Function0<Object> {
    public final int kind;
    public final Context context;
    public final MutableState<Boolean> showRationale;
    public final MutableState<Boolean> permissionGranted;

    public PermissionCheckAction(Context context, MutableState<Boolean> showRationale, MutableState<Boolean> permissionGranted, int kind) {
        this.kind = kind;
        this.context = context;
        this.showRationale = showRationale;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cleared before the check, so the rationale is hidden whatever the check returns.
                this.showRationale.setValue(false);
                // The state changes only when the check returns false; when it returns true the
                // state keeps its earlier value.
                if (!UiHelpers.hasUsageStatsPermission(this.context)) {
                    this.permissionGranted.setValue(true);
                }
                return Unit.INSTANCE;
            case 1:
                this.showRationale.setValue(false);
                // Kind 1 and the default differ from kinds 0 and 2 only in using the overlay
                // check.
                if (!UiHelpers.canDrawOverlays(this.context)) {
                    this.permissionGranted.setValue(true);
                }
                return Unit.INSTANCE;
            case 2:
                this.showRationale.setValue(false);
                if (!UiHelpers.hasUsageStatsPermission(this.context)) {
                    this.permissionGranted.setValue(true);
                }
                return Unit.INSTANCE;
            default:
                this.showRationale.setValue(false);
                if (!UiHelpers.canDrawOverlays(this.context)) {
                    this.permissionGranted.setValue(true);
                }
                return Unit.INSTANCE;
        }
    }
}

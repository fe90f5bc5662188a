package app.onboarding;

import app.di.HomeRoutes;

import app.function.NullaryLambda;

import app.navigation.EditorNavigationTarget;

import app.lang.UnitResult;

import app.lock.ui.ComposeLockUtils;

/**
 * Kind selects the navigation target. Kinds 0-5 each have a route, and every other value,
 * including negatives, opens prevent_edit_setting.
 */
public final class SettingEventLambda implements NullaryLambda {
    public final int kind;
    public final EditorNavigationTarget logger;

    public SettingEventLambda(EditorNavigationTarget logger, int kind) {
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public final Object invoke() {
        UnitResult unitResult = UnitResult.instance;
        EditorNavigationTarget logger = this.logger;
        switch (this.kind) {
            case 0:
                ComposeLockUtils.navigateSafely(logger, "value_delivery");
                return unitResult;
            case 1:
                ComposeLockUtils.navigateSafely(logger, "permission_allow");
                return unitResult;
            case 2:
                ComposeLockUtils.navigateSafely(logger, "time_setting");
                return unitResult;
            case 3:
                {
                    // Reading the field makes sure HomeRoutes is initialized.
                    String route = HomeRoutes.ROUTE;
                    // Unlike the other kinds, this one navigates directly instead of going through
                    // navigateSafely.
                    EditorNavigationTarget.navigate(logger, "home/reserved_lock", null, 6);
                    return unitResult;
                }
            case 4:
                ComposeLockUtils.navigateSafely(logger, "emergency_dismiss_setting");
                return unitResult;
            case 5:
                ComposeLockUtils.navigateSafely(logger, "white_app_setting");
                return unitResult;
            default:
                ComposeLockUtils.navigateSafely(logger, "prevent_edit_setting");
                return unitResult;
        }
    }
}

/*
 * Click handler that navigates the captured controller to one route chosen by kind and returns
 * Unit. Kinds 0 to 2, 4 and 5 go to fixed routes through PhaseB.navigateSafely. Kind 3 calls
 * navigate directly with home/reserved_lock.
 */
package app.onboarding;

import app.di.HomeRoutes;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.PhaseB;

public final class SettingEventLambda implements Function0<Unit> {
    public final int kind;
    /**
     * Despite its name, this is the navigation controller used for every route.
     */
    public final NavHostController logger;

    public SettingEventLambda(NavHostController logger, int kind) {
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public final Unit invoke() {
        Unit unitResult = Unit.INSTANCE;
        NavHostController logger = this.logger;
        switch (this.kind) {
            case 0:
                PhaseB.navigateSafely(logger, "value_delivery");
                return unitResult;
            case 1:
                PhaseB.navigateSafely(logger, "permission_allow");
                return unitResult;
            case 2:
                PhaseB.navigateSafely(logger, "time_setting");
                return unitResult;
            case 3:
                {
                    // Reading the field makes sure HomeRoutes is initialized.
                    String route = HomeRoutes.ROUTE;
                    // Unlike the other cases, this route skips navigateSafely and calls the
                    // controller itself.
                    logger.navigate("home/reserved_lock");
                    return unitResult;
                }
            case 4:
                PhaseB.navigateSafely(logger, "emergency_dismiss_setting");
                return unitResult;
            case 5:
                PhaseB.navigateSafely(logger, "white_app_setting");
                return unitResult;
            // Any kind outside 0 to 5, negative values included, lands on prevent_edit_setting.
            default:
                PhaseB.navigateSafely(logger, "prevent_edit_setting");
                return unitResult;
        }
    }
}
